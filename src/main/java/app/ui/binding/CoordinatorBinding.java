/*
 * Binds the coordinator layout: a CoordinatorLayout root that must contain a FrameLayout with ID
 * innerContainer. mainCoordinator and rootView end up as the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.capgemini.oscar.R;

public final class CoordinatorBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    public final CoordinatorLayout mainCoordinator;

    public CoordinatorBinding(CoordinatorLayout rootView, FrameLayout innerContainer, CoordinatorLayout containedView) {
        this.rootView = rootView;
        this.mainCoordinator = containedView;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and never attaches the result.
     */
    public static CoordinatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it directly.
     */
    public static CoordinatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.coordinator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoordinatorBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Here id is set only after the lookup fails, which is enough because the success path
            // returns. The root is cast only once innerContainer has been found.
            FrameLayout innerContainer = rootView.findViewById(R.id.innerContainer);
            if (innerContainer != null) {
                CoordinatorLayout containedView = (CoordinatorLayout) rootView;
                return new CoordinatorBinding(containedView, innerContainer, containedView);
            }

            id = R.id.innerContainer;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
