/*
 * Binds a FrameLayout row made of a LinearLayout click area, a text label and a logo image. bind
 * takes an already inflated view, checks its three children by id, and either returns the binding
 * or throws naming the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class LabelRowBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatImageView logo;
    public final AppCompatTextView label;
    public final LinearLayout clickView;
    public final FrameLayout rootView;

    /**
     * bind passes the same FrameLayout as both first and second argument, and rootView takes the
     * second. getRoot therefore returns the view given to bind.
     */
    public LabelRowBinding(FrameLayout frameLayout, FrameLayout frameLayout2, LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView) {
        this.rootView = frameLayout2;
        this.clickView = linearLayout;
        this.label = appCompatTextView;
        this.logo = appCompatImageView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LabelRowBinding bind(View view) {
        // The root is cast before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException even when all three children exist.
        FrameLayout frameLayout = (FrameLayout) view;
        int i = 2131362012;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
        if (linearLayout != null) {
            i = 2131362383;
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(i);
            if (appCompatTextView != null) {
                i = 2131362417;
                AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(i);
                if (appCompatImageView != null) {
                    return new LabelRowBinding(frameLayout, frameLayout, linearLayout, appCompatTextView, appCompatImageView);
                }
            }
        }
        // i still holds the id of the lookup that returned null, and the message resolves it to
        // its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
