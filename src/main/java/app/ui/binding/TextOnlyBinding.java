/*
 * Binds a layout that consists of a single AppCompatTextView, with the root itself serving as the
 * text view.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Simple text only view binding.
 */
public final class TextOnlyBinding implements androidx.viewbinding.ViewBinding {

    public final AppCompatTextView newsTitleTextView;

    private final AppCompatTextView rootView;

    public TextOnlyBinding(AppCompatTextView rootView, AppCompatTextView text) {
        this.newsTitleTextView = text;
        this.rootView = rootView;
    }

    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    public static TextOnlyBinding bind(View rootView) {
        // Rejects null explicitly, because no child lookup exists that would otherwise fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException. rootView and newsTitleTextView end
        // up as the same object.
        AppCompatTextView textOnly = (AppCompatTextView) rootView;

        return new TextOnlyBinding((AppCompatTextView) rootView, textOnly);
    }
}
