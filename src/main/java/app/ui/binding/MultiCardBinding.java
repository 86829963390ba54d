/*
 * Binds the multi_card layout, whose root is a MaterialCardView holding a header part and a
 * content part. inflate creates the tree and hands it to bind, which resolves twelve children by
 * id in a fixed order, casts the root and builds the binding. The first missing id ends the search
 * with a NullPointerException naming it. The root card is stored twice, as rootView and as
 * secondaryCard, so code using either name acts on the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.favorites.SelectButton;
import com.capgemini.oscar.ui.labels.stories.Title;
import com.google.android.material.card.MaterialCardView;

public final class MultiCardBinding implements ViewBinding {
    /**
     * Same object as secondaryCard when built by bind.
     */
    private final MaterialCardView rootView;

    /**
     * Holds the view under header_text.
     */
    public final AppCompatTextView acronymTextView;

    public final ConstraintLayout container;

    /**
     * Holds the card under content_card, which is a different view from the root card.
     */
    public final MaterialCardView cardView;

    public final MaterialCardView secondaryCard;

    /**
     * Holds the view under lb_caption_mc.
     */
    public final AppCompatTextView industryTitle;

    /**
     * Holds the Title found under title_label_0.
     */
    public final Title labelName;

    @NonNull
    public final MaterialCardView cardInterview;

    /**
     * Parameter order matches the call in bind, where both rootView and secondaryCard receive the
     * root card.
     */
    public MultiCardBinding(@NonNull MaterialCardView rootView, @NonNull FrameLayout header,
            @NonNull MaterialCardView headerCard, @NonNull AppCompatTextView headerText,
            @NonNull ConstraintLayout container, @NonNull MaterialCardView card,
            @NonNull MaterialCardView secondaryCard, @NonNull FrameLayout captionFrame,
            @NonNull Guideline textRightGuide, @NonNull FrameLayout panelTvIcon,
            @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView caption, @NonNull Title title,
            @NonNull SelectButton favorite) {
        this.rootView = rootView;
        this.acronymTextView = headerText;
        this.container = container;
        this.cardView = card;
        this.secondaryCard = secondaryCard;
        this.industryTitle = caption;
        this.labelName = title;
        this.cardInterview = headerCard;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.multi_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiCardBinding bind(@NonNull View rootView) {
        // Set before each lookup, so that after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.header;
            FrameLayout header = rootView.findViewById(R.id.header);
            if (header == null) {
                break missingId;
            }
            id = R.id.header_card;
            MaterialCardView headerCard = rootView.findViewById(R.id.header_card);
            if (headerCard == null) {
                break missingId;
            }
            id = R.id.header_text;
            AppCompatTextView headerText = rootView.findViewById(R.id.header_text);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.content;
            ConstraintLayout container = rootView.findViewById(R.id.content);
            if (container == null) {
                break missingId;
            }
            id = R.id.content_card;
            MaterialCardView card = rootView.findViewById(R.id.content_card);
            if (card == null) {
                break missingId;
            }
            // The cast sits in the middle of the lookups, so ids checked before it are reported
            // first; a root of the wrong type with header through content_card present fails here
            // before the later ids are checked.
            MaterialCardView rootCard = (MaterialCardView) rootView;

            id = R.id.panel_mc_collapse;
            FrameLayout captionFrame = rootView.findViewById(R.id.panel_mc_collapse);
            if (captionFrame == null) {
                break missingId;
            }
            id = R.id.text_right_guide;
            Guideline textRightGuide = rootView.findViewById(R.id.text_right_guide);
            if (textRightGuide == null) {
                break missingId;
            }
            id = R.id.panel_mc_tv_icon;
            FrameLayout panelTvIcon = rootView.findViewById(R.id.panel_mc_tv_icon);
            if (panelTvIcon == null) {
                break missingId;
            }
            id = R.id.image_view_mc;
            AppCompatImageView imageView = rootView.findViewById(R.id.image_view_mc);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.lb_caption_mc;
            AppCompatTextView caption = rootView.findViewById(R.id.lb_caption_mc);
            if (caption == null) {
                break missingId;
            }
            id = R.id.title_label_0;
            Title title = rootView.findViewById(R.id.title_label_0);
            if (title == null) {
                break missingId;
            }
            id = R.id.star;
            // The star id is also looked up by the fav_card binding; here the view must be a
            // SelectButton, or the assignment throws ClassCastException.
            SelectButton favorite = rootView.findViewById(R.id.star);
            if (favorite == null) {
                break missingId;
            }
            // rootCard fills both the first and the seventh argument, which is why secondaryCard
            // refers to the root.
            return new MultiCardBinding(rootCard, header, headerCard, headerText, container, card, rootCard, captionFrame, textRightGuide, panelTvIcon, imageView, caption, title, favorite);
        }
        // Resolves the numeric id to its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
