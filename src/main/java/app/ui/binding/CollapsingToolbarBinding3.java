/*
 * Binds a coordinator-layout screen holding an app bar, a collapsing toolbar layout, a
 * CustomToolBar, a title, image views and a RecyclerView to typed public fields. inflate builds
 * the view tree from a layout resource, attaches it to the parent if asked, and passes the root to
 * bind. bind looks up each required child by id in a fixed order. It constructs the binding only
 * when every lookup succeeds, so every field of a returned instance is non-null. Otherwise it
 * throws a NullPointerException naming the first id that was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.oscar.ui.collapsingtoolbar.CustomToolBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingToolbarBinding3 implements androidx.viewbinding.ViewBinding {
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsing;
    public final AppCompatImageView icon;
    public final RecyclerView recyclerView;
    public final CoordinatorLayout rootView;
    public final AppCompatTextView title;
    public final CustomToolBar toolbar;
    public final AppCompatImageView toolbarImageView;

    /**
     * Only stores the views and does no lookup or check of its own. Going through bind means none
     * of the stored arguments is null.
     */
    public CollapsingToolbarBinding3(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, CollapsingToolbarLayout collapsingToolbarLayout, RecyclerView recyclerView, AppCompatTextView appCompatTextView, CustomToolBar customToolBar, AppCompatImageView appCompatImageView3) {
        this.rootView = coordinatorLayout;
        this.appBar = appBarLayout;
        this.icon = appCompatImageView;
        this.collapsing = collapsingToolbarLayout;
        this.recyclerView = recyclerView;
        this.title = appCompatTextView;
        this.toolbar = customToolBar;
        this.toolbarImageView = appCompatImageView3;
    }

    /**
     * Returns the view given to bind. When the binding comes from inflate, that is the inflated
     * layout's top-level view.
     */
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * i is rewritten before each findViewById, so when a lookup returns null the nested checks
     * fall through with i still holding that id. For example, if the app bar and the first image
     * are found but 2131361920 is not, i equals 2131361920 at the throw.
     */
    public static CollapsingToolbarBinding3 bind(View rootView) {
        View view = rootView;
        int i = 2131361888;
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(i);
        if (appBarLayout != null) {
            i = 2131361913;
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(i);
            if (appCompatImageView != null) {
                i = 2131361920;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(i);
                if (appCompatImageView2 != null) {
                    i = 2131362023;
                    CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) view.findViewById(i);
                    if (collapsingToolbarLayout != null) {
                        i = 2131362628;
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
                        if (recyclerView != null) {
                            i = 2131362770;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(i);
                            if (appCompatTextView != null) {
                                i = 2131362863;
                                CustomToolBar customToolBar = (CustomToolBar) view.findViewById(i);
                                if (customToolBar != null) {
                                    i = 2131362864;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) view.findViewById(i);
                                    if (appCompatImageView3 != null) {
                                        // The root is cast to CoordinatorLayout only here, after
                                        // every child was found. A root of another type therefore
                                        // fails with ClassCastException instead of the
                                        // NullPointerException below.
                                        return new CollapsingToolbarBinding3((CoordinatorLayout) view, appBarLayout, appCompatImageView, appCompatImageView2, collapsingToolbarLayout, recyclerView, appCompatTextView, customToolBar, appCompatImageView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns i into the readable
        // resource name for the message, and it needs i to be an id defined in the root's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The layout is inflated with attachToParent false, so parent only supplies layout parameters,
     * and the root is added by hand when requested. attachToParent true therefore needs a non-null
     * parent. bind then validates the fresh tree, so a layout lacking a required child throws
     * here.
     */
    public static CollapsingToolbarBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558630, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
