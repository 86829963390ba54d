/*
 * Binds a card layout whose root is itself a MaterialCardView, exposing the inner constraint
 * layout, the card, a title text and an image as fields. inflate builds the layout detached from
 * the parent, attaches it if asked, then defers to bind. bind looks up every required child by ID
 * and throws if any is absent. The root card also fills the cardView field, so both references
 * point to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.favorites.SelectButton;
import com.capgemini.oscar.ui.image.Image;
import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding3 implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout constraintLayout;
    public final MaterialCardView cardView;
    public final AppCompatTextView interviewTitleTextView;
    public final Image image;

    private final MaterialCardView rootView;

    /**
     * interviewTitleTextView receives the second text view argument, not the first. The first text
     * view, the plain View and the select button are accepted but not stored.
     */
    public CardItemBinding3(MaterialCardView materialCardView, ConstraintLayout constraintLayout, View view, MaterialCardView materialCardView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, Image image, SelectButton selectButton) {
        this.constraintLayout = constraintLayout;
        this.cardView = materialCardView2;
        this.interviewTitleTextView = appCompatTextView2;
        this.image = image;
        this.rootView = materialCardView;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static CardItemBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout parameters. Attaching happens
        // explicitly below when z is true, which then requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(2131558487, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CardItemBinding3 bind(View view) {
        int i = 2131361916;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(2131361916);
        if (constraintLayout != null) {
            i = 2131361922;
            View findChildViewById = view.findViewById(2131361922);
            if (findChildViewById != null) {
                // The root itself is the card, so no lookup is needed, and the cast throws
                // ClassCastException if the root is not a MaterialCardView. Passing it as both the
                // root and the card argument makes cardView identical to getRoot().
                MaterialCardView materialCardView = (MaterialCardView) view;
                i = 2131362371;
                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131362371);
                if (appCompatTextView != null) {
                    i = 2131362373;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(2131362373);
                    if (appCompatTextView2 != null) {
                        i = 2131362377;
                        Image image = (Image) view.findViewById(2131362377);
                        if (image != null) {
                            i = 2131362712;
                            SelectButton selectButton = (SelectButton) view.findViewById(2131362712);
                            if (selectButton != null) {
                                return new CardItemBinding3((MaterialCardView) view, constraintLayout, findChildViewById, materialCardView, appCompatTextView, appCompatTextView2, image, selectButton);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, with i naming that child. For example, a null
        // image lookup leaves i at the ID assigned just before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
