/*
 * Binds a constraint-layout screen made of an image, a RecyclerView, a title text and an inner
 * constraint layout. inflate creates the tree and delegates to bind. bind requires all four
 * children before the constructor stores them with the root in public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScreenBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout content;

    public final AppCompatImageView image;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleTextView;

    public RecyclerScreenBinding(ConstraintLayout rootView, AppCompatImageView image, RecyclerView recyclerView, AppCompatTextView title, ConstraintLayout content) {
        this.rootView = rootView;
        this.content = content;
        this.image = image;
        this.recyclerView = recyclerView;
        this.titleTextView = title;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so layout params still come from parent, then adds the root when
     * attachToParent is true, which needs a non-null parent. The add happens before bind, so a
     * bind failure leaves the view in parent.
     */
    public static RecyclerScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558623, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the four children in order, setting id first each time. The exception therefore
     * names the first absent view, and the root is cast only once all are found.
     */
    public static RecyclerScreenBinding bind(View rootView) {
        int id = 2131361913;
        AppCompatImageView image = (AppCompatImageView) rootView.findViewById(2131361913);
        if (image != null) {
            id = 2131362628;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(2131362628);
            if (recyclerView != null) {
                id = 2131362857;
                AppCompatTextView title = (AppCompatTextView) rootView.findViewById(2131362857);
                if (title != null) {
                    id = 2131362863;
                    ConstraintLayout content = (ConstraintLayout) rootView.findViewById(2131362863);
                    if (content != null) {
                        return new RecyclerScreenBinding((ConstraintLayout) rootView, image, recyclerView, title, content);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
