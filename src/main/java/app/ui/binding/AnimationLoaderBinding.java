/*
 * Wraps a frame-rooted layout and its three child views so callers can reach them as typed fields.
 * inflate builds the view tree from a fixed layout resource and hands it to bind. bind looks up
 * each child under the root in a fixed order, stops at the first one that is absent and throws
 * naming it. Otherwise it passes the root and the three children to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.capgemini.oscar.ui.video.AnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout-rooted layout; getRoot returns that FrameLayout.
 */
public final class AnimationLoaderBinding implements ViewBinding {

  public final AnimationView animation;

  public final ProgressBar loadingView;

  public final AppCompatImageView pauseImage;

  private final FrameLayout rootView;

  public AnimationLoaderBinding(FrameLayout layout, AnimationView animation,
      ProgressBar progressBar, AppCompatImageView image) {
    this.animation = animation;

    this.loadingView = progressBar;

    this.pauseImage = image;
    this.rootView = layout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AnimationLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies layout params for the root; attaching happens below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(2131558752, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AnimationLoaderBinding bind(View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = 2131361887;
      AnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = 2131362412;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362576;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new AnimationLoaderBinding((FrameLayout) rootView, animation, progressBar, image);
    }
    // getResourceName turns the id into its package:type/entry form, for example the progress
    // bar's id when that lookup returned null; an id with no resource throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
