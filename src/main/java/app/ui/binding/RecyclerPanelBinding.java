/*
 * Binds the recycler_panel layout, a LinearLayout root holding an image, a RecyclerView, a
 * caption, a toolbar layout and a second image. inflate builds and optionally attaches the tree.
 * bind then resolves the five children in order and builds the binding, or throws a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;

public final class RecyclerPanelBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatImageView icon;

    public final RecyclerView recyclerView;

    /**
     * Holds the view under lb_caption.
     */
    public final AppCompatTextView titleTextView;

    /**
     * Holds the ConstraintLayout under lo_toolbar; the list_tool_bar binding reads the same id as
     * a CustomToolBar, so the type depends on which layout was inflated.
     */
    public final ConstraintLayout toolBar;

    /**
     * Holds the image under tv_icon.
     */
    public final AppCompatImageView toolbarImageView;

    /**
     * caption and badge map to titleTextView and toolbarImageView respectively.
     */
    public RecyclerPanelBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
            @NonNull RecyclerView list, @NonNull AppCompatTextView caption, @NonNull ConstraintLayout toolBar,
            @NonNull AppCompatImageView badge) {
        this.rootView = rootView;
        this.icon = icon;
        this.recyclerView = list;
        this.titleTextView = caption;
        this.toolBar = toolBar;
        this.toolbarImageView = badge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.recycler_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View rootView) {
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
            id = R.id.lb_caption;
            AppCompatTextView caption = rootView.findViewById(R.id.lb_caption);
            if (caption == null) {
                break missingId;
            }
            id = R.id.lo_toolbar;
            // The view must be a ConstraintLayout; another type under lo_toolbar throws
            // ClassCastException from the generic lookup rather than the missing-id error.
            ConstraintLayout toolBar = rootView.findViewById(R.id.lo_toolbar);
            if (toolBar == null) {
                break missingId;
            }
            id = R.id.tv_icon;
            AppCompatImageView badge = rootView.findViewById(R.id.tv_icon);
            if (badge == null) {
                break missingId;
            }
            // The root cast follows all five lookups.
            return new RecyclerPanelBinding((LinearLayout) rootView, icon, list, caption, toolBar, badge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
