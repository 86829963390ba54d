/*
 * Binds a CoordinatorLayout form with eight required children: two LinearLayouts, a TextView, two
 * image views, a text view, an autocomplete field and a ConstraintLayout. inflate(...) builds the
 * tree from a fixed layout resource and passes it to bind(View). bind checks the children in a set
 * order and throws a NullPointerException naming the first one missing. Every field is final and
 * set once by the constructor.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.capgemini.oscar.ui.autocomplete.AutoCompleteText;

/**
 * a is the root, and searchedText and searchedTextContainer hold the autocomplete field and a
 * ConstraintLayout child. The constructor's second CoordinatorLayout argument is the same root and
 * is not stored separately.
 */
public final class SearchFormBinding2 implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout a;

    public final LinearLayout headerContent;

    public final TextView labelExample;

    public final AppCompatImageView iconImage;

    public final AppCompatImageView actionIcon;

    public final AppCompatTextView newsTitleTextView;

    public final LinearLayout footerLayout;

    public final AutoCompleteText searchedText;

    public final ConstraintLayout searchedTextContainer;

    /**
     * Parameters follow bind's lookup order, with the root inserted between the second
     * LinearLayout and the autocomplete field. Swapping two arguments of the same type, such as
     * the two image views, would compile but bind the wrong views.
     */
    public SearchFormBinding2(CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, TextView textView,
                              AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
                              AppCompatTextView appCompatTextView, LinearLayout linearLayout2,
                              CoordinatorLayout coordinatorLayout2, AutoCompleteText autoCompleteText,
                              ConstraintLayout constraintLayout) {
        this.a = coordinatorLayout;
        this.headerContent = linearLayout;
        this.labelExample = textView;
        this.iconImage = appCompatImageView;
        this.actionIcon = appCompatImageView2;
        this.newsTitleTextView = appCompatTextView;
        this.footerLayout = linearLayout2;
        this.searchedText = autoCompleteText;
        this.searchedTextContainer = constraintLayout;
    }

    public static SearchFormBinding2 bind(View view) {
        // i2 tracks the ID being searched so the throw below can name it. If the first six lookups
        // succeed and the autocomplete field is missing, i2 holds the seventh ID.
        int i2 = 2131362308;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(2131362308);
        if (linearLayout != null) {
            i2 = 2131362385;
            TextView textView = (TextView) view.findViewById(2131362385);
            if (textView != null) {
                i2 = 2131362418;
                AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(2131362418);
                if (appCompatImageView != null) {
                    i2 = 2131362462;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(2131362462);
                    if (appCompatImageView2 != null) {
                        i2 = 2131362526;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131362526);
                        if (appCompatTextView != null) {
                            i2 = 2131362591;
                            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(2131362591);
                            if (linearLayout2 != null) {
                                // The root is cast only here, after six children have been found.
                                // A root that is not a CoordinatorLayout passes those lookups and
                                // then throws ClassCastException.
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                i2 = 2131362692;
                                AutoCompleteText autoCompleteText = (AutoCompleteText) view.findViewById(2131362692);
                                if (autoCompleteText != null) {
                                    i2 = 2131362693;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(2131362693);
                                    if (constraintLayout != null) {
                                        return new SearchFormBinding2(coordinatorLayout, linearLayout, textView, appCompatImageView, appCompatImageView2, appCompatTextView, linearLayout2, coordinatorLayout, autoCompleteText, constraintLayout);
                                    }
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

    public static SearchFormBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating against the parent with attachToRoot false gives the view layout params from
        // the parent without adding it. The view is added only when z is true, and that case needs
        // a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131558606, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public CoordinatorLayout getRoot() {
        return this.a;
    }
}
