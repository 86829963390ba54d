/*
 * Binds a form field layout rooted in a RelativeLayout: inflate builds the tree, and bind finds
 * nine required descendants by id, stopping at the first absent one and throwing with its resource
 * name. Only the root, a label view, a value view and the text input pair are kept as fields. The
 * other lookups, including a nested RelativeLayout, serve only as presence checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormFieldBinding implements androidx.viewbinding.ViewBinding {

    public final RelativeLayout rootView;

    public final AppCompatTextView labelView;

    public final AppCompatTextView valueView;

    public final TextInputEditText inputField;

    public final TextInputLayout inputLayout;

    /**
     * bind passes the cast root view as rootView and the separately looked-up RelativeLayout as
     * root; only rootView is stored.
     */
    public FormFieldBinding(RelativeLayout rootView,
        RelativeLayout root, AppCompatTextView labelView,
        AppCompatTextView helperView, AppCompatTextView valueView,
        TextInputEditText inputField, ConstraintLayout containerLayout,
        TextInputLayout inputLayout, FrameLayout frameLayout,
        AppCompatTextView titleView) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }

    /**
     * Returns the view bind was given, not the nested RelativeLayout found by id.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FormFieldBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attach false returns the layout's own root for bind; it is added to
        // parent only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(2131558460, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FormFieldBinding bind(View rootView) {
        int id;
        missingId: {
            // findViewById also matches the view it is called on, so this lookup succeeds if
            // either the root or a descendant carries this id.
            id = 2131361954;
            RelativeLayout root = rootView.findViewById(id);
            if (root == null) {
                break missingId;
            }

            id = 2131362020;
            AppCompatTextView labelView = rootView.findViewById(id);
            if (labelView == null) {
                break missingId;
            }

            id = 2131362113;
            AppCompatTextView helperView = rootView.findViewById(id);
            if (helperView == null) {
                break missingId;
            }

            id = 2131362131;
            AppCompatTextView valueView = rootView.findViewById(id);
            if (valueView == null) {
                break missingId;
            }

            id = 2131362144;
            TextInputEditText inputField = rootView.findViewById(id);
            if (inputField == null) {
                break missingId;
            }

            id = 2131362429;
            ConstraintLayout containerLayout = rootView.findViewById(id);
            if (containerLayout == null) {
                break missingId;
            }

            id = 2131362817;
            TextInputLayout inputLayout = rootView.findViewById(id);
            if (inputLayout == null) {
                break missingId;
            }

            id = 2131362818;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            // Unlike the numeric ids above, this one comes from a named constant; the missing-view
            // handling is the same.
            id = R.id.title;
            AppCompatTextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // The cast runs only after every lookup has passed, so a root that is not a
            // RelativeLayout throws ClassCastException rather than the missing-view error.
            return new FormFieldBinding((RelativeLayout) rootView, root, labelView, helperView, valueView,
                inputField, containerLayout, inputLayout, frameLayout, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
