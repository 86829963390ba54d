/*
 * Callers inflate the layout themselves and pass its root to bind, which requires first_view and
 * then title_view.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.R;

/**
 * Holds first_view and title_view and their ConstraintLayout root.
 */
public final class TextPairBinding implements androidx.viewbinding.ViewBinding {

    public final AppCompatTextView textView;

    public final AppCompatTextView titleView;

    private final ConstraintLayout rootView;

    /**
     * bind passes the same cast ConstraintLayout as both rootView and constraintLayout.
     */
    public TextPairBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout, AppCompatTextView textView,
        AppCompatTextView titleView) {
        this.textView = textView;
        this.titleView = titleView;
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TextPairBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The cast runs first, so a non-ConstraintLayout root fails with ClassCastException
            // before either lookup.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.first_view;
            AppCompatTextView textView = rootView.findViewById(R.id.first_view);
            if (textView != null) {
                id = R.id.title_view;
                AppCompatTextView titleView = rootView.findViewById(R.id.title_view);
                if (titleView != null) {
                    return new TextPairBinding(constraintLayout, constraintLayout, textView, titleView);
                }
            }
        }
        // For example, if first_view is found and title_view is not, id is R.id.title_view and the
        // message reports it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
