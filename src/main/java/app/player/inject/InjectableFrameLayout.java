/*
 * Lays out a frame layout that injects its dependencies into StoryStackLayout when constructed.
 * Its single constructor calls injectMembers. That call gets the component from a
 * ViewComponentManager that is cached after first creation, casts it to ComponentInjector, and
 * injects this object. A boolean guard makes sure injection runs once per instance.
 */
package app.player.inject;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFrameLayout extends FrameLayout
implements GeneratedComponentManager {
    /**
     * Set before the inject call, so a repeated injectMembers call does nothing.
     */
    public boolean injected;
    public ViewComponentManager injectorComponent;

    public InjectableFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Fields are injected here, before any subclass constructor body runs.
        this.injectMembers();
    }

    public final ViewComponentManager getInjectorComponent() {
        if (this.injectorComponent == null) {
            this.injectorComponent = this.createInjectorComponent();
        }
        return this.injectorComponent;
    }

    @Override
    public final Object generatedComponent() {
        return this.getInjectorComponent().generatedComponent();
    }

    public ViewComponentManager createInjectorComponent() {
        return new ViewComponentManager(this, false);
    }

    public void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ComponentInjector componentInjector = (ComponentInjector)this.generatedComponent();
            UnsafeCasts.unsafeCast(this);
            // Only a StoryStackLayout instance passes this cast; any other subclass throws
            // ClassCastException.
            componentInjector.inject((StoryStackLayout)this);
        }
    }
}
