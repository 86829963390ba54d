/*
 * Binds the collapsing_tool_bar layout, a CoordinatorLayout holding an image, a RecyclerView, two
 * title text views and a toolbar. Both inflate overloads end in bind, which requires all five
 * children and exposes the image, the list, one title and the root. mainCoordinator is the root
 * view itself, not a separate child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.collapsingtoolbar.CustomToolBar;

public final class CollapsingToolbarBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    public final AppCompatImageView imageView;

    public final RecyclerView recyclerView;

    public final CoordinatorLayout mainCoordinator;

    public final AppCompatTextView titleView;

    public CollapsingToolbarBinding(CoordinatorLayout rootView, AppCompatImageView imageView,
        RecyclerView recyclerView, CoordinatorLayout contentLayout, AppCompatTextView titleView,
        AppCompatTextView collapsingTitleView, CustomToolBar toolBar) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.mainCoordinator = contentLayout;
        this.titleView = titleView;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout_* attributes on the layout's root element are not turned
     * into layout params until something adds the view to a container.
     */
    public static CollapsingToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it
     * directly rather than through the inflater.
     */
    public static CollapsingToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.collapsing_tool_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CollapsingToolbarBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.imageView2;
            AppCompatImageView imageView = rootView.findViewById(R.id.imageView2);
            if (imageView != null) {
                id = R.id.collapsing_recycler_view;
                RecyclerView recyclerView = rootView.findViewById(R.id.collapsing_recycler_view);
                if (recyclerView != null) {
                    // The root is cast here, after the image and list lookups. A
                    // non-CoordinatorLayout root with both of those present throws
                    // ClassCastException, while a missing imageView2 is reported first regardless
                    // of root type. This same object is later passed both as rootView and as
                    // contentLayout.
                    CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;
                    id = R.id.title_view;
                    AppCompatTextView titleView = rootView.findViewById(R.id.title_view);
                    if (titleView != null) {
                        id = R.id.collapsing_title_view;
                        AppCompatTextView collapsingTitleView = rootView.findViewById(R.id.collapsing_title_view);
                        if (collapsingTitleView != null) {
                            id = R.id.toolbar;
                            CustomToolBar toolBar = rootView.findViewById(R.id.toolbar);
                            if (toolBar != null) {
                                return new CollapsingToolbarBinding((CoordinatorLayout) rootView, imageView, recyclerView
                                        , contentLayout, titleView, collapsingTitleView, toolBar);
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID assigned just before the failed lookup. For example, with imageView2 and
        // the list present but title_view missing, the message names title_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
