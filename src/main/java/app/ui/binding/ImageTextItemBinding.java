/*
 * Wraps an already inflated ConstraintLayout that holds one required image view and three required
 * text views. bind(View) checks the four children in a fixed order and throws on the first one
 * that is missing; the binding it builds keeps the root and two of the text views.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextItemBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatTextView opportunityId;

    public final AppCompatTextView opportunityName;

    private final ConstraintLayout rootView;

    /**
     * bind passes arguments in its lookup order. opportunityId takes the second text argument and
     * opportunityName the third.
     */
    public ImageTextItemBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView,
                                AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
                                AppCompatTextView appCompatTextView3) {
        this.opportunityId = appCompatTextView;
        this.opportunityName = appCompatTextView2;
        this.rootView = constraintLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImageTextItemBinding bind(View view) {
        // i2 is set to each ID just before its lookup, so the exception names the ID that returned
        // null. For example, if the image is found but the next text view is missing, i2 holds the
        // second ID when control falls through to the throw.
        int i2 = 2131362341;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(2131362341);
        if (appCompatImageView != null) {
            i2 = 2131362554;
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131362554);
            if (appCompatTextView != null) {
                i2 = 2131362556;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(2131362556);
                if (appCompatTextView2 != null) {
                    i2 = 2131362819;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(2131362819);
                    if (appCompatTextView3 != null) {
                        // The root is cast only after all four children are found, so a root of
                        // another type fails here with ClassCastException.
                        return new ImageTextItemBinding((ConstraintLayout) view, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3);
                    }
                }
            }
        }
        Resources resources = view.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resources.getResourceName(i2));
        throw new NullPointerException(sb.toString());
    }
}
