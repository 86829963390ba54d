/*
 * Binds an existing view tree whose root is a MaterialCardView; there is no inflate, so callers
 * pass an already built tree to bind. bind resolves six children by id in order and throws a
 * NullPointerException naming the first missing one. Otherwise it casts the root and builds the
 * binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.image.LogoUniverse;
import com.capgemini.oscar.ui.labels.stories.Label;
import com.capgemini.oscar.ui.sectors.MultiSectorView;
import com.google.android.material.card.MaterialCardView;

public final class SectorCardBinding3 implements ViewBinding {
    private final MaterialCardView rootView;

    /**
     * Holds the Label under label_card_title.
     */
    public final Label titleLabel;

    /**
     * Holds the LogoUniverse found under the icon id.
     */
    public final LogoUniverse logo;

    /**
     * Holds the MultiSectorView under logo_sectors.
     */
    public final MultiSectorView sectorView;

    public final Label subtitleLabel;

    /**
     * content and tag are required arguments, matching the checks in bind that both ids exist.
     */
    public SectorCardBinding3(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout content,
            @NonNull Label titleLabel, @NonNull LogoUniverse logo, @NonNull MultiSectorView sectorView,
            @NonNull Label subtitleLabel, @NonNull AppCompatTextView tag) {
        this.rootView = rootView;
        this.titleLabel = titleLabel;
        this.logo = logo;
        this.sectorView = sectorView;
        this.subtitleLabel = subtitleLabel;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SectorCardBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sector_content;
            ConstraintLayout content = rootView.findViewById(R.id.sector_content);
            if (content == null) {
                break missingId;
            }
            id = R.id.label_card_title;
            Label titleLabel = rootView.findViewById(R.id.label_card_title);
            if (titleLabel == null) {
                break missingId;
            }
            // Fully qualified form of the same R class used for the other ids.
            id = com.capgemini.oscar.R.id.icon;
            LogoUniverse logo = rootView.findViewById(com.capgemini.oscar.R.id.icon);
            if (logo == null) {
                break missingId;
            }
            id = R.id.logo_sectors;
            MultiSectorView sectorView = rootView.findViewById(R.id.logo_sectors);
            if (sectorView == null) {
                break missingId;
            }
            id = R.id.label_card_subtitle;
            Label subtitleLabel = rootView.findViewById(R.id.label_card_subtitle);
            if (subtitleLabel == null) {
                break missingId;
            }
            id = R.id.tag;
            // Lookup order decides which id is reported: with both label_card_subtitle and tag
            // absent, the message names label_card_subtitle.
            AppCompatTextView tag = rootView.findViewById(R.id.tag);
            if (tag == null) {
                break missingId;
            }
            // The cast runs only after all six lookups succeed.
            return new SectorCardBinding3((MaterialCardView) rootView, content, titleLabel, logo, sectorView, subtitleLabel, tag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
