/*
 * Binds a RelativeLayout root holding one required title text view; both are kept in public
 * fields, and getRoot returns the root. inflate creates the layout unattached, adds it to the
 * parent if asked, then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class RelativeTextBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final AppCompatTextView titleText;

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public RelativeTextBinding(RelativeLayout relativeLayout, AppCompatTextView appCompatTextView) {
        this.rootView = relativeLayout;
        this.titleText = appCompatTextView;
    }

    public static RelativeTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558597, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static RelativeTextBinding bind(View view) {
        // Only one child is required, so its ID is written directly rather than tracked in a
        // variable as the multi-child bindings do.
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131362856);
        if (appCompatTextView != null) {
            // Casting the root throws ClassCastException unless it is a RelativeLayout.
            return new RelativeTextBinding((RelativeLayout) view, appCompatTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362856)));
    }
}
