/*
 * Wraps a frame-layout footer so callers reach its stroke view and title text through fields
 * instead of repeated lookups. The static bind method finds each child by ID and checks that it
 * exists before it builds the binding, and getRoot hands back the outer frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

public final class CardFooterBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatTextView newsTitleTextView;
    public final View backgroundStroke;

    private final FrameLayout rootView;

    public CardFooterBinding(FrameLayout frameLayout, View view, MaterialCardView materialCardView, AppCompatTextView appCompatTextView) {
        this.backgroundStroke = view;
        this.newsTitleTextView = appCompatTextView;
        this.rootView = frameLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CardFooterBinding bind(View view) {
        // i always holds the ID of the lookup in progress, so the exception below names the first
        // child that was absent. The card view must exist too, though only the stroke and the
        // title become fields.
        int i = 2131361921;
        View findChildViewById = view.findViewById(2131361921);
        if (findChildViewById != null) {
            i = 2131361971;
            MaterialCardView materialCardView = (MaterialCardView) view.findViewById(2131361971);
            if (materialCardView != null) {
                i = 2131362526;
                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131362526);
                if (appCompatTextView != null) {
                    // The root is cast to FrameLayout here, so a root of any other type throws
                    // ClassCastException.
                    return new CardFooterBinding((FrameLayout) view, findChildViewById, materialCardView, appCompatTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
