/*
 * Inflates or binds a CoordinatorLayout screen with an app bar, a collapsing toolbar, images, a
 * title, a progress view and a custom toolbar, exposing eight of them as fields. The one-argument
 * inflate forwards to the three-argument form with no parent and no attaching. That form inflates
 * the tree and passes it to bind. bind looks up nine children in order, casting the root part way
 * through, and throws a NullPointerException naming the first ID it fails to find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.capgemini.oscar.ui.collapsingtoolbar.CustomToolBar;
import com.capgemini.oscar.ui.progress_view.ProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ToolbarProgressBinding implements androidx.viewbinding.ViewBinding {

    public final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    public final AppCompatImageView imageOne;

    public final AppCompatImageView imageTwo;

    public final CollapsingToolbarLayout collapsing;

    public final CoordinatorLayout mainCoordinator;

    public final AppCompatTextView newsTitleTextView;

    public final ProgressView progress;

    public ToolbarProgressBinding(CoordinatorLayout rootView, AppBarLayout appBar,
            AppCompatImageView imageOne, AppCompatImageView imageTwo,
            CollapsingToolbarLayout collapsingToolbar, FrameLayout frameLayout,
            AppCompatImageView imageView, CoordinatorLayout container, AppCompatTextView title,
            ProgressView progress, CustomToolBar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.collapsing = collapsingToolbar;
        // mainCoordinator receives container, which bind obtains by casting the root, so it is the
        // same object as rootView rather than a nested view.
        this.mainCoordinator = container;
        this.newsTitleTextView = title;
        this.progress = progress;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ToolbarProgressBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the root's layout parameters from the layout file are not
        // applied and nothing is attached; the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ToolbarProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is used here only for layout parameters. Attaching happens below and requires a
        // non-null parent.
        View root = inflater.inflate(2131558439, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarProgressBinding bind(View rootView) {
              int id;
        missingId:
        {
            id = 2131361888;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = 2131361913;
            AppCompatImageView imageOne = rootView.findViewById(id);
            if (imageOne == null) {
                break missingId;
            }

            id = 2131362020;
            AppCompatImageView imageTwo = rootView.findViewById(id);
            if (imageTwo == null) {
                break missingId;
            }

            id = 2131362023;
            CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = 2131362045;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131362309;
            AppCompatImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // This cast runs after six lookups have succeeded. A root of another type therefore
            // fails here with ClassCastException instead of a missing-view report, and the last
            // three lookups are never reached.
            CoordinatorLayout container = (CoordinatorLayout) rootView;

            id = 2131362526;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = 2131362605;
            ProgressView progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = 2131362863;
            CustomToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list. The three
            // AppCompatImageView arguments share a type, so a swap would compile but change what
            // imageOne or imageTwo holds.
            return new ToolbarProgressBinding((CoordinatorLayout) rootView, appBar, imageOne,
                    imageTwo, collapsingToolbar, frameLayout, imageView, container, title, progress,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
