/*
 * Binds the list_screen layout: a CoordinatorLayout with an AppBarLayout, a
 * CollapsingToolbarLayout, a FrameLayout, a RecyclerView, a LinearLayout, a Title and an image.
 * bind requires all seven, but the binding exposes only the root, app bar, list, container and
 * title. inflate, declared after bind, builds the layout and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.labels.stories.Title;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ListScreenBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    public final RecyclerView recyclerView;

    public final LinearLayout linearContainer;

    public final Title sectorView;

    /**
     * linearContainer holds the LinearLayout found under R.id.search_item, and sectorView holds
     * the Title found under R.id.title.
     */
    public ListScreenBinding(
            CoordinatorLayout rootView, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbarLayout,
            FrameLayout frameLayout, RecyclerView recyclerView, LinearLayout linearContainer, Title title,
            AppCompatImageView roundCheckBox) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.linearContainer = linearContainer;
        this.sectorView = title;
    }

    public static ListScreenBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Lookups follow constructor order, and a null at any step leaves id at that step. For
            // example, if frame_layout is missing, the message names frame_layout and
            // recycler_view is never searched.
            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
            if (appBar != null) {
                id = R.id.collapsingToolbarLayout;
                CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(
                        R.id.collapsingToolbarLayout);
                if (collapsingToolbarLayout != null) {
                    id = R.id.frame_layout;
                    FrameLayout frameLayout = rootView.findViewById(R.id.frame_layout);
                    if (frameLayout != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
                        if (recyclerView != null) {
                            id = R.id.search_item;
                            LinearLayout linearContainer = rootView.findViewById(R.id.search_item);
                            if (linearContainer != null) {
                                id = R.id.title;
                                Title title = rootView.findViewById(R.id.title);
                                if (title != null) {
                                    id = R.id.round_check_box;
                                    AppCompatImageView roundCheckBox = rootView.findViewById(R.id.round_check_box);
                                    if (roundCheckBox != null) {
                                        // The CoordinatorLayout cast is the last check, so a wrong
                                        // root type is detected only once all seven children
                                        // exist.
                                        return new ListScreenBinding((CoordinatorLayout) rootView, appBar,
                                                collapsingToolbarLayout, frameLayout, recyclerView, linearContainer,
                                                title, roundCheckBox);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The view is inflated detached so bind runs on the new layout root rather than on parent.
     * Because it is then added with addView, parent must be non-null when attachToParent is true.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
