package app.ui.tags.sector;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.oscar.ui.tags.sector.TagSectorList;

import g.a.b.d.d.h_2;
import g.a.c.b;
import g.a.c.d_2;

/**
 * Delegate and flag have no initializers, so values set during the constructor chain are kept.
 */
public abstract class TagSectorListBase extends RecyclerView implements b {

    public h_2 delegate;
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
     * Built with true, unlike most view bases here; runs during construction, before subclass
     * fields are set.
     */
    public h_2 createDelegate() {
        return new h_2(this, true);
    }

    public final h_2 getDelegate() {
        if (this.delegate == null) {
            this.delegate = createDelegate();
        }

        return this.delegate;
    }


    // Injects the view's dependencies once, from whichever constructor runs.
    public void initialize() {
        if (!this.initialized) {
            // Set first, so a re-entrant call skips the body.
            this.initialized = true;
            TagSectorAttachListener attachListener = (TagSectorAttachListener) this.f();
            d_2.a(this);
            // Fails with ClassCastException unless this is a TagSectorList; the subclass
            // constructor has not run yet.
            attachListener.onTagSectorAttached((TagSectorList) this);
        }

    }
    @Override
    public final Object f() {
        return getDelegate().f();
    }
}
