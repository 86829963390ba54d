/*
 * Binds a results list layout rooted in a ConstraintLayout: inflate builds the view tree, and bind
 * looks up two text views, an image view and a RecyclerView by id, throwing with the name of the
 * first id it cannot find. The single-argument inflate creates a tree with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ResultsListBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView bookingHeaderText;

    public final AppCompatImageView imageView;

    public final AppCompatTextView footerText;

    public final RecyclerView recyclerView;

    /**
     * The rootLayout parameter receives the same view as rootView from bind and is not stored.
     */
    public ResultsListBinding(ConstraintLayout rootView,
        AppCompatTextView textView, AppCompatImageView imageView,
        AppCompatTextView titleView, ConstraintLayout rootLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bookingHeaderText = textView;
        this.imageView = imageView;
        this.footerText = titleView;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the tree gets no layout parameters from a parent and is
     * never attached.
     */
    public static ResultsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResultsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // The parent is passed with attach false so the returned view is the layout root; it is
        // added to parent only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(2131558428, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResultsListBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131361932;
            AppCompatTextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = 2131362020;
            AppCompatImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362273;
            AppCompatTextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException before the RecyclerView is checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = 2131362628;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ResultsListBinding(rootLayout, textView, imageView, titleView, rootLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
