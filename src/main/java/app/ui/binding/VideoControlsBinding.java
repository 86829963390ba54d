/*
 * Binds a RelativeLayout holding two image views, an ExoPlayer DefaultTimeBar, a FrameLayout and a
 * third image view, all required. bind(View) casts the root, then finds the five children in order
 * and throws a NullPointerException naming the first one absent. The binding keeps the root, the
 * FrameLayout and the third image view.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class VideoControlsBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout frameLayout;

    public final AppCompatImageView imageView;

    private final RelativeLayout rootView;

    /**
     * bind passes the root twice. imageView takes appCompatImageView3, the image found last, not
     * either of the first two.
     */
    public VideoControlsBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2,
                                AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
                                DefaultTimeBar defaultTimeBar, FrameLayout frameLayout,
                                AppCompatImageView appCompatImageView3) {
        this.frameLayout = frameLayout;
        this.imageView = appCompatImageView3;
        this.rootView = relativeLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static VideoControlsBinding bind(View view) {
        // The cast runs before any lookup, so a root of another type throws ClassCastException
        // even when all children exist.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        int i2 = 2131362190;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(2131362190);
        if (appCompatImageView != null) {
            i2 = 2131362191;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(2131362191);
            if (appCompatImageView2 != null) {
                i2 = 2131362196;
                // If the view under this ID is not a DefaultTimeBar, the cast throws
                // ClassCastException rather than returning null.
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) view.findViewById(2131362196);
                if (defaultTimeBar != null) {
                    i2 = 2131362277;
                    FrameLayout frameLayout = (FrameLayout) view.findViewById(2131362277);
                    if (frameLayout != null) {
                        i2 = 2131362278;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) view.findViewById(2131362278);
                        if (appCompatImageView3 != null) {
                            return new VideoControlsBinding(relativeLayout, relativeLayout, appCompatImageView, appCompatImageView2, defaultTimeBar, frameLayout, appCompatImageView3);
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
}
