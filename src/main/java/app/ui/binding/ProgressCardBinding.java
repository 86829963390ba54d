/*
 * Binds the progress_card layout, a FrameLayout root containing a MaterialCardView, two text
 * views, an image and a progress bar. inflate builds the tree and delegates to bind, which finds
 * the five children in order. bind stops at the first missing one with a NullPointerException
 * naming its id, and otherwise casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;
import com.google.android.material.card.MaterialCardView;

public final class ProgressCardBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final MaterialCardView card;

    /**
     * Holds the view under lb_card_title.
     */
    public final AppCompatTextView durationTextView;

    public final AppCompatImageView image;

    public final ProgressBar loadingView;

    /**
     * Holds the view under lb_card_subtitle.
     */
    public final AppCompatTextView playTextView;

    /**
     * title and subtitle land in durationTextView and playTextView, so a caller passing views
     * directly must keep this order.
     */
    public ProgressCardBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card,
            @NonNull AppCompatTextView title, @NonNull AppCompatImageView image, @NonNull ProgressBar progress,
            @NonNull AppCompatTextView subtitle) {
        this.rootView = rootView;
        this.card = card;
        this.durationTextView = title;
        this.image = image;
        this.loadingView = progress;
        this.playTextView = subtitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params during inflation; adding happens below and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.progress_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card;
            // Here the card is a child found by id, unlike the bindings whose root is itself the
            // card.
            MaterialCardView card = rootView.findViewById(R.id.card);
            if (card == null) {
                break missingId;
            }
            id = R.id.lb_card_title;
            AppCompatTextView title = rootView.findViewById(R.id.lb_card_title);
            if (title == null) {
                break missingId;
            }
            id = R.id.image_card;
            AppCompatImageView image = rootView.findViewById(R.id.image_card);
            if (image == null) {
                break missingId;
            }
            id = R.id.lo_progress;
            ProgressBar progress = rootView.findViewById(R.id.lo_progress);
            if (progress == null) {
                break missingId;
            }
            id = R.id.lb_card_subtitle;
            AppCompatTextView subtitle = rootView.findViewById(R.id.lb_card_subtitle);
            if (subtitle == null) {
                break missingId;
            }
            // The root cast comes last, so any missing child is reported before a non-FrameLayout
            // root would throw ClassCastException.
            return new ProgressCardBinding((FrameLayout) rootView, card, title, image, progress, subtitle);
        }
        // For example, if lb_card_subtitle is absent, the previous four lookups succeed and the
        // message names lb_card_subtitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
