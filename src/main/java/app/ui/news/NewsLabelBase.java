/*
 * An AppCompatTextView base that injects itself during construction. Each constructor calls
 * initialize(), which gets the Hilt component from a ViewComponentManager created on first use. It
 * casts the component to NewsAttachListener and passes this label, cast to NewsCategory, to
 * onNewsAttached.
 */
package app.ui.news;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.capgemini.oscar.ui.labels.news.NewsCategory;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class NewsLabelBase extends AppCompatTextView implements GeneratedComponentManager {
    public ViewComponentManager delegate;
    /**
     * This field has no initializer, so the value written while the superclass constructor runs is
     * not reset afterwards.
     */
    public boolean initialized;
    public NewsLabelBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public NewsLabelBase(Context context, AttributeSet attrs, int defStyleAttr) {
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
     * The false argument goes to ViewComponentManager as its fragment-bindings flag.
     */
    public ViewComponentManager createDelegate() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return getDelegate().generatedComponent();
    }

    // Injects the view's dependencies once, from whichever constructor runs.
    public void initialize() {
        if (!this.initialized) {
            this.initialized = true;
            // This cast throws ClassCastException if the component lacks NewsAttachListener, and
            // the next line requires this instance to be a NewsCategory.
            NewsAttachListener attachListener = (NewsAttachListener) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            attachListener.onNewsAttached((NewsCategory) this);
        }

    }
}
