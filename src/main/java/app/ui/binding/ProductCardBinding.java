/*
 * Binds a product card layout whose root is a MaterialCardView. The root contains a content
 * container, an image, three text views, a top frame and a select button. inflate creates the tree
 * and calls bind. bind checks each required child by id and then passes them to the constructor,
 * which stores the card, container, image and texts in public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.favorites.SelectButton;
import com.capgemini.oscar.ui.image.Image;
import com.google.android.material.card.MaterialCardView;

public final class ProductCardBinding implements androidx.viewbinding.ViewBinding {

    public final MaterialCardView card;

    public final AppCompatTextView countryTextView;

    public final ConstraintLayout container;

    public final Image image;

    public final AppCompatTextView expertName;

    public final AppCompatTextView expertJob;

    private final MaterialCardView rootView;

    public final MaterialCardView cardView;

    /**
     * card and cardView both receive the card argument. bind passes the root itself for card, so
     * after bind the two fields and rootView refer to one object. countryTextView gets caption,
     * expertName gets price and expertJob gets subtitle.
     */
    public ProductCardBinding(MaterialCardView rootView, ConstraintLayout container, MaterialCardView card, AppCompatTextView caption, Image image, AppCompatTextView subtitle, AppCompatTextView price, FrameLayout topLayout, SelectButton selectButton) {
        this.card = card;
        this.countryTextView = caption;
        this.container = container;
        this.image = image;
        this.expertName = price;
        this.expertJob = subtitle;
        this.rootView = rootView;
        this.cardView = card;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout params, and adds the root
     * manually when attachToParent is true. That path needs a non-null parent and adds the view
     * even if bind later throws.
     */
    public static ProductCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558484, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in order, updating id before each lookup. The first null skips the rest
     * and reaches the exception carrying that id.
     */
    public static ProductCardBinding bind(View rootView) {
        int id = 2131361916;
        ConstraintLayout container = (ConstraintLayout) rootView.findViewById(2131361916);
        if (container != null) {
            // The card is the root itself, obtained by a cast rather than a lookup. It throws
            // ClassCastException here if the root is not a MaterialCardView, and id is left
            // unchanged for this step.
            MaterialCardView card = (MaterialCardView) rootView;
            id = 2131362073;
            AppCompatTextView caption = (AppCompatTextView) rootView.findViewById(2131362073);
            if (caption != null) {
                id = 2131362219;
                Image image = (Image) rootView.findViewById(2131362219);
                if (image != null) {
                    id = 2131362221;
                    AppCompatTextView subtitle = (AppCompatTextView) rootView.findViewById(2131362221);
                    if (subtitle != null) {
                        id = 2131362225;
                        AppCompatTextView price = (AppCompatTextView) rootView.findViewById(2131362225);
                        if (price != null) {
                            id = 2131362346;
                            FrameLayout topLayout = (FrameLayout) rootView.findViewById(2131362346);
                            if (topLayout != null) {
                                id = 2131362712;
                                SelectButton selectButton = (SelectButton) rootView.findViewById(2131362712);
                                if (selectButton != null) {
                                    return new ProductCardBinding((MaterialCardView) rootView, container, card, caption, image, subtitle, price, topLayout, selectButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the child whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
