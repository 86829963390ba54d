/*
 * Callback through which a CategoryTabBar receives its injected dependencies.
 */
package app.ui.tab;

import com.capgemini.oscar.ui.tabbar.CategoryTabBar;

public interface TabBarAttachListener {
    void onTabBarAttached(CategoryTabBar item);
}
