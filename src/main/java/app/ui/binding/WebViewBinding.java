/*
 * Inflates or binds a screen layout under a CoordinatorLayout root holding a title bar, a progress
 * bar, a swipe-to-refresh container and a web view. inflate builds the tree and passes it to bind.
 * bind requires six children by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. The constructor keeps five of the children plus the root as public
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.capgemini.oscar.ui.webview.AuthWebView;

public final class WebViewBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final AppCompatTextView barTitle;

  @androidx.annotation.NonNull
  public final AppCompatImageView iconView;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @androidx.annotation.NonNull
  public final AuthWebView webView;

  /**
   * layoutView is required by bind but not kept; titleView becomes barTitle and refreshLayout
   * becomes swipeRefresh.
   */
  public WebViewBinding(@androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout layoutView,
      @androidx.annotation.NonNull AppCompatTextView titleView,
      @androidx.annotation.NonNull AppCompatImageView iconView,
      @androidx.annotation.NonNull ProgressBar progressBar,
      @androidx.annotation.NonNull SwipeRefreshLayout refreshLayout,
      @androidx.annotation.NonNull AuthWebView webView) {
    this.rootView = rootView;
    this.barTitle = titleView;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.swipeRefresh = refreshLayout;
    this.webView = webView;
  }

  @androidx.annotation.NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static WebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent lending only layout parameters; setting
    // attachToParent to true needs a non-null parent for addView.
    View root = inflater.inflate(2131558583, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WebViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // CollapsingAppBarBinding looks up this id as an AppBarLayout. Here the result is assigned
      // to a ConstraintLayout, so the view under this id in this layout must be one, or the
      // assignment throws ClassCastException.
      id = 2131361888;
      ConstraintLayout layoutView = rootView.findViewById(id);
      if (layoutView == null) {
        break missingId;
      }

      id = 2131361923;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362020;
      AppCompatImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131362604;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362784;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131362919;
      AuthWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the CoordinatorLayout cast on the root is
      // unguarded.
      return new WebViewBinding((CoordinatorLayout) rootView, layoutView, titleView, iconView,
          progressBar, refreshLayout, webView);
    }
    // For example, if only the progress bar lookup fails, id still holds that lookup's value and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
