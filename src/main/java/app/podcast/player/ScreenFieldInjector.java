/*
 * Static setters that write a given analytics object or AudioManager straight into a
 * PodcastPlayerFragment's fields, one field per method, with no null check.
 */
package app.podcast.player;

import com.capgemini.oscar.core.media.AudioManager;

import app.analytics.InterviewAnalytics;

public final class ScreenFieldInjector {

    public static void setDependency(PodcastPlayerFragment fragment, InterviewAnalytics analytics) {
        fragment.analytics = analytics;
    }

    public static void setAudioManager(PodcastPlayerFragment fragment, AudioManager audioManager) {
        fragment.audioManager = audioManager;
    }
}
