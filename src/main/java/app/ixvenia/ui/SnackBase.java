/*
 * A FrameLayout base that injects itself while it is being constructed. Either constructor calls
 * initialize(), which gets the Hilt component through a ViewComponentManager built on first use.
 * It casts that component to SnackAttachListener and passes this view, cast to Snack, to
 * onSnackAttached.
 */
package app.ixvenia.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.capgemini.oscar.ui.snack.Snack;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SnackBase extends FrameLayout implements GeneratedComponentManager<Object> {
    public ViewComponentManager delegate;
    /**
     * This field has no initializer, so the true written during the superclass constructor call is
     * not reset afterwards.
     */
    public boolean initialized;
    public SnackBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SnackBase(Context context, AttributeSet attrs, int defStyleAttr) {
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
    @Override
    public final Object generatedComponent() {
        return getDelegate().generatedComponent();
    }
    // Injects the view's dependencies once, from whichever constructor runs.
    public void initialize() {
        if (!this.initialized) {
            this.initialized = true;
            // This cast throws ClassCastException if the component does not implement
            // SnackAttachListener, and the next line needs this instance to be a Snack.
            SnackAttachListener attachListener = (SnackAttachListener) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            attachListener.onSnackAttached((Snack)this);
        }

    }
}
