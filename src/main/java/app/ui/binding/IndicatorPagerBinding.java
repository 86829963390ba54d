/*
 * Binds a pager screen rooted in a CoordinatorLayout to a header text, an image, a
 * RecyclerViewIndicator and a ViewPager2. Both inflate overloads lead into bind, which checks the
 * four children in order and throws on the first one missing. It passes the root twice to the
 * constructor, so root and mainCoordinator refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.capgemini.oscar.ui.indicator.RecyclerViewIndicator;

import androidx.viewbinding.ViewBinding;

public final class IndicatorPagerBinding implements ViewBinding {

    /**
     * Same instance as mainCoordinator; both come from the one root view passed to bind.
     */
    public final CoordinatorLayout root;

    public CoordinatorLayout getRoot() {
        return root;
    }

    public final AppCompatTextView bookAppointmentHeader;
    public final AppCompatImageView image;
    public final RecyclerViewIndicator indicator;
    public final CoordinatorLayout mainCoordinator;
    public final ViewPager2 viewPager;

    public IndicatorPagerBinding(final CoordinatorLayout root, final AppCompatTextView title, final AppCompatImageView image, final RecyclerViewIndicator indicator, final CoordinatorLayout container, final ViewPager2 pager) {
        this.root = root;
        this.bookAppointmentHeader = title;
        this.image = image;
        this.indicator = indicator;
        this.mainCoordinator = container;
        this.viewPager = pager;
    }

    public static IndicatorPagerBinding inflate(final LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached; the caller must add it.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static IndicatorPagerBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies layout params here. Attaching depends on the flag, so with
        // attachToParent true the parent must not be null.
        final var root = inflater.inflate(2131558429, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IndicatorPagerBinding bind(final View rootView) {
        // Required child views are checked in order; the first missing one is reported.
        final var id = 2131361931;
        final var title = (AppCompatTextView) rootView.findViewById(id);

        if (title == null) {
            from(rootView, id);
        }

        final var image = (AppCompatImageView) rootView.findViewById(2131362021);

        if (image == null) {
            from(rootView, 2131362021);
        }

        final var indicator = (RecyclerViewIndicator) rootView.findViewById(2131362351);

        if (indicator == null) {
            from(rootView, 2131362351);
        }

        // The root doubles as the container; a root of another type throws ClassCastException at
        // this cast.
        final var container = (CoordinatorLayout) rootView;
        final var pager = (ViewPager2) rootView.findViewById(2131362909);

        if (pager == null) {
            from(rootView, 2131362909);
        }

        return new IndicatorPagerBinding((CoordinatorLayout) rootView, title, image, indicator, container, pager);
    }

    /**
     * Always throws, so a null lookup in bind ends binding; the exception text is the resource
     * entry name of the missing ID.
     */
    private static IndicatorPagerBinding from(final View rootView, final int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
