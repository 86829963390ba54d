/*
 * Gives typed access to four Label views and the FrameLayout root of a card layout. bind looks up
 * seven views by ID in a fixed order. The shared id local always holds the ID of the lookup in
 * progress, so when one returns null the break leaves the block and the error names exactly that
 * view. The successful path casts the root to FrameLayout and passes every found view to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.capgemini.oscar.ui.labels.stories.Label;

/**
 * Only the four labels and the root are kept. The card, image and gradient must still be present
 * in the layout for bind to succeed.
 */
public final class LabelCardBinding implements androidx.viewbinding.ViewBinding {

    public final Label clientLabel;

    public final Label descriptionLabel;

    public final Label readMoreButton;

    public final Label titleLabel;

    private final FrameLayout rootView;

    public LabelCardBinding(FrameLayout rootView, CardView cardView, AppCompatImageView imageView,
            Label labelOne, Label labelTwo, Label labelThree, Label labelFour, View gradient) {
        // Labels are stored by argument position, not by name: the third lookup fills clientLabel,
        // the fourth descriptionLabel, the fifth readMoreButton and the sixth titleLabel.
        this.clientLabel = labelOne;
        this.descriptionLabel = labelTwo;
        this.readMoreButton = labelThree;
        this.titleLabel = labelFour;
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LabelCardBinding bind(View rootView) {
              int id;
        missingId:
        {
            id = 2131361971;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = 2131361984;
            AppCompatImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362014;
            Label labelOne = rootView.findViewById(id);
            if (labelOne == null) {
                break missingId;
            }

            id = 2131362111;
            Label labelTwo = rootView.findViewById(id);
            if (labelTwo == null) {
                break missingId;
            }

            id = 2131362623;
            Label labelThree = rootView.findViewById(id);
            if (labelThree == null) {
                break missingId;
            }

            id = 2131362852;
            Label labelFour = rootView.findViewById(id);
            if (labelFour == null) {
                break missingId;
            }

            id = 2131362886;
            View gradient = rootView.findViewById(id);
            if (gradient == null) {
                break missingId;
            }

            // The FrameLayout cast happens only after all seven lookups succeed. A root of another
            // type that contains every view therefore throws ClassCastException here rather than
            // the missing-view exception.
            return new LabelCardBinding((FrameLayout) rootView, cardView, imageView, labelOne,
                    labelTwo, labelThree, labelFour, gradient);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
