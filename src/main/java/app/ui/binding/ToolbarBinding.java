/*
 * Binds a toolbar layout with a CoordinatorLayout root: inflate produces the tree without
 * attaching it, adds it to the parent on request, and bind looks up seven views by id, failing
 * with the resource name of the first absent one. After binding, callers reach the root, the icon
 * and the subtitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.collapsingtoolbar.CustomToolBar;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Set from the view with id toolbar_icon; the view under toolbar_image is a separate lookup.
     */
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView subtitle;

    public ToolbarBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView icon,
            @NonNull AppCompatImageView toolbarBackground, @NonNull AppCompatImageView toolbarIcon,
            @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView titleExtended,
            @NonNull AppCompatTextView title, @NonNull CustomToolBar toolBar) {
        this.rootView = rootView;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent combined with attachToParent true throws at addView.
     */
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Checks run icon, background, image, subtitle, toolbar_title, title, toolbar; a layout
        // lacking both toolbar_subtitle and toolbar fails naming toolbar_subtitle.
        missingId: {
            id = R.id.toolbar_icon;
            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.toolbar_background;
            AppCompatImageView toolbarBackground = rootView.findViewById(id);
            if (toolbarBackground == null) {
                break missingId;
            }

            id = R.id.toolbar_image;
            AppCompatImageView toolbarIcon = rootView.findViewById(id);
            if (toolbarIcon == null) {
                break missingId;
            }

            id = R.id.toolbar_subtitle;
            AppCompatTextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            // The views under toolbar_title and title are distinct lookups and both must exist; a
            // view of another class under either id throws ClassCastException at assignment.
            id = R.id.toolbar_title;
            AppCompatTextView titleExtended = rootView.findViewById(id);
            if (titleExtended == null) {
                break missingId;
            }

            id = com.capgemini.oscar.R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolBar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            // The CoordinatorLayout cast happens only once every lookup has succeeded.
            return new ToolbarBinding((CoordinatorLayout) rootView, icon, toolbarBackground,
                    toolbarIcon, subtitle, titleExtended, title, toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // This path raises NullPointerException while a wrong root type raises ClassCastException,
        // so callers can tell a missing id from a root of the wrong type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
