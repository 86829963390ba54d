/*
 * Binds a ConstraintLayout row with a content text view, an image view and a title text view, all
 * required. bind(View) casts the root first, then finds the three children in order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps the two text views and the root. The image view is required but not stored.
 */
public final class TitleValueBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatTextView contentTextView;

    public final AppCompatTextView newsTitleTextView;

    private final ConstraintLayout rootView;

    /**
     * bind passes the root as both ConstraintLayout arguments. contentTextView takes the first
     * text view and newsTitleTextView the last.
     */
    public TitleValueBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
                             AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView,
                             AppCompatTextView appCompatTextView2) {
        this.contentTextView = appCompatTextView;
        this.newsTitleTextView = appCompatTextView2;
        this.rootView = constraintLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TitleValueBinding bind(View view) {
        // This cast precedes every lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any child is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i2 = 2131362057;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131362057);
        if (appCompatTextView != null) {
            i2 = 2131362344;
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(2131362344);
            if (appCompatImageView != null) {
                i2 = 2131362526;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(2131362526);
                if (appCompatTextView2 != null) {
                    return new TitleValueBinding(constraintLayout, constraintLayout, appCompatTextView, appCompatImageView, appCompatTextView2);
                }
            }
        }
        // i2 holds the ID of the failed lookup. For example, it holds the second ID when the
        // content text view is found but the image is not.
        Resources resources = view.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resources.getResourceName(i2));
        throw new NullPointerException(sb.toString());
    }
}
