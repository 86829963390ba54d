/*
 * Binds a constraint-layout guide screen. bind checks that nine child views exist, in a fixed
 * order, and then passes them to the constructor. The constructor keeps three of them, a title
 * text, an image and a caption text, in public final fields. There is no inflate method, so
 * callers must supply an already inflated tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.capgemini.oscar.ui.image.Image;

public final class ImageGuideBinding implements androidx.viewbinding.ViewBinding {

    public final AppCompatTextView interviewTitle;

    public final Image image;

    public final AppCompatTextView description;

    private final ConstraintLayout rootView;

    /**
     * description receives the title argument and interviewTitle the caption argument. The image
     * argument goes to the field of the same name.
     */
    public ImageGuideBinding(ConstraintLayout rootView, AppCompatTextView title, Guideline topGuide, Guideline underTitle, ConstraintLayout contentLayout, AppCompatImageView icon, Image image, AppCompatTextView caption, AppCompatImageView skip, AppCompatTextView tryAgain) {
        this.interviewTitle = caption;
        this.image = image;
        this.description = title;
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the children in order and records each id before its lookup. bind returns a binding
     * only when all nine resolve. Otherwise the first null leaves the nested chain, and the
     * exception names that id.
     */
    public static ImageGuideBinding bind(View rootView) {
        int id = 2131362105;
        AppCompatTextView title = (AppCompatTextView) rootView.findViewById(2131362105);
        if (title != null) {
            id = 2131362301;
            Guideline topGuide = (Guideline) rootView.findViewById(2131362301);
            if (topGuide != null) {
                id = 2131362302;
                Guideline underTitle = (Guideline) rootView.findViewById(2131362302);
                if (underTitle != null) {
                    id = 2131362308;
                    ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(2131362308);
                    if (contentLayout != null) {
                        id = 2131362366;
                        AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(2131362366);
                        if (icon != null) {
                            id = 2131362367;
                            Image image = (Image) rootView.findViewById(2131362367);
                            if (image != null) {
                                id = 2131362372;
                                AppCompatTextView caption = (AppCompatTextView) rootView.findViewById(2131362372);
                                if (caption != null) {
                                    id = 2131362696;
                                    AppCompatImageView skip = (AppCompatImageView) rootView.findViewById(2131362696);
                                    if (skip != null) {
                                        id = 2131362698;
                                        AppCompatTextView tryAgain = (AppCompatTextView) rootView.findViewById(2131362698);
                                        if (tryAgain != null) {
                                            // The root is cast to ConstraintLayout here, after all
                                            // lookups succeed. Any other root type throws
                                            // ClassCastException.
                                            return new ImageGuideBinding((ConstraintLayout) rootView, title, topGuide, underTitle, contentLayout, icon, image, caption, skip, tryAgain);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup. id then identifies the view that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
