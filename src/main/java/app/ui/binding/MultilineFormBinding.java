/*
 * Binds a coordinator-layout form with a multiline text input, its TextInputLayout, a content
 * area, a button row and title texts. inflate creates the tree and calls bind. bind resolves each
 * child by id and then calls the constructor, which keeps six of the children plus the root in
 * public final fields set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.capgemini.oscar.ui.inputs.multiline.MultilineEditText;
import com.capgemini.oscar.R;
import com.google.android.material.textfield.TextInputLayout;

public final class MultilineFormBinding implements androidx.viewbinding.ViewBinding {

    public final CoordinatorLayout rootView;

    public final MultilineEditText body;

    public final LinearLayout buttons;

    public final ConstraintLayout content;

    public final TextInputLayout inputLayout;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView toolbarTitle;

    /**
     * The first text view found becomes toolbarTitle and the second becomes subtitle. The view
     * found under R.id.title arrives as title.
     */
    public MultilineFormBinding(CoordinatorLayout rootView, AppCompatTextView toolbarTitle, AppCompatTextView subtitle, MultilineEditText body, ConstraintLayout content, CoordinatorLayout rootLayout, TextInputLayout inputLayout, LinearLayout buttons, AppCompatTextView title) {
        this.rootView = rootView;
        this.body = body;
        this.buttons = buttons;
        this.content = content;
        this.inputLayout = inputLayout;
        this.subtitle = subtitle;
        this.toolbarTitle = toolbarTitle;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so layout params still come from parent, and then adds the root
     * to parent when attachToParent is true. parent must be non-null in that case. If bind then
     * throws, the view has already been added.
     */
    public static MultilineFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558453, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the children in a fixed order, setting id before each lookup, so the exception
     * reports the first absent view.
     */
    public static MultilineFormBinding bind(View rootView) {
        int id = 2131362020;
        AppCompatTextView toolbarTitle = (AppCompatTextView) rootView.findViewById(2131362020);
        if (toolbarTitle != null) {
            id = 2131362131;
            AppCompatTextView subtitle = (AppCompatTextView) rootView.findViewById(2131362131);
            if (subtitle != null) {
                id = 2131362144;
                MultilineEditText body = (MultilineEditText) rootView.findViewById(2131362144);
                if (body != null) {
                    id = 2131362429;
                    ConstraintLayout content = (ConstraintLayout) rootView.findViewById(2131362429);
                    if (content != null) {
                        // The root layout comes from a cast of the root itself, not from a lookup,
                        // so no id is set for this step. A root that is not a CoordinatorLayout
                        // throws ClassCastException here, before the remaining lookups run.
                        CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
                        id = 2131362817;
                        TextInputLayout inputLayout = (TextInputLayout) rootView.findViewById(2131362817);
                        if (inputLayout != null) {
                            id = 2131362845;
                            LinearLayout buttons = (LinearLayout) rootView.findViewById(2131362845);
                            if (buttons != null) {
                                // Uses the generated constant for both id and the lookup, so the
                                // message stays matched to the search.
                                id = R.id.title;
                                AppCompatTextView title = (AppCompatTextView) rootView.findViewById(R.id.title);
                                if (title != null) {
                                    return new MultilineFormBinding((CoordinatorLayout) rootView, toolbarTitle, subtitle, body, content, rootLayout, inputLayout, buttons, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
