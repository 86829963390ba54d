/*
 * Binds the rounded_image_and_text layout: a FrameLayout holding a LinearLayout with a Logo and a
 * Label. inflate builds it and calls bind. bind requires logo_container, image_view and logo_label
 * in that order and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.image.Logo;
import com.capgemini.oscar.ui.labels.stories.Label;

public final class LogoLabelBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout container;

    public final Logo imageView;

    public final Label labelTextView;

    private final FrameLayout rootView;

    public LogoLabelBinding(FrameLayout rootView, LinearLayout containedView, Logo imageView,
                            Label textView) {
        this.container = containedView;
        this.imageView = imageView;
        this.labelTextView = textView;
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated detached and added with addView, so parent must be non-null whenever
     * attachToParent is true.
     */
    public static LogoLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rounded_image_and_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LogoLabelBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.logo_container;
            LinearLayout containedView = rootView.findViewById(R.id.logo_container);
            if (containedView != null) {
                id = R.id.image_view;
                Logo imageView = rootView.findViewById(R.id.image_view);
                if (imageView != null) {
                    id = R.id.logo_label;
                    Label textView = rootView.findViewById(R.id.logo_label);
                    if (textView != null) {
                        // The FrameLayout cast comes after all three lookups. A root of another
                        // type with all children present throws ClassCastException instead of a
                        // missing-view message.
                        return new LogoLabelBinding((FrameLayout) rootView, containedView, imageView, textView);
                    }
                }
            }
        }
        // For example, if only logo_label is absent, id was last set to R.id.logo_label, so
        // getResourceName reports that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
