/*
 * Binds an information card: a MaterialCardView root with two InformationView children, a Label, a
 * ConstraintLayout, two text views and a MultiSectorView. Callers inflate the card themselves.
 * bind looks up the seven children in a fixed order, stops at the first missing one and throws
 * naming it; otherwise it passes them positionally to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.labels.common.InformationView;
import com.capgemini.oscar.ui.labels.stories.Label;
import com.capgemini.oscar.ui.sectors.MultiSectorView;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of an information card whose root must be a MaterialCardView.
 */
public final class InformationBinding implements androidx.viewbinding.ViewBinding {

    public final InformationView informationView;

    public final Label clientLabel;

    public final InformationView secondInformation;

    public final AppCompatTextView newsTitleTextView;

    public final AppCompatTextView industryTextView;

    public final MultiSectorView multiSectorView;

    private final MaterialCardView rootView;

    /**
     * Fields are named by role rather than by ID. divider becomes newsTitleTextView, title_view
     * becomes industryTextView and notificationWithShadowCardView becomes secondInformation.
     */
    public InformationBinding(MaterialCardView rootView, InformationView cardView, Label subtitle,
        ConstraintLayout roundCheckBox, InformationView notificationWithShadowCardView, AppCompatTextView divider,
                              AppCompatTextView labelCancelView, MultiSectorView sectorTags) {
        this.informationView = cardView;
        this.clientLabel = subtitle;
        this.secondInformation = notificationWithShadowCardView;
        this.newsTitleTextView = divider;
        this.industryTextView = labelCancelView;
        this.multiSectorView = sectorTags;
        this.rootView = rootView;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static InformationBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.cardView;
            InformationView cardView = rootView.findViewById(R.id.cardView);
            if (cardView != null) {
                id = R.id.subtitle;
                Label subtitle = rootView.findViewById(R.id.subtitle);
                if (subtitle != null) {
                    // This ConstraintLayout is required: bind stops here if it is missing, even
                    // though no field exposes it.
                    id = R.id.notifications_label_layour;
                    ConstraintLayout roundCheckBox = rootView.findViewById(R.id.notifications_label_layour);
                    if (roundCheckBox != null) {
                        id = R.id.notificationWithShadowCardView;
                        InformationView notificationWithShadowCardView = rootView.findViewById(
                                R.id.notificationWithShadowCardView);
                        if (notificationWithShadowCardView != null) {
                            id = R.id.divider;
                            AppCompatTextView divider = rootView.findViewById(R.id.divider);
                            if (divider != null) {
                                // findViewById returns the first view with this ID met while
                                // walking the tree under the root. A nested layout that reuses
                                // title_view and comes earlier in that walk would be matched
                                // instead.
                                id = R.id.title_view;
                                AppCompatTextView labelCancelView = rootView.findViewById(R.id.title_view);
                                if (labelCancelView != null) {
                                    id = R.id.sector_tags;
                                    MultiSectorView sectorTags = rootView.findViewById(R.id.sector_tags);
                                    if (sectorTags != null) {
                                        // The root is cast to MaterialCardView only after all
                                        // seven lookups succeed, so a wrong root type is never
                                        // reported as a missing view.
                                        return new InformationBinding((MaterialCardView) rootView, cardView, subtitle,
                                                roundCheckBox, notificationWithShadowCardView, divider, labelCancelView,
                                                sectorTags);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with cardView and subtitle found but the label layout absent, id is
        // R.id.notifications_label_layour and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
