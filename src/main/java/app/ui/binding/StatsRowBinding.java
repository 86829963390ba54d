/*
 * Binds a ConstraintLayout row made of an image view and three text views, and exposes only the
 * last text view as valueText. Only bind is offered, so callers inflate the row themselves, and
 * bind requires all four children before it builds the binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class StatsRowBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatTextView valueText;

    private final ConstraintLayout rootView;

    /**
     * valueText receives the third text view argument, the one bind finds last.
     */
    public StatsRowBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.valueText = appCompatTextView3;
        this.rootView = constraintLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static StatsRowBinding bind(View view) {
        // i tracks the current lookup so the exception names the first absent child. The image and
        // the first two text views must exist even though they are not exposed.
        int i = 2131362696;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(2131362696);
        if (appCompatImageView != null) {
            i = 2131362697;
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131362697);
            if (appCompatTextView != null) {
                i = 2131362698;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(2131362698);
                if (appCompatTextView2 != null) {
                    i = 2131362770;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(2131362770);
                    if (appCompatTextView3 != null) {
                        // The root cast throws ClassCastException unless the root is a
                        // ConstraintLayout.
                        return new StatsRowBinding((ConstraintLayout) view, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
