/*
 * Binds the image_list layout. inflate creates the tree and passes it to bind, which looks up the
 * image, the lo_overlay frame and the rv_list list in that order and builds the binding from them.
 * The root must be a ConstraintLayout, since bind casts it once all three lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;

public final class ImageListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView image;

    public final RecyclerView recyclerView;

    public ImageListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
            @NonNull FrameLayout panel, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.image = image;
        this.recyclerView = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attachToParent true needs a non-null parent
        // because addView is called on it directly.
        View root = inflater.inflate(R.layout.image_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageListBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so a break leaves the failing id here; with image
        // present but lo_overlay absent, the message names lo_overlay.
        int id;
        missingId: {
            id = R.id.image;
            AppCompatImageView image = rootView.findViewById(R.id.image);
            if (image == null) {
                break missingId;
            }
            id = R.id.lo_overlay;
            FrameLayout panel = rootView.findViewById(R.id.lo_overlay);
            if (panel == null) {
                break missingId;
            }
            id = R.id.rv_list;
            RecyclerView list = rootView.findViewById(R.id.rv_list);
            if (list == null) {
                break missingId;
            }
            // The cast happens only after every child is found, so a missing child is reported
            // before a wrong root type.
            return new ImageListBinding((ConstraintLayout) rootView, image, panel, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
