/*
 * Binds a LinearLayout-rooted screen with an image, a toolbar and a web view. inflate builds it
 * from a fixed layout resource and calls bind, which requires three children in a fixed order and
 * throws a NullPointerException naming the first one absent. The root reaches the constructor
 * twice, as root and as the third argument.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.capgemini.oscar.ui.collapsingtoolbar.CustomToolBar;
import com.capgemini.oscar.ui.scroll.RgpdWebView;

import androidx.viewbinding.ViewBinding;

public final class ToolbarWebBinding implements ViewBinding {

  public final LinearLayout root;

  public final AppCompatImageView image;

  public final RgpdWebView webView;

  public ToolbarWebBinding(LinearLayout root, AppCompatImageView image, LinearLayout rgpd, CustomToolBar toolBar, RgpdWebView webView) {
    this.root = root;
    this.image = image;

    this.webView = webView;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static ToolbarWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; a non-null parent still supplies
    // layout params, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558618, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarWebBinding bind(View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = 2131361913;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The cast follows the image lookup, so a root of another type passes that check before
      // ClassCastException is thrown.
      LinearLayout rgpd = (LinearLayout) rootView;
      id = 2131362863;
      CustomToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = 2131362919;
      RgpdWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ToolbarWebBinding((LinearLayout) rootView, image, rgpd, toolBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
