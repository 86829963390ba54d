/*
 * Binds a FrameLayout root that wraps a MaterialCardView and two text views. bind requires all
 * three children by id, and the constructor keeps the two texts. There is no inflate method, so
 * the tree must already exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

public final class TwoTitleCardBinding implements androidx.viewbinding.ViewBinding {

    public final AppCompatTextView newsTitleTextView;

    public final AppCompatTextView newsCount;

    private final FrameLayout rootView;

    /**
     * newsCount receives the titleText argument and newsTitleTextView the subtitleText argument.
     * The card argument is not stored in a field.
     */
    public TwoTitleCardBinding(FrameLayout rootView, MaterialCardView cardView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.newsTitleTextView = subtitleText;
        this.newsCount = titleText;
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the card, then the two texts, setting id before each lookup. The first missing one
     * is named in the exception, and the root is cast to FrameLayout only after all three are
     * found.
     */
    public static TwoTitleCardBinding bind(View rootView) {
        int id = 2131361971;
        MaterialCardView cardView = (MaterialCardView) rootView.findViewById(2131361971);
        if (cardView != null) {
            id = 2131362518;
            AppCompatTextView titleText = (AppCompatTextView) rootView.findViewById(2131362518);
            if (titleText != null) {
                id = 2131362526;
                AppCompatTextView subtitleText = (AppCompatTextView) rootView.findViewById(2131362526);
                if (subtitleText != null) {
                    return new TwoTitleCardBinding((FrameLayout) rootView, cardView, titleText, subtitleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
