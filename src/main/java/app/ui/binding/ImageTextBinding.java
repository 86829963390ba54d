/*
 * Binds a LinearLayout root holding an image and a text view. Callers inflate the layout
 * themselves and pass its root to bind, which requires both children by ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.capgemini.oscar.R;

/**
 * Holds copy_image_view and text_view and their LinearLayout root.
 */
public final class ImageTextBinding implements androidx.viewbinding.ViewBinding {

    public final AppCompatImageView icon;

    public final AppCompatTextView folderTextView;

    private final LinearLayout rootView;

    /**
     * copyImageView is stored as icon and textView as folderTextView.
     */
    public ImageTextBinding(LinearLayout rootView, AppCompatImageView copyImageView, AppCompatTextView textView) {
        this.icon = copyImageView;
        this.folderTextView = textView;
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * If copy_image_view is missing, text_view is never looked up and the message names
     * copy_image_view. The LinearLayout cast happens only after both children are found.
     */
    public static ImageTextBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.copy_image_view;
            AppCompatImageView copyImageView = rootView.findViewById(R.id.copy_image_view);
            if (copyImageView != null) {
                id = R.id.text_view;
                AppCompatTextView textView = rootView.findViewById(R.id.text_view);
                if (textView != null) {
                    return new ImageTextBinding((LinearLayout) rootView, copyImageView, textView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
