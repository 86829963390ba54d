/*
 * Finds fourteen required children under a CoordinatorLayout root: two text views, five
 * SelectableTextViews, a GridLayout, a counter text view, an autocomplete field, a
 * TextInputLayout, a Group, a send text view and a StarButtons. inflate(...) inflates a fixed
 * layout resource and hands the result to bind(View). bind walks the lookups as a nested chain and
 * throws a NullPointerException naming the first child it cannot find. A returned binding
 * therefore has every stored field non-null.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.capgemini.oscar.ui.autocomplete.AutoCompleteText;
import com.capgemini.oscar.ui.buttons.rating.StarButtons;
import com.capgemini.oscar.ui.labels.stories.SelectableTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of one inflated search-review layout. Every field is set once in the constructor
 * and never reassigned. a and main both refer to the root view passed to bind(View).
 */
public final class SearchReviewBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout a;

    public final AppCompatTextView bottomSheetQuestion;

    public final AppCompatTextView bottomSheetTitle;

    /**
     * The five choice fields are filled in ID order, from choice1 (the first SelectableTextView
     * lookup) through choice5 (the fifth).
     */
    public final SelectableTextView choice1;

    public final SelectableTextView choice2;

    public final SelectableTextView choice3;

    public final SelectableTextView choice4;

    public final SelectableTextView choice5;

    public final AppCompatTextView counterText;

    public final AutoCompleteText commentEditText;

    public final Group contentGroup;

    public final CoordinatorLayout main;

    public final AppCompatTextView sendButton;

    /**
     * starButtons is the last lookup, so a missing StarButtons is reported only after every other
     * child has been found.
     */
    public final StarButtons starButtons;

    /**
     * Takes more views than it keeps. The GridLayout and TextInputLayout arguments are checked for
     * by bind(View) but are not stored.
     */
    public SearchReviewBinding(CoordinatorLayout coordinatorLayout, AppCompatTextView appCompatTextView,
                               AppCompatTextView appCompatTextView2, SelectableTextView selectableTextView,
                               SelectableTextView selectableTextView2, SelectableTextView selectableTextView3,
                               SelectableTextView selectableTextView4, SelectableTextView selectableTextView5,
                               GridLayout gridLayout, AppCompatTextView appCompatTextView3,
                               AutoCompleteText autoCompleteText, TextInputLayout textInputLayout, Group group,
                               CoordinatorLayout coordinatorLayout2, AppCompatTextView appCompatTextView4,
                               StarButtons starButtons) {
        this.a = coordinatorLayout;
        this.bottomSheetQuestion = appCompatTextView;
        this.bottomSheetTitle = appCompatTextView2;
        this.choice1 = selectableTextView;
        this.choice2 = selectableTextView2;
        this.choice3 = selectableTextView3;
        this.choice4 = selectableTextView4;
        this.choice5 = selectableTextView5;
        this.counterText = appCompatTextView3;
        this.commentEditText = autoCompleteText;
        this.contentGroup = group;
        this.main = coordinatorLayout2;
        this.sendButton = appCompatTextView4;
        this.starButtons = starButtons;
    }

    public static SearchReviewBinding bind(View view) {
        // i2 starts at the first ID and is reassigned before each later lookup. If, say, the first
        // four lookups succeed and the fifth returns null, control skips every nested block and
        // the throw reports the fifth ID's resource name.
        int i2 = 2131361936;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131361936);
        // str holds the message prefix and is used only on the failure path below.
        String str = "Missing required view with ID: ";
        if (appCompatTextView != null) {
            i2 = 2131361937;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(2131361937);
            if (appCompatTextView2 != null) {
                i2 = 2131362000;
                SelectableTextView selectableTextView = (SelectableTextView) view.findViewById(2131362000);
                if (selectableTextView != null) {
                    i2 = 2131362001;
                    SelectableTextView selectableTextView2 = (SelectableTextView) view.findViewById(2131362001);
                    if (selectableTextView2 != null) {
                        i2 = 2131362002;
                        SelectableTextView selectableTextView3 = (SelectableTextView) view.findViewById(2131362002);
                        if (selectableTextView3 != null) {
                            i2 = 2131362003;
                            SelectableTextView selectableTextView4 = (SelectableTextView) view.findViewById(2131362003);
                            if (selectableTextView4 != null) {
                                i2 = 2131362004;
                                SelectableTextView selectableTextView5 = (SelectableTextView) view.findViewById(2131362004);
                                if (selectableTextView5 != null) {
                                    i2 = 2131362006;
                                    GridLayout gridLayout = (GridLayout) view.findViewById(2131362006);
                                    if (gridLayout != null) {
                                        i2 = 2131362020;
                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(2131362020);
                                        if (appCompatTextView3 != null) {
                                            i2 = 2131362025;
                                            AutoCompleteText autoCompleteText = (AutoCompleteText) view.findViewById(2131362025);
                                            if (autoCompleteText != null) {
                                                i2 = 2131362026;
                                                TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(2131362026);
                                                if (textInputLayout != null) {
                                                    i2 = 2131362046;
                                                    Group group = (Group) view.findViewById(2131362046);
                                                    if (group != null) {
                                                        // The root is cast only after the first twelve
                                                        // children are found, so a root that is not a
                                                        // CoordinatorLayout still runs those lookups before
                                                        // throwing ClassCastException.
                                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                                        i2 = 2131362714;
                                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(2131362714);
                                                        if (appCompatTextView4 != null) {
                                                            i2 = 2131362756;
                                                            StarButtons starButtons = (StarButtons) view.findViewById(2131362756);
                                                            if (starButtons != null) {
                                                                // The arguments follow the constructor's positional
                                                                // order exactly. Several parameters share a type, so
                                                                // a reordering would compile yet bind the wrong
                                                                // view; swapping two SelectableTextViews, for
                                                                // example, would swap the choices.
                                                                return new SearchReviewBinding(coordinatorLayout, appCompatTextView, appCompatTextView2, selectableTextView, selectableTextView2, selectableTextView3, selectableTextView4, selectableTextView5, gridLayout, appCompatTextView3, autoCompleteText, textInputLayout, group, coordinatorLayout, appCompatTextView4, starButtons);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup. getResourceName turns i2 into the resource's full name,
        // and it throws Resources.NotFoundException if the ID has no name.
        Resources resources = view.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(resources.getResourceName(i2));
        throw new NullPointerException(sb.toString());
    }

    public static SearchReviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed only to build layout params. Attaching is done separately by
        // addView when z is true, which then requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(2131558463, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public CoordinatorLayout getRoot() {
        return this.a;
    }
}
