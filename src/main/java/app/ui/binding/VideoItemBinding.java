/*
 * Binds a ConstraintLayout item holding an AnimationView, a text view, two image views, two more
 * text views and a RelativeLayout, all seven required. inflate(...) inflates a fixed layout
 * resource against the given parent and passes it to bind(View). bind looks the children up in
 * order and throws a NullPointerException naming the first missing ID. getRoot returns the root
 * cast in bind.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.video.AnimationView;

/**
 * Keeps the root, the first text view, the second image view and the last text view. The animation
 * view, the first image view, the middle text view and the RelativeLayout are required by bind(View)
 * but not stored.
 */
public final class VideoItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout a;

    /**
     * Holds the text view found by the second lookup.
     */
    public final AppCompatTextView titleText;

    public final AppCompatImageView imageView;

    public final AppCompatTextView titleTextView;

    /**
     * Argument order matters here. imageView takes appCompatImageView2 rather than the first image, and
     * titleTextView takes appCompatTextView3 rather than appCompatTextView2.
     */
    public VideoItemBinding(ConstraintLayout constraintLayout, AnimationView animationView,
                            AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView,
                            AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView2,
                            AppCompatTextView appCompatTextView3, RelativeLayout relativeLayout) {
        this.a = constraintLayout;
        this.titleText = appCompatTextView;
        this.imageView = appCompatImageView2;
        this.titleTextView = appCompatTextView3;
    }

    public static VideoItemBinding bind(View view) {
        // i2 follows each lookup. If the AnimationView and the first text view are found but the
        // first image view is missing, the message names the third ID.
        int i2 = 2131361887;
        AnimationView animationView = (AnimationView) view.findViewById(2131361887);
        if (animationView != null) {
            i2 = 2131361913;
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131361913);
            if (appCompatTextView != null) {
                i2 = 2131361920;
                AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(2131361920);
                if (appCompatImageView != null) {
                    i2 = 2131362020;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(2131362020);
                    if (appCompatImageView2 != null) {
                        i2 = 2131362057;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(2131362057);
                        if (appCompatTextView2 != null) {
                            i2 = 2131362857;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(2131362857);
                            if (appCompatTextView3 != null) {
                                i2 = 2131362863;
                                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(2131362863);
                                if (relativeLayout != null) {
                                    // The root is cast only after all seven children are found, so
                                    // the cast never runs on a layout that is missing a child.
                                    return new VideoItemBinding((ConstraintLayout) view, animationView, appCompatTextView, appCompatImageView, appCompatImageView2, appCompatTextView2, appCompatTextView3, relativeLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        Resources resources = view.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resources.getResourceName(i2));
        throw new NullPointerException(sb.toString());
    }

    public static VideoItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated against viewGroup without attaching, so the parent's layout params
        // apply. It is added only when z is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131558635, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns a, the ConstraintLayout cast from the view given to bind.
     */
    public ConstraintLayout getRoot() {
        return this.a;
    }
}
