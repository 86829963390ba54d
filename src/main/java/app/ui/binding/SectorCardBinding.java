/*
 * Binds a RelativeLayout root containing a LinearLayout, a MaterialCardView, a SectorTag and a
 * text view. There is no inflate here, so callers inflate the layout and pass its root to bind.
 * bind resolves the four IDs in order and throws naming the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.sectors.SectorTag;
import com.google.android.material.card.MaterialCardView;

public final class SectorCardBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout container;

    public final MaterialCardView cardView;

    public final SectorTag sectorTag;

    public final AppCompatTextView sectorTextView;

    private final RelativeLayout rootView;

    /**
     * The SectorTag found under sector_tag arrives as imageView and is stored in sectorTag. The
     * text view from sector_title_view becomes sectorTextView.
     */
    public SectorCardBinding(RelativeLayout rootView, LinearLayout containedView,
        MaterialCardView materialCardView, SectorTag imageView, AppCompatTextView textView) {
        this.container = containedView;
        this.cardView = materialCardView;
        this.sectorTag = imageView;
        this.sectorTextView = textView;
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SectorCardBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.container;
            LinearLayout containedView = rootView.findViewById(R.id.container);
            if (containedView != null) {
                id = R.id.sector_card_view;
                MaterialCardView materialCardView = rootView.findViewById(R.id.sector_card_view);
                if (materialCardView != null) {
                    id = R.id.sector_tag;
                    SectorTag imageView = rootView.findViewById(R.id.sector_tag);
                    if (imageView != null) {
                        id = R.id.sector_title_view;
                        AppCompatTextView textView = rootView.findViewById(R.id.sector_title_view);
                        if (textView != null) {
                            // The root is cast last. A root that is not a RelativeLayout is caught
                            // only after all four children are found.
                            return new SectorCardBinding((RelativeLayout) rootView, containedView, materialCardView,
                                    imageView, textView);
                        }
                    }
                }
            }
        }
        // For example, with container and sector_card_view present but sector_tag missing, the
        // message names sector_tag and sector_title_view is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
