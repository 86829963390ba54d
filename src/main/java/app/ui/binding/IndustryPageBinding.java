/*
 * Binds an industry page rooted in a CoordinatorLayout: inflate builds the tree, and bind looks up
 * nine required descendants by id in order, throwing with the resource name of the first that is
 * missing. The binding keeps the detail, animation, title, tab, scroll and sector-change views,
 * plus a LinearLayout exposed as errorPlaceHolder. The app bar and collapsing toolbar are looked
 * up only to confirm they exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.capgemini.oscar.ui.industry.IndustryDetailView;
import com.capgemini.oscar.ui.sectors.SectorChangeView;
import com.capgemini.oscar.ui.video.AnimationView;
import com.capgemini.oscar.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class IndustryPageBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    public final IndustryDetailView detailView;

    public final AnimationView animationView;

    public final AppCompatTextView titleView;

    /**
     * Holds the LinearLayout that bind finds as contentLayout; the constructor stores that
     * parameter here.
     */
    public final LinearLayout errorPlaceHolder;

    /**
     * Holds the TabLayout passed to the constructor as tabLayout.
     */
    public final TabLayout industriesTabLayout;

    public final NestedScrollView scrollView;

    public final SectorChangeView sectorChangeView;

    /**
     * The app bar and collapsing toolbar parameters are accepted so bind can require those views,
     * but no field stores them.
     */
    public IndustryPageBinding(CoordinatorLayout rootView,
        AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
        IndustryDetailView detailView, AnimationView animationView,
        AppCompatTextView titleView, LinearLayout contentLayout,
        TabLayout tabLayout, NestedScrollView scrollView,
        SectorChangeView sectorChangeView) {
        this.rootView = rootView;
        this.detailView = detailView;
        this.animationView = animationView;
        this.titleView = titleView;
        this.errorPlaceHolder = contentLayout;
        this.industriesTabLayout = tabLayout;
        this.scrollView = scrollView;
        this.sectorChangeView = sectorChangeView;
    }

    /**
     * Returns the CoordinatorLayout that bind cast from its argument, the same view inflate
     * produced.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static IndustryPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attach false returns the layout's own root while parent provides layout
        // parameters; when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(2131558601, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IndustryPageBinding bind(View rootView) {
        int id;
        missingId: {
            // id tracks the lookup in progress. When a check fails, the break jumps to the error
            // path with id still set, so a missing tab layout reports the tab layout's name rather
            // than a later one.
            id = 2131361888;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = 2131362023;
            CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = 2131362120;
            IndustryDetailView detailView = rootView.findViewById(id);
            if (detailView == null) {
                break missingId;
            }

            id = 2131362153;
            AnimationView animationView = rootView.findViewById(id);
            if (animationView == null) {
                break missingId;
            }

            id = 2131362154;
            AppCompatTextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362155;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362354;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // This id comes from a named constant while the others are literals; the check works
            // the same way.
            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131362701;
            SectorChangeView sectorChangeView = rootView.findViewById(id);
            if (sectorChangeView == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a missing child throws
            // NullPointerException and a wrong root type throws ClassCastException.
            return new IndustryPageBinding((CoordinatorLayout) rootView, appBarLayout, collapsingToolbarLayout,
                detailView, animationView, titleView, contentLayout, tabLayout, scrollView, sectorChangeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
