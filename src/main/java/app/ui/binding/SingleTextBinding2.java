/*
 * Binds a layout whose root is itself the text view, so no child lookups are needed.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class SingleTextBinding2 implements androidx.viewbinding.ViewBinding {
    public final AppCompatTextView newsTitleTextView;

    private final AppCompatTextView rootView;

    public SingleTextBinding2(AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.newsTitleTextView = appCompatTextView2;
        this.rootView = appCompatTextView;
    }

    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    public static SingleTextBinding2 bind(View view) {
        // A null view throws NullPointerException with the message rootView. Otherwise the same
        // view is passed as both root and newsTitleTextView, so the two are one object.
        if (view != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) view;
            return new SingleTextBinding2(appCompatTextView, appCompatTextView);
        }
        throw new NullPointerException("rootView");
    }
}
