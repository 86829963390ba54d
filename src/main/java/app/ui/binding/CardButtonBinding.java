/*
 * Binds a card button layout: inflate builds the view tree, and bind looks up the badge, icon and
 * label children by id, failing with the resource name of the first missing id. The returned
 * object exposes the icon and label views and the layout root; the badge is checked for presence
 * but not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardButtonBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatImageView iconView;

    public final AppCompatTextView labelView;

    private final ConstraintLayout rootView;

    /**
     * bind passes the same ConstraintLayout as both rootView and root; only the first is stored.
     */
    public CardButtonBinding(ConstraintLayout rootView,
        ConstraintLayout root, AppCompatImageView badgeView,
        AppCompatImageView iconView, AppCompatTextView labelView) {
        this.iconView = iconView;
        this.labelView = labelView;
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CardButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attach false returns the layout's own root while parent still supplies
        // layout parameters; when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(2131558778, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardButtonBinding bind(View rootView) {
        int id;
        missingId: {
            // A root that is not a ConstraintLayout throws ClassCastException before any id is
            // checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // id is set before each lookup so that after a break it still holds the id of the view
            // that was missing.
            id = 2131361897;
            AppCompatImageView badgeView = rootView.findViewById(id);
            if (badgeView == null) {
                break missingId;
            }

            id = 2131362325;
            AppCompatImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131362507;
            AppCompatTextView labelView = rootView.findViewById(id);
            if (labelView == null) {
                break missingId;
            }

            return new CardButtonBinding((ConstraintLayout) rootView, root, badgeView, iconView, labelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
