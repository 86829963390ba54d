/*
 * Binds a CoordinatorLayout screen with an AppBarLayout, a logo image, a placeholder text view, a
 * SectorTitle, a TabLayout, a title text view and a ViewPager2, all required. The one-argument
 * inflate forwards to the three-argument inflate with no parent; that method inflates a fixed
 * layout and calls bind(View). bind checks the seven children in order and throws on the first one
 * missing.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.capgemini.oscar.ui.sectors.SectorTitle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * a and mainCoordinator both hold the root CoordinatorLayout. The AppBarLayout is checked for by
 * bind(View) but not kept.
 */
public final class SectorsPagerBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout a;

    public final AppCompatImageView logoImage;

    public final AppCompatTextView externalFilesPlaceholder;

    public final SectorTitle externalFilesSectorTag;

    public final TabLayout externalFilesTabLayout;

    public final AppCompatTextView externalFilesTitle;

    public final ViewPager2 externalFilesViewPager;

    public final CoordinatorLayout mainCoordinator;

    public SectorsPagerBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout,
                               AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView,
                               SectorTitle sectorTitle, TabLayout tabLayout, AppCompatTextView appCompatTextView2,
                               ViewPager2 viewPager2, CoordinatorLayout coordinatorLayout2) {
        this.a = coordinatorLayout;
        this.logoImage = appCompatImageView;
        this.externalFilesPlaceholder = appCompatTextView;
        this.externalFilesSectorTag = sectorTitle;
        this.externalFilesTabLayout = tabLayout;
        this.externalFilesTitle = appCompatTextView2;
        this.externalFilesViewPager = viewPager2;
        this.mainCoordinator = coordinatorLayout2;
    }

    public static SectorsPagerBinding bind(View view) {
        // The seven IDs are checked in ascending order, and each is assigned to i2 before its
        // lookup. If, say, the TabLayout lookup returns null, i2 holds the fifth ID and the error
        // names that view.
        int i2 = 2131362229;
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(2131362229);
        if (appBarLayout != null) {
            i2 = 2131362230;
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(2131362230);
            if (appCompatImageView != null) {
                i2 = 2131362231;
                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131362231);
                if (appCompatTextView != null) {
                    i2 = 2131362232;
                    SectorTitle sectorTitle = (SectorTitle) view.findViewById(2131362232);
                    if (sectorTitle != null) {
                        i2 = 2131362233;
                        TabLayout tabLayout = (TabLayout) view.findViewById(2131362233);
                        if (tabLayout != null) {
                            i2 = 2131362234;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(2131362234);
                            if (appCompatTextView2 != null) {
                                i2 = 2131362235;
                                ViewPager2 viewPager2 = (ViewPager2) view.findViewById(2131362235);
                                if (viewPager2 != null) {
                                    // The root is cast last, after every child is found, so a
                                    // wrong root type surfaces as ClassCastException rather than
                                    // as the missing-view error.
                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                    return new SectorsPagerBinding(coordinatorLayout, appBarLayout, appCompatImageView, appCompatTextView, sectorTitle, tabLayout, appCompatTextView2, viewPager2, coordinatorLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        Resources resources = view.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resources.getResourceName(i2));
        throw new NullPointerException(sb.toString());
    }

    public static SectorsPagerBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and z false, the inflated root gets no parent-derived layout params
        // and is not attached, so the caller must place getRoot() into a hierarchy.
        return inflate(layoutInflater, null, false);
    }

    public static SectorsPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing z as true with a null viewGroup would call addView on null and throw, so the
        // no-parent overload fixes z to false.
        View inflate = layoutInflater.inflate(2131558432, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public CoordinatorLayout getRoot() {
        return this.a;
    }
}
