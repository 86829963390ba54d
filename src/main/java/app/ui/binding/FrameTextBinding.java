/*
 * Binds a frame-rooted layout that holds an inner FrameLayout and a TextView. bind looks up both
 * in order, throws naming the first that is absent, and otherwise builds the binding with the root
 * cast to FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.capgemini.oscar.R;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {

  public final FrameLayout container;

  public final TextView text;

  private final FrameLayout rootView;

  public FrameTextBinding(FrameLayout layout, FrameLayout root, TextView text) {
    this.container = root;
    this.text = text;
    this.rootView = layout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FrameTextBinding bind(View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = 2131361933;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // This id comes from the generated R class rather than a literal, but a failed lookup is
      // reported the same way through getResourceName.
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new FrameTextBinding((FrameLayout) rootView, frameLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
