/*
 * Binds a LinearLayout root holding one title text and two image views. inflate builds the view
 * and attaches it if asked before calling bind, and bind requires all three children before it
 * builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class IconTextBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatTextView barTitle;
    public final AppCompatImageView endIcon;
    public final AppCompatImageView leftButton;

    private final LinearLayout rootView;

    /**
     * The first image argument becomes leftButton and the second becomes endIcon, matching the
     * lookup order in bind.
     */
    public IconTextBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        this.barTitle = appCompatTextView;
        this.leftButton = appCompatImageView;
        this.endIcon = appCompatImageView2;
        this.rootView = linearLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IconTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating against viewGroup without attaching lets the parent's layout parameters apply.
        // With z true the view is added afterwards, so a null viewGroup then fails.
        View inflate = layoutInflater.inflate(2131558773, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static IconTextBinding bind(View view) {
        int i = 2131361923;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131361923);
        if (appCompatTextView != null) {
            i = 2131362396;
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(2131362396);
            if (appCompatImageView != null) {
                i = 2131362654;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(2131362654);
                if (appCompatImageView2 != null) {
                    return new IconTextBinding((LinearLayout) view, appCompatTextView, appCompatImageView, appCompatImageView2);
                }
            }
        }
        // Thrown when a lookup fails; getResourceName turns i, the ID of that failed lookup, into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
