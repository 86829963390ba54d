/*
 * Binds the views of an image card layout whose root is a FrameLayout, finding the card, image,
 * gradient container, subtitle and title by id and keeping card, image, subtitle and title as
 * public fields. Callers pass an already inflated root to bind, since this class has no inflate
 * method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.image.Image;
import com.google.android.material.card.MaterialCardView;

public final class ImageCardBinding4 implements ViewBinding {
    /**
     * Same object as the imageCard built in bind, because bind casts the root itself into that
     * role.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final Image image;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    public ImageCardBinding4(@NonNull FrameLayout rootView, @NonNull MaterialCardView card,
            @NonNull Image image, @NonNull FrameLayout imageCard,
            @NonNull ConstraintLayout imageGradient, @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order card, image, gradient, subtitle, title, so when several views are
     * missing the first in that order is reported; a layout missing both image and title fails
     * naming the image id.
     */
    @NonNull
    public static ImageCardBinding4 bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.card;
            MaterialCardView card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }

            id = R.id.image;
            Image image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // The root doubles as the image card; a root that is not a FrameLayout throws
            // ClassCastException here, but only after card and image were found.
            FrameLayout imageCard = (FrameLayout) rootView;

            id = R.id.image_gradient;
            ConstraintLayout imageGradient = rootView.findViewById(id);
            if (imageGradient == null) {
                break missingId;
            }

            id = R.id.image_subtitle;
            AppCompatTextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.image_title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ImageCardBinding4(imageCard, card, image,
                    imageCard, imageGradient, subtitle, title);
        }
        // getResourceName turns the numeric id left by the break into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
