/*
 * Inflates or binds the layout that pairs a bottom navigation bar with a ViewPager under a
 * CoordinatorLayout root. The inflate overloads create the tree and delegate to bind. bind
 * requires three views by id and throws a NullPointerException naming the first missing one. The
 * binding keeps the root, the bar and the pager.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.capgemini.oscar.ui.bottomnav.BottomNavBar;

public final class MainBottomNavBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final BottomNavBar bottomNav;

  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  /**
   * navContainer and homeContentRoot are required by bind but not stored; homeContentRoot is the
   * root itself.
   */
  public MainBottomNavBinding(@androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull BottomNavBar bottomNav,
      @androidx.annotation.NonNull LinearLayout navContainer,
      @androidx.annotation.NonNull CoordinatorLayout homeContentRoot,
      @androidx.annotation.NonNull ViewPager pager) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.viewPager = pager;
  }

  @androidx.annotation.NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MainBottomNavBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MainBottomNavBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent only supplying layout parameters; addView
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(2131558436, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MainBottomNavBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = 2131361935;
      BottomNavBar bottomNav = rootView.findViewById(id);
      if (bottomNav == null) {
        break missingId;
      }

      id = 2131362059;
      LinearLayout navContainer = rootView.findViewById(id);
      if (navContainer == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of another type throws ClassCastException before
      // the pager is looked up.
      CoordinatorLayout homeContentRoot = (CoordinatorLayout) rootView;

      id = 2131362909;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast a second time here, and both arguments are the same object.
      return new MainBottomNavBinding((CoordinatorLayout) rootView, bottomNav, navContainer,
          homeContentRoot, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
