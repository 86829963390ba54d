/*
 * Binds a ConstraintLayout root that must contain a guideline, a header text view, a Lottie
 * animation view and a second text view. bind checks the four IDs in order and, on the first null,
 * builds a NullPointerException from that view's resource name. When all are found it passes them
 * to the constructor, which keeps just the root, so a caller reaches these views only through
 * getRoot().
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieGuidelineBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;

    public LottieGuidelineBinding(ConstraintLayout rootView, Guideline guideline,
            AppCompatTextView header, LottieAnimationView lottie, AppCompatTextView textView) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LottieGuidelineBinding bind(View rootView) {
              int id;
        missingId:
        {
            id = 2131362304;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = 2131362383;
            AppCompatTextView header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = 2131362421;
            LottieAnimationView lottie = rootView.findViewById(id);
            if (lottie == null) {
                break missingId;
            }

            id = 2131362856;
            AppCompatTextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            return new LottieGuidelineBinding((ConstraintLayout) rootView, guideline, header, lottie,
                    textView);
        }
        // getResourceName turns the ID left in id by the failed lookup into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
