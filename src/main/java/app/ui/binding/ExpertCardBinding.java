/*
 * Binds a card laid out as a MaterialCardView holding an ExpertPicture, three text views, a
 * LinearLayout and two ExpertPinInformation views. There is no inflate here, so callers inflate
 * the layout themselves and pass its root to bind. bind requires all seven children and exposes
 * six of them plus the card root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.expert.ExpertPicture;
import com.capgemini.oscar.ui.expert.ExpertPinInformation;
import com.google.android.material.card.MaterialCardView;

public final class ExpertCardBinding implements androidx.viewbinding.ViewBinding {

    public final ExpertPicture expertPicture;

    public final AppCompatTextView expertJob;

    public final AppCompatTextView expertName;

    public final AppCompatTextView expertOffer;

    public final ExpertPinInformation pinInformation;

    public final ExpertPinInformation secondPinInformation;

    private final MaterialCardView rootView;

    /**
     * Mapping is positional: subtitleView becomes expertJob, containedView becomes expertName and
     * linearContainer becomes expertOffer. All three are text views, so swapping these arguments
     * still compiles but puts text in a different view.
     */
    public ExpertCardBinding(MaterialCardView rootView, MaterialCardView cardView, ExpertPicture textView,
        AppCompatTextView subtitleView, AppCompatTextView containedView, AppCompatTextView linearContainer,
        LinearLayout imageView, ExpertPinInformation appTitle, ExpertPinInformation textViewTitle) {
        this.expertPicture = textView;
        this.expertJob = subtitleView;
        this.expertName = containedView;
        this.expertOffer = linearContainer;
        this.pinInformation = appTitle;
        this.secondPinInformation = textViewTitle;
        this.rootView = rootView;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ExpertCardBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The cast runs before any lookup. A root that is not a MaterialCardView throws
            // ClassCastException before any missing child is reported.
            MaterialCardView cardView = (MaterialCardView) rootView;

            id = R.id.expert_picture;
            ExpertPicture textView = rootView.findViewById(R.id.expert_picture);
            if (textView != null) {
                id = R.id.subtitle_view;
                AppCompatTextView subtitleView = rootView.findViewById(R.id.subtitle_view);
                if (subtitleView != null) {
                    id = R.id.containedView;
                    AppCompatTextView containedView = rootView.findViewById(R.id.containedView);
                    if (containedView != null) {
                        id = R.id.linearContainer;
                        AppCompatTextView linearContainer = rootView.findViewById(R.id.linearContainer);
                        if (linearContainer != null) {
                            // bind fails if expert_info_layout is absent, even though no field
                            // holds that LinearLayout.
                            id = R.id.expert_info_layout;
                            LinearLayout imageView = rootView.findViewById(R.id.expert_info_layout);
                            if (imageView != null) {
                                id = R.id.app_title_view;
                                ExpertPinInformation appTitle = rootView.findViewById(R.id.app_title_view);
                                if (appTitle != null) {
                                    id = R.id.app_title_subtitle_view;
                                    ExpertPinInformation textViewTitle = rootView.findViewById(R.id.app_title_subtitle_view);
                                    if (textViewTitle != null) {
                                        return new ExpertCardBinding(cardView, cardView, textView, subtitleView, containedView, linearContainer, imageView, appTitle, textViewTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with the first five children found and app_title_view absent, id is
        // R.id.app_title_view and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
