/*
 * Writes the given UserManager, null included, directly into the CategoryTabBar's userManager
 * field without checks.
 */
package app.ui.tab;

import com.capgemini.oscar.ui.tabbar.CategoryTabBar;

import app.core.ui.UserManager;

public final class TabBarInjector {
    public static void injectStore(CategoryTabBar target, UserManager userManager) {
        target.userManager = userManager;
    }
}
