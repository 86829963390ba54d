/*
 * Binds the list_tool_bar layout, a ConstraintLayout root with an image, a RecyclerView and a
 * CustomToolBar. inflate builds the tree and calls bind, which finds the three children in order
 * and builds the binding. If a child is missing, bind throws a NullPointerException with the
 * resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.collapsingtoolbar.CustomToolBar;

public final class ToolBarListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView icon;

    public final RecyclerView recyclerView;

    /**
     * Holds the CustomToolBar found under lo_toolbar.
     */
    public final CustomToolBar toolBar;

    public ToolBarListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
            @NonNull RecyclerView list, @NonNull CustomToolBar toolBar) {
        this.rootView = rootView;
        this.icon = icon;
        this.recyclerView = list;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolBarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflate; the parent must be non-null when attachToParent is true, as addView is
        // called on it.
        View root = inflater.inflate(R.layout.list_tool_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolBarListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            AppCompatImageView icon = rootView.findViewById(R.id.image);
            if (icon == null) {
                break missingId;
            }
            id = R.id.rv_list;
            RecyclerView list = rootView.findViewById(R.id.rv_list);
            if (list == null) {
                break missingId;
            }
            id = R.id.lo_toolbar;
            // The view under lo_toolbar must be a CustomToolBar here, whereas the recycler_panel
            // binding reads that id as a ConstraintLayout.
            CustomToolBar toolBar = rootView.findViewById(R.id.lo_toolbar);
            if (toolBar == null) {
                break missingId;
            }
            return new ToolBarListBinding((ConstraintLayout) rootView, icon, list, toolBar);
        }
        // Only reached through a break; id then holds the last id tried, for example rv_list when
        // image exists but the list does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
