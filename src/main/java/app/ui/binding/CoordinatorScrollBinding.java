/*
 * Binds a coordinator-layout screen holding a scroll view, a count view and two text views, and
 * keeps all of them as public fields alongside the root. inflate creates the layout unattached,
 * adds it to the parent if asked, and hands it to bind. bind looks up the four children in a fixed
 * order and stops at the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.capgemini.oscar.ui.labels.industries.ImperativeCountView;
import com.capgemini.oscar.ui.scroll.LinkScrollView;

public final class CoordinatorScrollBinding implements androidx.viewbinding.ViewBinding {
    public final ImperativeCountView countView;
    public final AppCompatTextView titleTextView;
    public final CoordinatorLayout rootView;
    public final LinkScrollView scrollView;
    public final AppCompatTextView titleText;

    /**
     * Returns the same object as the public rootView field, so callers may use either.
     */
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Argument order differs from field declaration order: the first text view becomes titleText
     * and the last becomes titleTextView.
     */
    public CoordinatorScrollBinding(CoordinatorLayout coordinatorLayout, AppCompatTextView appCompatTextView, LinkScrollView linkScrollView, ImperativeCountView imperativeCountView, AppCompatTextView appCompatTextView2) {
        this.rootView = coordinatorLayout;
        this.titleText = appCompatTextView;
        this.scrollView = linkScrollView;
        this.countView = imperativeCountView;
        this.titleTextView = appCompatTextView2;
    }

    public static CoordinatorScrollBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558457, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CoordinatorScrollBinding bind(View view) {
        // i tracks the ID of the current lookup, so the exception below reports exactly which
        // child was null.
        int i = 2131362020;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131362020);
        if (appCompatTextView != null) {
            i = 2131362041;
            LinkScrollView linkScrollView = (LinkScrollView) view.findViewById(2131362041);
            if (linkScrollView != null) {
                i = 2131362071;
                ImperativeCountView imperativeCountView = (ImperativeCountView) view.findViewById(2131362071);
                if (imperativeCountView != null) {
                    i = 2131362857;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(2131362857);
                    if (appCompatTextView2 != null) {
                        // Reached only after all four lookups succeed. The root cast to
                        // CoordinatorLayout throws ClassCastException for any other root type.
                        return new CoordinatorScrollBinding((CoordinatorLayout) view, appCompatTextView, linkScrollView, imperativeCountView, appCompatTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
