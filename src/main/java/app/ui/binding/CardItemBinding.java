/*
 * Binds a card item layout whose root is a MaterialCardView: inflate builds the tree, and bind
 * looks up nine required children by id in a fixed order, throwing on the first that is absent.
 * The image, divider, inner ConstraintLayout and the subtitle, title and date views are kept as
 * public fields. The frame layout, guideline and select button are only checked for presence.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.capgemini.oscar.ui.favorites.SelectButton;
import com.capgemini.oscar.ui.image.Image;
import com.capgemini.oscar.ui.labels.stories.Title;
import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Holds the inner ConstraintLayout found by id, not the binding's root; getRoot returns the
     * card view instead.
     */
    public final ConstraintLayout rootView;

    public final Image image;

    public final View divider;

    /**
     * Refers to the same MaterialCardView as rootLayout, because bind passes the root view for
     * both constructor parameters.
     */
    public final MaterialCardView cardView;

    public final AppCompatTextView industryTitle;

    public final Title labelName;

    public final AppCompatTextView landeVioTitle;

    private final MaterialCardView rootLayout;

    public CardItemBinding(MaterialCardView root,
        ConstraintLayout rootView, Image image, View divider,
        MaterialCardView cardView, FrameLayout frameLayout, Guideline guideline,
        AppCompatTextView subtitleView, Title titleView,
        AppCompatTextView dateView, SelectButton selectButton) {
        this.rootView = rootView;
        this.image = image;
        this.divider = divider;
        this.cardView = cardView;
        // The constructor's subtitle, title and date views are stored under industryTitle,
        // labelName and landeVioTitle respectively.
        this.industryTitle = subtitleView;
        this.labelName = titleView;
        this.landeVioTitle = dateView;
        this.rootLayout = root;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootLayout;
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout's own root while parent
        // supplies layout parameters; addView below then requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(2131558491, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardItemBinding bind(View rootView) {
        int id;
        missingId: {
            // Each lookup first stores its id, so a break leaves id at the missing view. For
            // example, if the guideline is absent, the frame layout check has already passed and
            // id holds the guideline's id.
            id = 2131361916;
            ConstraintLayout card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }

            id = 2131361919;
            Image image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = 2131361922;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // The root is cast without a lookup, so a root that is not a MaterialCardView throws
            // ClassCastException instead of the missing-view error.
            MaterialCardView cardView = (MaterialCardView) rootView;

            id = 2131362047;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131362303;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = 2131362358;
            AppCompatTextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131362387;
            Title titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362573;
            AppCompatTextView dateView = rootView.findViewById(id);
            if (dateView == null) {
                break missingId;
            }

            id = 2131362712;
            SelectButton selectButton = rootView.findViewById(id);
            if (selectButton == null) {
                break missingId;
            }

            return new CardItemBinding(cardView, card, image, divider, cardView, frameLayout, guideline,
                subtitleView, titleView, dateView, selectButton);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
