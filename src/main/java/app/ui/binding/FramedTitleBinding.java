/*
 * Binds a FrameLayout root that holds a title text view and an inner FrameLayout container. bind
 * requires both children by id before it constructs the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class FramedTitleBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout container;

    public final AppCompatTextView label;

    private final FrameLayout rootView;

    public FramedTitleBinding(FrameLayout rootView, AppCompatTextView title, FrameLayout container) {
        this.container = container;
        this.label = title;
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Finds the title and then the container, updating id before each lookup, so the exception
     * names whichever is absent first. A root that is not a FrameLayout fails the cast with
     * ClassCastException.
     */
    public static FramedTitleBinding bind(View rootView) {
        int id = 2131362383;
        AppCompatTextView title = (AppCompatTextView) rootView.findViewById(2131362383);
        if (title != null) {
            id = 2131362789;
            FrameLayout container = (FrameLayout) rootView.findViewById(2131362789);
            if (container != null) {
                return new FramedTitleBinding((FrameLayout) rootView, title, container);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
