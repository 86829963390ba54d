/*
 * Binds a label layout rooted in a FrameLayout: bind finds the icon and text views by id, fails on
 * the first one absent, and keeps the root and the text view for callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;

public final class LabelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the view found under label_text.
     */
    @NonNull
    public final AppCompatTextView label;

    public LabelBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView labelIcon,
            @NonNull AppCompatTextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.label_icon;
            AppCompatImageView labelIcon = rootView.findViewById(id);
            if (labelIcon == null) {
                break missingId;
            }

            id = R.id.label_text;
            AppCompatTextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            // The root cast comes last, so a missing child id is reported before a root of the
            // wrong type raises ClassCastException.
            return new LabelBinding((FrameLayout) rootView, labelIcon, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
