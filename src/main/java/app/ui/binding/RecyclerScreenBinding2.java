/*
 * Binds a coordinator-layout screen holding an icon, a buttonEditFav text view, a deleteButton
 * text view, a RecyclerView and a ConstraintLayout footer. inflate builds the tree and delegates
 * to bind, which checks the children by id in a fixed order. bind either returns a binding with
 * every field set or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScreenBinding2 implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout footer;
    public final AppCompatImageView icon;
    public final RecyclerView recyclerView;
    public final CoordinatorLayout rootView;
    /**
     * Typed as TextView, so bind accepts any TextView subclass at this id.
     */
    public final TextView deleteButton;
    public final AppCompatTextView buttonEditFav;

    /**
     * Arguments follow bind's lookup order: icon, buttonEditFav, deleteButton, recyclerView,
     * footer. The root comes first and is what getRoot returns.
     */
    public RecyclerScreenBinding2(CoordinatorLayout coordinatorLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, TextView textView, RecyclerView recyclerView, ConstraintLayout constraintLayout) {
        this.rootView = coordinatorLayout;
        this.icon = appCompatImageView;
        this.buttonEditFav = appCompatTextView;
        this.deleteButton = textView;
        this.recyclerView = recyclerView;
        this.footer = constraintLayout;
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * i tracks the id currently being looked up. For example, if the icon and buttonEditFav are
     * found but 2131362099 returns null, i is 2131362099 at the throw and the RecyclerView and
     * footer are never looked up.
     */
    public static RecyclerScreenBinding2 bind(View rootView) {
        View view = rootView;
        int i = 2131361913;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(i);
        if (appCompatImageView != null) {
            i = 2131361956;
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(i);
            if (appCompatTextView != null) {
                i = 2131362099;
                TextView textView = (TextView) view.findViewById(i);
                if (textView != null) {
                    i = 2131362628;
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
                    if (recyclerView != null) {
                        i = 2131362863;
                        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(i);
                        if (constraintLayout != null) {
                            // The root is cast to CoordinatorLayout only once all five children
                            // are present. A different root type then fails with
                            // ClassCastException.
                            return new RecyclerScreenBinding2((CoordinatorLayout) view, appCompatImageView, appCompatTextView, textView, recyclerView, constraintLayout);
                        }
                    }
                }
            }
        }
        // getResourceName turns i into a readable name for the message and needs i to be a defined
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates detached and adds the root to parent only when attachToParent is true, in which
     * case parent must be non-null. bind then rejects a layout that lacks any required child.
     */
    public static RecyclerScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558599, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
