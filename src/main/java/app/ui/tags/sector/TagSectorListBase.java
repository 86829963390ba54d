/*
 * A RecyclerView base that injects itself while it is being constructed. Either constructor calls
 * initialize(), which gets the Hilt component through a ViewComponentManager built lazily by
 * getDelegate(). It casts that component to TagSectorAttachListener and hands this list, cast to
 * TagSectorList, to onTagSectorAttached.
 */
package app.ui.tags.sector;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.oscar.ui.tags.sector.TagSectorList;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class TagSectorListBase extends RecyclerView implements GeneratedComponentManager {

    public ViewComponentManager delegate;
    /**
     * This field has no initializer, so the true written during the superclass constructor call is
     * not cleared afterwards.
     */
    public boolean initialized;

    public TagSectorListBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TagSectorListBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * The true argument goes to ViewComponentManager as its fragment-bindings flag, so the
     * component is drawn from fragment bindings.
     */
    public ViewComponentManager createDelegate() {
        return new ViewComponentManager(this, true);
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
            // This cast throws ClassCastException if the component does not implement
            // TagSectorAttachListener, and the next call needs this instance to be a
            // TagSectorList.
            TagSectorAttachListener attachListener = (TagSectorAttachListener) this.generatedComponent();
            UnsafeCasts.unsafeCast(this);
            attachListener.onTagSectorAttached((TagSectorList) this);
        }

    }
    @Override
    public final Object generatedComponent() {
        return getDelegate().generatedComponent();
    }
}
