/*
 * An AppCompatImageView base that injects itself during construction. Each constructor calls
 * initialize(), which gets the Hilt component from a ViewComponentManager created on first use. It
 * casts the component to ImageAttachListener and passes this view, cast to Image, to
 * onImageAttached, where the listener fills the view's fields.
 */
package app.ui.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.capgemini.oscar.ui.image.Image;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ImageViewBase extends AppCompatImageView implements GeneratedComponentManager {
    public ViewComponentManager delegate;
    /**
     * This field has no initializer, so the value set while the superclass constructor runs
     * survives into the finished object.
     */
    public boolean initialized;

    public ImageViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ImageViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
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
            // This cast fails with ClassCastException if the component lacks ImageAttachListener,
            // and the following call requires this instance to be an Image.
            ImageAttachListener attachListener = (ImageAttachListener) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            attachListener.onImageAttached((Image)this);
        }

    }
}
