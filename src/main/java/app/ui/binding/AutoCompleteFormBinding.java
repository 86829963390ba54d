/*
 * Exposes the views of an inflated form layout as public final fields. A caller either calls
 * inflate, which inflates the layout and hands the new tree to bind, or passes an existing tree
 * straight to bind. bind finds every required child by id and calls the constructor only once all
 * are non-null, so a binding made through bind starts with no null fields. The fields are set once
 * in the constructor and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.autocomplete.AutoCompleteText;
import com.capgemini.oscar.ui.collapsingtoolbar.CustomToolBar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * AutoComplete binding.
 */
public final class AutoCompleteFormBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Root of the bound tree: the same object passed to bind, cast to LinearLayout. getRoot
     * returns it.
     */
    public final LinearLayout rootView;

    public final AutoCompleteText commentEditText;

    public final TextView nextButton;

    public final AppCompatTextView subtitleTextView;

    public final AppCompatImageView icon;

    public final TextInputLayout commentInputLayout;

    public final AppCompatTextView newsTitleTextView;

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Searches for the children in a fixed order and stores each id in id before its lookup. When
     * a lookup returns null, the exception below names that first missing id and no later id is
     * searched. If the root is not a LinearLayout, the cast throws ClassCastException, but only
     * after every child has been found.
     */
    public static AutoCompleteFormBinding bind(View rootView) {
        int id = 2131362020;
        AppCompatImageView icon = rootView.findViewById(id);
        if (icon != null) {
            id = 2131362025;
            AutoCompleteText autoComplete = rootView.findViewById(id);
            if (autoComplete != null) {
                id = 2131362026;
                TextInputLayout inputLayout = rootView.findViewById(id);
                if (inputLayout != null) {
                    // The id is assigned inside the call, so the error message still names this
                    // view when it is absent.
                    View loadingView = rootView.findViewById(id = 2131362410);
                    if (loadingView != null) {
                        // The loading view is wrapped in its own nested binding. Any exception
                        // thrown by AnimationBinding.bind passes straight out of this method.
                        AnimationBinding loading = AnimationBinding.bind(loadingView);
                        id = 2131362432;
                        ConstraintLayout contentLayout = rootView.findViewById(id);
                        if (contentLayout != null) {
                            id = 2131362526;
                            AppCompatTextView label = rootView.findViewById(id);
                            if (label != null) {
                                id = 2131362529;
                                TextView helperText = rootView.findViewById(id);
                                if (helperText != null) {
                                    id = 2131362778;
                                    AppCompatTextView errorText = rootView.findViewById(id);
                                    if (errorText != null) {
                                        id = 2131362863;
                                        CustomToolBar toolbar = rootView.findViewById(id);
                                        if (toolbar != null) {
                                            return new AutoCompleteFormBinding((LinearLayout) rootView, icon, autoComplete, inputLayout, loading, contentLayout, label, helperText, errorText, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup above returned null. At that point id holds that lookup's id,
        // and getResourceName turns it into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false, so layout params are still generated from parent, and then
     * adds the root itself when attachToParent is true. In that case parent must be non-null.
     * Because addView runs before bind, a bind failure leaves the view already added to parent.
     */
    public static AutoCompleteFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558593, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public AutoCompleteFormBinding(
            LinearLayout rootView,
            AppCompatImageView icon,
            AutoCompleteText autoComplete,
            TextInputLayout inputLayout,
            AnimationBinding loading,
            ConstraintLayout contentLayout,
            AppCompatTextView label,
            TextView helperText,
            AppCompatTextView errorText,
            CustomToolBar toolbar
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.commentEditText = autoComplete;
        this.commentInputLayout = inputLayout;
        this.newsTitleTextView = label;
        this.nextButton = helperText;
        this.subtitleTextView = errorText;
    }
}
