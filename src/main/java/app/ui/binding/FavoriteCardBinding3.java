/*
 * Wraps one inflated fav_card view tree so callers reach its child views through fields instead of
 * repeated lookups. inflate builds the tree from the layout, optionally attaches it, then hands it
 * to bind. bind finds each required child by id in a fixed order, and either builds the binding or
 * throws naming the first id it could not find. The root itself must be a MaterialCardView,
 * because bind casts it and reuses it as the card. Fields are final and set once in the
 * constructor, so a binding keeps pointing at the views it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.favorites.SelectButton;
import com.capgemini.oscar.ui.labels.stories.Label;
import com.capgemini.oscar.ui.labels.stories.Title;
import com.google.android.material.card.MaterialCardView;

public final class FavoriteCardBinding3 implements ViewBinding {
    /**
     * Returned by getRoot; when built by bind this is the same object as card and cardView.
     */
    public final MaterialCardView rootView;

    public final MaterialCardView card;

    public final Title title;

    /**
     * Holds the view found under label_content_1.
     */
    public final Label subTitle;

    /**
     * Holds the Label found under the title id, which is a separate view from the Title field
     * above, taken from title_label_0.
     */
    public final Label labelName;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialCardView cardView;

    public FavoriteCardBinding3(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout content,
            @NonNull MaterialCardView card, @NonNull AppCompatImageView imageView,
            @NonNull FrameLayout multiSectorFrame, @NonNull FrameLayout collapseFrame,
            @NonNull Guideline textRightGuide, @NonNull Title title, @NonNull SelectButton star,
            @NonNull Label primaryLabel, @NonNull Label secondaryLabel) {
        // getRoot returns the outer card; the inner layout is reachable through container.
        this.rootView = rootView;
        this.card = card;
        this.title = title;
        this.subTitle = primaryLabel;
        this.labelName = secondaryLabel;
        this.container = content;
        // Same reference as card, so changes made through either name affect the one view.
        this.cardView = card;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteCardBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params; attaching
        // happens separately below, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.fav_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so when an id is missing the exception is thrown with the
        // view already added to parent.
        return bind(root);
    }

    @NonNull
    public static FavoriteCardBinding3 bind(@NonNull View rootView) {
        // Tracks the id being looked up; every break leaves it naming the lookup that failed,
        // which the code after the block turns into the error message.
        int id;
        missingId: {
            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(R.id.content);
            if (content == null) {
                break missingId;
            }
            // The cast comes after the content lookup, so a tree missing content reports that id
            // even when the root is not a MaterialCardView; a non-card root that does have content
            // fails here with ClassCastException.
            MaterialCardView card = (MaterialCardView) rootView;

            id = R.id.image_view_0;
            AppCompatImageView imageView = rootView.findViewById(R.id.image_view_0);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.panel_logo_0;
            FrameLayout multiSectorFrame = rootView.findViewById(R.id.panel_logo_0);
            if (multiSectorFrame == null) {
                break missingId;
            }
            id = R.id.panel_map_0;
            FrameLayout collapseFrame = rootView.findViewById(R.id.panel_map_0);
            if (collapseFrame == null) {
                break missingId;
            }
            id = R.id.text_right_guide;
            Guideline textRightGuide = rootView.findViewById(R.id.text_right_guide);
            if (textRightGuide == null) {
                break missingId;
            }
            id = R.id.title_label_0;
            Title title = rootView.findViewById(R.id.title_label_0);
            if (title == null) {
                break missingId;
            }
            id = R.id.star;
            SelectButton star = rootView.findViewById(R.id.star);
            if (star == null) {
                break missingId;
            }
            id = R.id.label_content_1;
            Label primaryLabel = rootView.findViewById(R.id.label_content_1);
            if (primaryLabel == null) {
                break missingId;
            }
            // Uses the fully qualified form of the same imported R class; the view under this id
            // must be a Label, since the generic lookup casts to the assigned type.
            id = com.capgemini.oscar.R.id.title;
            Label secondaryLabel = rootView.findViewById(com.capgemini.oscar.R.id.title);
            if (secondaryLabel == null) {
                break missingId;
            }
            // The root card is passed both as rootView and as card.
            return new FavoriteCardBinding3(card, content, card, imageView, multiSectorFrame, collapseFrame, textRightGuide, title, star, primaryLabel, secondaryLabel);
        }
        // getResourceName gives the full package:type/entry name, so a missing star yields a
        // message ending in id/star.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
