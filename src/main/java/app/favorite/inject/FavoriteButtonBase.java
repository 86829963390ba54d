/*
 * Lays out a favorite button whose dependencies Hilt injects as soon as it is constructed. Both
 * constructors call injectMembers. That method gets the view's component through a
 * ViewComponentManager created lazily on first use, casts it to FavoriteButtonInjector, and
 * injects this object as a RippleFavoriteButton. The injected flag limits injection to one run per
 * instance.
 */
package app.favorite.inject;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.capgemini.oscar.ui.favorites.buttons.RippleFavoriteButton;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FavoriteButtonBase extends FrameLayout implements GeneratedComponentManager {

    /**
     * Set before injecting, so later calls to injectMembers do nothing.
     */
    public boolean injected;
    public ViewComponentManager injectorComponent;

    public FavoriteButtonBase(Context context, AttributeSet attr) {
        super(context, attr);
        injectMembers();
    }

    public final ViewComponentManager getInjectorComponent() {
        if (injectorComponent == null)
            injectorComponent = createInjectorComponent();
        return injectorComponent;
    }

    @Override
    public final Object generatedComponent() {
        return getInjectorComponent().generatedComponent();
    }

    public ViewComponentManager createInjectorComponent() {
        // The true flag asks Hilt for a component that has fragment bindings.
        return new ViewComponentManager(this, true);
    }

    public void injectMembers() {
        if(!injected) {
            injected = true;
            FavoriteButtonInjector favoriteButtonInjector = (FavoriteButtonInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            // The cast succeeds only when the runtime object is a RippleFavoriteButton; any other
            // subclass throws ClassCastException here.
            favoriteButtonInjector.inject((RippleFavoriteButton) this);
        }
    }

    public FavoriteButtonBase(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        injectMembers();
    }
}
