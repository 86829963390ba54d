/*
 * Binds a ConstraintLayout item holding a favorite button, a label and a title text view, all
 * three required. bind(View) casts the root first and then looks up each child in turn. The
 * binding keeps the three children and the root, and getRoot returns the view passed to bind.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.favorites.buttons.RippleFavoriteButton;
import com.capgemini.oscar.ui.labels.news.NewsNewLabel;

public final class NewsItemBinding2 implements androidx.viewbinding.ViewBinding {
    public final RippleFavoriteButton favoriteButton;

    public final NewsNewLabel newLabel;

    public final AppCompatTextView titleTextView;

    private final ConstraintLayout rootView;

    /**
     * bind passes the same root as both ConstraintLayout arguments; rootView keeps the first.
     */
    public NewsItemBinding2(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
                            RippleFavoriteButton rippleFavoriteButton, NewsNewLabel newsNewLabel,
                            AppCompatTextView appCompatTextView) {
        this.favoriteButton = rippleFavoriteButton;
        this.newLabel = newsNewLabel;
        this.titleTextView = appCompatTextView;
        this.rootView = constraintLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NewsItemBinding2 bind(View view) {
        int i2 = 2131362243;
        // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
        // even when every child is present.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        RippleFavoriteButton rippleFavoriteButton = (RippleFavoriteButton) view.findViewById(2131362243);
        if (rippleFavoriteButton != null) {
            i2 = 2131362522;
            NewsNewLabel newsNewLabel = (NewsNewLabel) view.findViewById(2131362522);
            if (newsNewLabel != null) {
                i2 = 2131362857;
                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131362857);
                if (appCompatTextView != null) {
                    return new NewsItemBinding2(constraintLayout, constraintLayout, rippleFavoriteButton, newsNewLabel, appCompatTextView);
                }
            }
        }
        // Reached only when a lookup returned null. i2 still holds that lookup's ID, and
        // getResourceName turns it into the resource's full name for the message.
        Resources resources = view.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resources.getResourceName(i2));
        throw new NullPointerException(sb.toString());
    }
}
