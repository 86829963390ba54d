/*
 * inflate builds the layout detached and hands its root to bind. bind looks up six children in
 * order: three description text views, an inner FrameLayout, a RecyclerView and a LinearLayout.
 * Any null stops the chain and throws naming that ID. The binding exposes the three text views,
 * the list and the container plus the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.oscar.R;

/**
 * Views of the sector_list_frame layout with a FrameLayout root.
 */
public final class SectorListBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;

    public final AppCompatTextView textView;

    public final AppCompatTextView textViewTitle;

    public final AppCompatTextView textViewDescription;

    public final RecyclerView recylerView;

    public final LinearLayout containedView;

    /**
     * Text views map by position: textView_description goes to textView, textView_description_2 to
     * textViewTitle and textView_description_3 to textViewDescription. mainLayout has no field.
     */
    public SectorListBinding(FrameLayout rootView, AppCompatTextView textView,
        AppCompatTextView textViewTitle, AppCompatTextView textViewDescription,
                              FrameLayout mainLayout, RecyclerView recylerView, LinearLayout containedView) {
        this.rootView = rootView;
        this.textView = textView;
        this.textViewTitle = textViewTitle;
        this.textViewDescription = textViewDescription;
        this.recylerView = recylerView;
        this.containedView = containedView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated detached so bind receives the layout's own root. Because it is attached
     * afterwards through addView, parent must be non-null when attachToParent is true.
     */
    public static SectorListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sector_list_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SectorListBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.textView_description;
            AppCompatTextView textView = rootView.findViewById(R.id.textView_description);
            if (textView != null) {
                id = R.id.textView_description_2;
                AppCompatTextView textViewTitle = rootView.findViewById(R.id.textView_description_2);
                if (textViewTitle != null) {
                    id = R.id.textView_description_3;
                    AppCompatTextView textViewDescription = rootView.findViewById(R.id.textView_description_3);
                    if (textViewDescription != null) {
                        id = R.id.mainLayout;
                        FrameLayout mainLayout = rootView.findViewById(R.id.mainLayout);
                        if (mainLayout != null) {
                            // recycler_view is also looked up by ListScreenBinding. Each lookup
                            // searches only under its own rootView, so each binding finds the list
                            // in its own layout.
                            id = R.id.recycler_view;
                            RecyclerView recylerView = rootView.findViewById(R.id.recycler_view);
                            if (recylerView != null) {
                                id = R.id.sector_list_container;
                                LinearLayout containedView = rootView.findViewById(R.id.sector_list_container);
                                if (containedView != null) {
                                    // The FrameLayout cast happens only after all six lookups
                                    // succeed. A wrong root type therefore throws
                                    // ClassCastException, not the missing-view exception.
                                    return new SectorListBinding((FrameLayout) rootView, textView, textViewTitle,
                                            textViewDescription, mainLayout, recylerView, containedView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
