/*
 * A LinearLayout base that injects itself during construction. Each constructor calls
 * initialize(), which gets the Hilt component from a ViewComponentManager created on first use. It
 * casts the component to TabBarAttachListener and passes this bar, cast to CategoryTabBar, to
 * onTabBarAttached.
 */
package app.ui.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.capgemini.oscar.ui.tabbar.CategoryTabBar;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class TabBarBase extends LinearLayout implements GeneratedComponentManager {

    public ViewComponentManager delegate;
    /**
     * This field has no initializer, so the value set while the superclass constructor runs is
     * kept after construction.
     */
    public boolean initialized;

    public TabBarBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TabBarBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * The false argument goes to ViewComponentManager as its fragment-bindings flag.
     */
    public ViewComponentManager createDelegate() {
        return new ViewComponentManager(this, false);
    }

    public final ViewComponentManager getDelegate() {
        if (this.delegate == null) {
            this.delegate = createDelegate();
        }
        return this.delegate;
    }

    // Injects the view's dependencies once, from whichever constructor runs.
    public void initialize() {
        if (!this.initialized) {
            this.initialized = true;
            // This cast throws ClassCastException if the component lacks TabBarAttachListener, and
            // the following call requires this instance to be a CategoryTabBar.
            TabBarAttachListener attachListener = (TabBarAttachListener) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            attachListener.onTabBarAttached((CategoryTabBar) this);
        }

    }
    @Override
    public final Object generatedComponent() {
        return getDelegate().generatedComponent();
    }
}
