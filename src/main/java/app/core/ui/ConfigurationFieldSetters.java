/*
 * Provides static setters that assign a NewsManager and a ProfileRepository directly to the
 * matching fields of a ConfigurationActivity.
 */
package app.core.ui;

import com.capgemini.oscar.core.ConfigurationActivity;

import app.news.NewsManager;
import app.repository.ProfileRepository;

public final class ConfigurationFieldSetters {

    /**
     * Overwrites any earlier value; a null argument is stored as given.
     */
    public static void setConfigurationHelper(ConfigurationActivity activity, NewsManager newsManager) {
        activity.newsManager = newsManager;
    }

    public static void setConfigurationLoader(ConfigurationActivity activity, ProfileRepository profileRepository) {
        activity.profileRepository = profileRepository;
    }
}
