/*
 * Wraps a ConstraintLayout root holding a text view and an icon, and exposes the text view and the
 * root. inflate creates the tree unattached, attaches it to parent on request and passes it to
 * bind. bind casts the root first, then checks two IDs in order, throwing a NullPointerException
 * that names the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps the text view and the root. The icon is checked in bind but not stored.
 */
public final class TextCountBinding implements androidx.viewbinding.ViewBinding {

    public final AppCompatTextView descriptionLabel;

    private final ConstraintLayout rootView;

    public TextCountBinding(ConstraintLayout rootView, ConstraintLayout layout,
            AppCompatTextView text, AppCompatImageView icon) {
        this.descriptionLabel = text;
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TextCountBinding bind(View rootView) {
              int id;
        missingId:
        {
            // Because the cast runs before the lookups, a root that is not a ConstraintLayout
            // throws ClassCastException even when both views are present.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = 2131362111;
            AppCompatTextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = 2131362345;
            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            return new TextCountBinding((ConstraintLayout) rootView, layout, text, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TextCountBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131558531, parent, false);
        // A null parent is allowed only when attachToParent is false, since addView is called on
        // it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
