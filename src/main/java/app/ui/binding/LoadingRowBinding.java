/*
 * Binds the loading_row layout, a LinearLayout root holding an icon, a text view and a progress
 * bar. inflate creates the tree and defers to bind, which finds the three children in order. It
 * fails with a NullPointerException naming the first missing id, and otherwise casts the root and
 * builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;

public final class LoadingRowBinding implements ViewBinding {
    /**
     * Private, unlike the child fields; callers reach the root through getRoot.
     */
    private final LinearLayout rootView;

    public final AppCompatImageView icon;

    /**
     * Holds the view under lb_message.
     */
    public final AppCompatTextView interviewPlayLabel;

    /**
     * Holds the ProgressBar under lo_progress.
     */
    public final ProgressBar loadingView;

    public LoadingRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView text, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.icon = icon;
        this.interviewPlayLabel = text;
        this.loadingView = progress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; adding to the parent is a separate step, so a null parent is allowed
        // only when attachToParent is false.
        View root = inflater.inflate(R.layout.loading_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loading_image;
            AppCompatImageView icon = rootView.findViewById(R.id.loading_image);
            if (icon == null) {
                break missingId;
            }
            id = R.id.lb_message;
            AppCompatTextView text = rootView.findViewById(R.id.lb_message);
            if (text == null) {
                break missingId;
            }
            id = R.id.lo_progress;
            // The same lo_progress id is also looked up in the progress_card binding; findViewById
            // only searches this root and its descendants.
            ProgressBar progress = rootView.findViewById(R.id.lo_progress);
            if (progress == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails here with ClassCastException, after all
            // children have been found.
            return new LoadingRowBinding((LinearLayout) rootView, icon, text, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
