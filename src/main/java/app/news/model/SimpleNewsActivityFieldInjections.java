/*
 * Assigns a NewsAnalytics value directly to a SimpleNewsActivity's newsAnalytics field, without
 * checking either argument.
 */
package app.news.model;

import com.capgemini.oscar.screens.news.simple.SimpleNewsActivity;

import app.analytics.NewsAnalytics;

public final class SimpleNewsActivityFieldInjections {
    public static void setActivityField(SimpleNewsActivity target, NewsAnalytics value) {
        target.newsAnalytics = value;
    }
}
