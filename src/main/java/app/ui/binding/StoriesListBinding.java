/*
 * Binds a LinearLayout screen holding an icon image, a RecyclerView and a Title label, all stored
 * as public fields. inflate builds the layout detached, attaches it when z is true and then calls
 * bind, which needs all three children present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.oscar.ui.labels.stories.Title;

public final class StoriesListBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatImageView iconImage;
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final Title sectorView;

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public StoriesListBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, RecyclerView recyclerView, Title title) {
        this.rootView = linearLayout;
        this.iconImage = appCompatImageView;
        this.recyclerView = recyclerView;
        this.sectorView = title;
    }

    public static StoriesListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false gives the view the parent's layout parameters.
        // With z true, viewGroup must be non-null for the addView call.
        View inflate = layoutInflater.inflate(2131558627, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static StoriesListBinding bind(View view) {
        // i is updated before each lookup so the failure message names whichever child was null
        // first.
        int i = 2131361913;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(2131361913);
        if (appCompatImageView != null) {
            i = 2131362628;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(2131362628);
            if (recyclerView != null) {
                i = 2131362706;
                Title title = (Title) view.findViewById(2131362706);
                if (title != null) {
                    // Reached only after all three lookups succeed; the root is then cast to
                    // LinearLayout.
                    return new StoriesListBinding((LinearLayout) view, appCompatImageView, recyclerView, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
