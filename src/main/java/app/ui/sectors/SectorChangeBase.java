/*
 * A LinearLayout base that injects itself while it is being constructed. Either constructor calls
 * initialize(), which gets the Hilt component through a ViewComponentManager built lazily by
 * getDelegate(). It casts that component to SectorAttachListener and hands this view, cast to
 * SectorChangeView, to onSectorAttached.
 */
package app.ui.sectors;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.capgemini.oscar.ui.sectors.SectorChangeView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class SectorChangeBase extends LinearLayout implements GeneratedComponentManager {
    public ViewComponentManager delegate;
    /**
     * This field has no initializer, so the true written during the superclass constructor call
     * stays set once construction ends.
     */
    public boolean initialized;

    public SectorChangeBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SectorChangeBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }
    public final ViewComponentManager getDelegate() {
        if (this.delegate == null) {
            this.delegate = createDelegate();
        }

        return this.delegate;
    }
    /**
     * The true argument goes to ViewComponentManager as its fragment-bindings flag, so the
     * component is drawn from fragment bindings.
     */
    public ViewComponentManager createDelegate() {
        return new ViewComponentManager(this, true);
    }

    // Injects the view's dependencies once, from whichever constructor runs.
    public void initialize() {
        if (!this.initialized) {
            this.initialized = true;
            // This cast throws ClassCastException if the component does not implement
            // SectorAttachListener, and the next call needs this instance to be a
            // SectorChangeView.
            SectorAttachListener attachListener = (SectorAttachListener) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            attachListener.onSectorAttached((SectorChangeView)this);
        }

    }
    @Override
    public final Object generatedComponent() {
        return getDelegate().generatedComponent();
    }
}
