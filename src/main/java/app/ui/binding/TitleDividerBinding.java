/*
 * Binds a constraint-layout item that holds a title text and a divider view. inflate creates the
 * tree and calls bind, which requires both children by id before it builds the binding. The
 * constructor keeps the title as tabTitle and the divider as underline.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleDividerBinding implements androidx.viewbinding.ViewBinding {

    public final View underline;

    public final AppCompatTextView tabTitle;

    private final ConstraintLayout rootView;

    public TitleDividerBinding(ConstraintLayout rootView, AppCompatTextView title, View divider) {
        this.underline = divider;
        this.tabTitle = title;
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached, so parent supplies layout params, and adds the root to parent when
     * attachToParent is true. parent must then be non-null, and the view stays added even if bind
     * throws.
     */
    public static TitleDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558761, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the title and then the divider, recording each id first, so a missing view is named in
     * the exception. A root that is not a ConstraintLayout throws ClassCastException.
     */
    public static TitleDividerBinding bind(View rootView) {
        int id = 2131362788;
        AppCompatTextView title = (AppCompatTextView) rootView.findViewById(2131362788);
        if (title != null) {
            id = 2131362888;
            View divider = rootView.findViewById(2131362888);
            if (divider != null) {
                return new TitleDividerBinding((ConstraintLayout) rootView, title, divider);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
