/*
 * Wraps an already inflated layout whose root is a ConstraintLayout, giving typed access to a
 * count view and a text view. The only entry point is bind. It looks up three child views by ID
 * and stops at the first one that is absent, reporting that view's resource name in a
 * NullPointerException. On success it hands the found views to the constructor, which keeps the
 * count view, the text view and the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.labels.industries.ImperativeCountView;

public final class ImperativeCountBinding implements androidx.viewbinding.ViewBinding {

    public final ImperativeCountView countView;

    public final AppCompatTextView descriptionLabel;

    private final ConstraintLayout rootView;

    public ImperativeCountBinding(ConstraintLayout rootView, ConstraintLayout layout,
            ImperativeCountView countView, AppCompatTextView text, AppCompatImageView icon) {
        this.countView = countView;
        this.descriptionLabel = text;
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImperativeCountBinding bind(View rootView) {
              int id;
        missingId:
        {
            // The cast runs before any lookup, so a root of another type fails with
            // ClassCastException before a missing ID can be reported.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = 2131362069;
            ImperativeCountView countView = rootView.findViewById(id);
            if (countView == null) {
                break missingId;
            }

            id = 2131362111;
            AppCompatTextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = 2131362345;
            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            return new ImperativeCountBinding((ConstraintLayout) rootView, layout, countView, text,
                    icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
