package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Simple text only view binding.
 */
public final class TextOnlyBinding implements e.e0.a {

    public final AppCompatTextView text;

    public TextOnlyBinding(AppCompatTextView rootView, AppCompatTextView text) {
        this.text = text;
    }

    /**
     * The root is itself the text view, so no child lookup can fail. Any root that is not an
     * AppCompatTextView throws ClassCastException.
     */
    public static TextOnlyBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AppCompatTextView textOnly = (AppCompatTextView) rootView;

        return new TextOnlyBinding((AppCompatTextView) rootView, textOnly);
    }
}
