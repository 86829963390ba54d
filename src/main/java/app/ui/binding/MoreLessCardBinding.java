/*
 * Inflates or binds a CoordinatorLayout screen built from a card header, an expandable text view,
 * a group, a list and a toolbar, and exposes eight of those views as fields. inflate creates the
 * view tree without attaching it, optionally adds it to the parent, then delegates to bind, so
 * both entry points apply the same checks. bind requires sixteen lookups to succeed in sequence.
 * The first one that returns null ends the labeled block, and the error reports that view's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.oscar.ui.buttons.favorite.AddToFavorite;
import com.capgemini.oscar.ui.collapsingtoolbar.CustomToolBar;
import com.capgemini.oscar.ui.labels.industries.TextMoreLessView;
import com.google.android.material.card.MaterialCardView;

public final class MoreLessCardBinding implements androidx.viewbinding.ViewBinding {

    public final CoordinatorLayout rootView;

    public final AppCompatTextView acronymTextView;

    public final AppCompatImageView image;

    public final AppCompatTextView cxoTitleView;

    public final TextMoreLessView textMoreLess;

    public final Group interviewGroup;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleToolBar;

    public MoreLessCardBinding(CoordinatorLayout rootView, FrameLayout frame,
            MaterialCardView cardView, AppCompatTextView title, AddToFavorite addToFavorite,
            AppCompatImageView image, View gradient, AppCompatTextView description,
            TextMoreLessView textMoreLess, AppCompatTextView textViewFirst, Group group,
            AppCompatTextView textViewSecond, CoordinatorLayout container,
            ConstraintLayout listTitleFirst, RecyclerView recyclerView,
            RelativeLayout listTitleSecond, AppCompatTextView footer, CustomToolBar toolbar) {
        this.rootView = rootView;
        // Fields take their views by argument order, not by name: acronymTextView gets the third
        // lookup, cxoTitleView the seventh, interviewGroup the tenth and titleToolBar the
        // fifteenth.
        this.acronymTextView = title;
        this.image = image;
        this.cxoTitleView = description;
        this.textMoreLess = textMoreLess;
        this.interviewGroup = group;
        this.recyclerView = recyclerView;
        this.titleToolBar = footer;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static MoreLessCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching while still letting parent supply layout
        // parameters. Attaching is done below only when asked, and on that path parent must not be
        // null or addView throws.
        View root = inflater.inflate(2131558585, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If the root lacks any required view, bind throws after the root has already been added
        // to parent, so in that case the view stays attached.
        return bind(root);
    }

    public static MoreLessCardBinding bind(View rootView) {
              int id;
        missingId:
        {
            // id is reassigned before each findViewById so that, when a lookup fails, it still
            // holds that lookup's ID for the message built after the block.
            id = 2131361841;
            FrameLayout frame = rootView.findViewById(id);
            if (frame == null) {
                break missingId;
            }

            id = 2131361842;
            MaterialCardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = 2131361843;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = 2131361866;
            AddToFavorite addToFavorite = rootView.findViewById(id);
            if (addToFavorite == null) {
                break missingId;
            }

            id = 2131361913;
            AppCompatImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = 2131361922;
            View gradient = rootView.findViewById(id);
            if (gradient == null) {
                break missingId;
            }

            id = 2131362084;
            AppCompatTextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = 2131362114;
            TextMoreLessView textMoreLess = rootView.findViewById(id);
            if (textMoreLess == null) {
                break missingId;
            }

            id = 2131362364;
            AppCompatTextView textViewFirst = rootView.findViewById(id);
            if (textViewFirst == null) {
                break missingId;
            }

            id = 2131362365;
            Group group = rootView.findViewById(id);
            if (group == null) {
                break missingId;
            }

            id = 2131362372;
            AppCompatTextView textViewSecond = rootView.findViewById(id);
            if (textViewSecond == null) {
                break missingId;
            }

            // container is the root itself, not a child, so it needs no lookup. The cast throws
            // ClassCastException if the root is not a CoordinatorLayout, before the remaining five
            // lookups run.
            CoordinatorLayout container = (CoordinatorLayout) rootView;

            id = 2131362562;
            ConstraintLayout listTitleFirst = rootView.findViewById(id);
            if (listTitleFirst == null) {
                break missingId;
            }

            id = 2131362628;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362629;
            RelativeLayout listTitleSecond = rootView.findViewById(id);
            if (listTitleSecond == null) {
                break missingId;
            }

            id = 2131362858;
            AppCompatTextView footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }

            id = 2131362863;
            CustomToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The argument order must match the constructor exactly: several parameters share a
            // type, so a swap would still compile but would put the wrong views into the fields.
            return new MoreLessCardBinding((CoordinatorLayout) rootView, frame, cardView, title,
                    addToFavorite, image, gradient, description, textMoreLess, textViewFirst, group,
                    textViewSecond, container, listTitleFirst, recyclerView, listTitleSecond,
                    footer, toolbar);
        }
        // Reached only through break, with id holding the failed lookup's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
