/*
 * Binds the recycler_frame layout, a FrameLayout root with one RecyclerView under the list id.
 * inflate builds the tree, and bind looks up the list, throwing a NullPointerException with its
 * resource name when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;

public final class RecyclerFrameBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RecyclerView list;

    public RecyclerFrameBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.recycler_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerFrameBinding bind(@NonNull View rootView) {
        // With a single lookup there is no labelled block; id is kept only to build the error
        // message.
        int id = R.id.list;
        RecyclerView list = rootView.findViewById(R.id.list);
        if (list == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root type is checked by this cast only after the list is found.
        return new RecyclerFrameBinding((FrameLayout) rootView, list);
    }
}
