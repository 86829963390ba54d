/*
 * Wraps a view tree whose root is a FrameLayout and which must contain a LottieAnimationView. bind
 * checks for that child and, if it is absent, throws naming the missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.capgemini.oscar.R;

public final class AnimationBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout rootView;

    public AnimationBinding(FrameLayout rootView, FrameLayout frameLayout,
                            LottieAnimationView lottieAnimationView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The cast to FrameLayout runs before the lookup. A root of any other type therefore throws
     * ClassCastException even when the animation view is present.
     */
    public static AnimationBinding bind(View rootView) {
        int id;
        missingId:
        {
            FrameLayout frameLayout = (FrameLayout) rootView;

            id = R.id.lottie_animation_view;
            LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.lottie_animation_view);
            if (lottieAnimationView != null) {
                return new AnimationBinding(frameLayout, frameLayout, lottieAnimationView);
            }
        }
        // id was set just before the only lookup, so a failure always reports
        // lottie_animation_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
