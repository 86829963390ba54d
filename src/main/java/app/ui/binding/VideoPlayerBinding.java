/*
 * Binds a FrameLayout-rooted video cell holding an icon, an AspectRatioFrameLayout, a thumbnail
 * Image, an inner FrameLayout and a PlayerView. inflate creates the tree from a layout resource
 * and passes the root to bind. bind checks the children by id in a fixed order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException carrying the
 * missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.capgemini.oscar.ui.image.Image;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for a layout whose root is a FrameLayout.
 */
public final class VideoPlayerBinding implements androidx.viewbinding.ViewBinding {
    public final AspectRatioFrameLayout rootParentVideo;
    public final FrameLayout rootFrameLayout;
    public final AppCompatImageView icon;
    public final Image thumbnail;
    public final PlayerView videoView;

    private final FrameLayout rootView;

    /**
     * bind passes the root frame as both the first and the third argument. rootView and
     * rootFrameLayout therefore refer to the same view, which getRoot returns.
     */
    public VideoPlayerBinding(FrameLayout frameLayout, AppCompatImageView appCompatImageView, FrameLayout frameLayout2, AspectRatioFrameLayout aspectRatioFrameLayout, Image image, FrameLayout frameLayout3, PlayerView playerView) {
        this.icon = appCompatImageView;
        this.rootFrameLayout = frameLayout2;
        this.rootParentVideo = aspectRatioFrameLayout;
        this.thumbnail = image;
        this.videoView = playerView;
        this.rootView = frameLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in this order: icon, aspect-ratio frame, thumbnail, inner frame, player view. i
     * ends at the first id that returned null.
     */
    public static VideoPlayerBinding bind(View rootView) {
        View view = rootView;
        int i = 2131362586;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(i);
        if (appCompatImageView != null) {
            // The root is cast after the icon lookup. A missing icon is therefore reported by id
            // even when the root is not a FrameLayout; once the icon is found, a wrong root type
            // fails here with ClassCastException.
            FrameLayout frameLayout = (FrameLayout) view;
            i = 2131362660;
            AspectRatioFrameLayout aspectRatioFrameLayout = (AspectRatioFrameLayout) view.findViewById(i);
            if (aspectRatioFrameLayout != null) {
                i = 2131362842;
                Image image = (Image) view.findViewById(i);
                if (image != null) {
                    i = 2131362905;
                    FrameLayout frameLayout2 = (FrameLayout) view.findViewById(i);
                    if (frameLayout2 != null) {
                        i = 2131362906;
                        PlayerView playerView = (PlayerView) view.findViewById(i);
                        if (playerView != null) {
                            return new VideoPlayerBinding(frameLayout, appCompatImageView, frameLayout, aspectRatioFrameLayout, image, frameLayout2, playerView);
                        }
                    }
                }
            }
        }
        // The message is built with getResourceName, so i must be an id defined in the root's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflated detached so parent only provides layout parameters. The root is attached by hand
     * when requested, which needs a non-null parent, and then validated by bind.
     */
    public static VideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558775, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
