/*
 * Binds a card layout rooted in a MaterialCardView to typed references for its child views.
 * inflate builds the view tree from a layout resource, optionally attaches it, and hands the root
 * to bind. bind looks up each required child by ID, throws on the first one missing, and otherwise
 * passes the found views to the constructor. The constructor keeps five views as fields; the
 * envelope, guideline and favorite toggle must exist for binding to succeed but are not exposed.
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
import com.capgemini.oscar.ui.labels.stories.Title;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardItemBinding2 implements ViewBinding {

    /**
     * The ConstraintLayout found by ID inside the card, not the card itself.
     */
    public final ConstraintLayout backgroundContent;

    /**
     * Same object as the root: bind passes the cast root view both as root and as this card.
     */
    public final MaterialCardView cardView;
    public final AppCompatTextView industryTitle;
    public final Title labelName;
    public final AppCompatTextView potentialTitle;

    private final MaterialCardView rootView;

    public CardItemBinding2(final MaterialCardView root, final ConstraintLayout constraintLayout, final MaterialCardView card, final FrameLayout cardEnvelope, final Guideline imageBreakPoint, final AppCompatTextView label, final com.capgemini.oscar.ui.labels.stories.Title title, final AppCompatTextView subtitle, final com.capgemini.oscar.ui.favorites.SelectButton toggleFavorite) {
        this.backgroundContent = constraintLayout;
        this.cardView = card;
        this.industryTitle = label;
        this.labelName = title;
        this.potentialTitle = subtitle;
        this.rootView = root;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static CardItemBinding2 inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only supplies layout params and bind
        // gets the inflated layout's own root. Attaching is a separate step, and a true flag with
        // a null parent fails at addView with a NullPointerException.
        final var root = inflater.inflate(2131558492, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardItemBinding2 bind(final View rootView) {
        // Required child views are checked in order; the first missing one is reported.
        final var root = (ConstraintLayout) rootView.findViewById(2131361916);

        if (root == null) {
            from(rootView, 2131361916);
        }

        // The root itself is cast here, so a root that is not a MaterialCardView throws
        // ClassCastException after the first child check has passed.
        final var card = (MaterialCardView) rootView;

        final var cardEnvelope = (FrameLayout) rootView.findViewById(2131362047);

        if (cardEnvelope == null) {
            from(rootView, 2131362047);
        }

        final var imageBreakPoint = (Guideline) rootView.findViewById(2131362303);

        if (imageBreakPoint == null) {
            from(rootView, 2131362303);
        }

        final var label = (AppCompatTextView) rootView.findViewById(2131362358);

        if (label == null) {
            from(rootView, 2131362358);
        }

        final var title = (Title) rootView.findViewById(2131362387);

        if (title == null) {
            from(rootView, 2131362387);
        }

        final var subtitle = (AppCompatTextView) rootView.findViewById(2131362596);

        if (subtitle == null) {
            from(rootView, 2131362596);
        }

        final var toggleFavorite = (SelectButton) rootView.findViewById(2131362712);

        if (toggleFavorite == null) {
            from(rootView, 2131362712);
        }

        // The ConstraintLayout found by ID comes second and becomes the backgroundContent field.
        return new CardItemBinding2(card, root, card, cardEnvelope, imageBreakPoint, label, title, subtitle, toggleFavorite);
    }

    /**
     * Never returns normally, so each null check in bind ends binding there. The message carries
     * the resource entry name that getResourceName resolves for the missing ID.
     */
    private static CardItemBinding2 from(final View rootView, final int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
