/*
 * Writes the given UserManager, null included, into the NewsCategory's userManager field without
 * any checks.
 */
package app.ui.news;

import com.capgemini.oscar.ui.labels.news.NewsCategory;

import app.core.ui.UserManager;

public final class NewsInjector {
    public static void injectStore(NewsCategory target, UserManager userManager) {
        target.userManager = userManager;
    }
}
