/*
 * Binds an existing LinearLayout holding two text views: bind looks each one up by id and throws
 * NullPointerException naming the first one missing. There is no inflate method, so callers must
 * supply an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class ListItemPairBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatTextView newsTitleTextView;

    public final AppCompatTextView subtitleTextView;

    private final LinearLayout rootView;

    /**
     * The first label is stored as newsTitleTextView and the second as subtitleTextView.
     */
    public ListItemPairBinding(LinearLayout rootView, AppCompatTextView firstLabel,
        AppCompatTextView secondLabel) {
        this.newsTitleTextView = firstLabel;
        this.subtitleTextView = secondLabel;
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListItemPairBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131362526;
            AppCompatTextView firstLabel = rootView.findViewById(id);
            if (firstLabel == null) {
                break missingId;
            }

            id = 2131362778;
            AppCompatTextView secondLabel = rootView.findViewById(id);
            if (secondLabel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout; it runs only
            // after both lookups succeed.
            return new ListItemPairBinding((LinearLayout) rootView, firstLabel, secondLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
