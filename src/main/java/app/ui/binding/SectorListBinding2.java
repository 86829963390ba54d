/*
 * Binds the sector list screen: a CoordinatorLayout root whose tree contains an app bar, a
 * collapsing layout, an image card, a RecyclerView, a sector change view, a SwipeRefreshLayout and
 * a category tab bar. inflate creates the view tree unattached, attaches it when asked, and passes
 * it to bind, which checks seven ids in order and throws with the resource name of the first
 * missing one. Callers then reach the app bar, list, refresh layout, sector view and tab bar
 * through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.sectors.SectorChangeView;
import com.capgemini.oscar.ui.tabbar.CategoryTabBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class SectorListBinding2 implements ViewBinding {
    /**
     * Also returned by getRoot; being public, it can be read directly.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final SectorChangeView sectorView;

    @NonNull
    public final CategoryTabBar tabBar;

    public SectorListBinding2(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull CollapsingToolbarLayout collapsingLayout,
            @NonNull FrameLayout imageCard,
            @NonNull RecyclerView recyclerView,
            @NonNull SectorChangeView sectorView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull CategoryTabBar tabBar) {
        this.rootView = rootView;
        this.appBar = appBarLayout;
        this.recyclerView = recyclerView;
        this.sectorView = sectorView;
        this.refreshLayout = refreshLayout;
        this.tabBar = tabBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent with a null parent throws a NullPointerException at addView; with a parent,
     * inflating unattached and adding afterwards still lets the parent's layout parameters apply.
     */
    @NonNull
    public static SectorListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sector_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups follow the constructor's argument order, app bar first and tab bar last, so when
     * several views are absent the earliest in that order is reported.
     */
    @NonNull
    public static SectorListBinding2 bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.sector_list_app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            // collapsingLayout and imageCard are required like the others: a layout lacking either
            // one fails at its check.
            id = R.id.sector_list_collapsing_layout;
            CollapsingToolbarLayout collapsingLayout = rootView.findViewById(id);
            if (collapsingLayout == null) {
                break missingId;
            }

            id = R.id.sector_list_image_card;
            FrameLayout imageCard = rootView.findViewById(id);
            if (imageCard == null) {
                break missingId;
            }

            id = R.id.sector_list_recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sector_list_sector_view;
            SectorChangeView sectorView = rootView.findViewById(id);
            if (sectorView == null) {
                break missingId;
            }

            id = R.id.sector_list_swipe_refresh;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.sector_list_tab_bar;
            CategoryTabBar tabBar = rootView.findViewById(id);
            if (tabBar == null) {
                break missingId;
            }

            // The root cast runs after all seven lookups succeed, so only a complete layout whose
            // root is not a CoordinatorLayout raises ClassCastException.
            return new SectorListBinding2((CoordinatorLayout) rootView, appBar, collapsingLayout,
                    imageCard, recyclerView, sectorView, refreshLayout, tabBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
