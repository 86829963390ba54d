package app.ui.wins;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.capgemini.oscar.ui.labels.wins.WinAmountView;

import g.a.b.d.d.h_2;
import g.a.c.b;
import g.a.c.d_2;

/**
 * Delegate and flag have no initializers, so values set during the constructor chain are kept.
 */
public abstract class WinAmountBase extends AppCompatTextView implements b {
    public h_2 delegate;
    public boolean initialized;
    public WinAmountBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public WinAmountBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }
    /**
     * Called during construction, so an override runs before subclass fields are set.
     */
    public h_2 createDelegate() {
        return new h_2(this, false);
    }
    public final h_2 getDelegate() {
        if (this.delegate == null) {
            this.delegate = createDelegate();
        }
        return this.delegate;
    }

    @Override
    public final Object f() {
        return getDelegate().f();
    }

    // Injects the view's dependencies once, from whichever constructor runs.
    public void initialize() {
        if (!this.initialized) {
            // Set first, so a re-entrant call skips the body.
            this.initialized = true;
            WinAttachListener attachListener = (WinAttachListener) f();
            d_2.a(this);
            // Fails with ClassCastException unless this is a WinAmountView; the subclass
            // constructor has not run yet.
            attachListener.onWinAttached((WinAmountView) this);
        }

    }
}
