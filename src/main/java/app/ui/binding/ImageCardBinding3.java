/*
 * Binds a FrameLayout-rooted card layout made of a CardView, an inner frame, an Image and two text
 * views. There is no inflate method: the caller passes an already inflated view to bind. bind
 * checks each child by id, in order, and throws naming the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.capgemini.oscar.ui.image.Image;

public final class ImageCardBinding3 implements androidx.viewbinding.ViewBinding {
    public final Image image;
    public final AppCompatTextView offerContent;
    public final AppCompatTextView offerTitle;

    private final FrameLayout rootView;

    public final CardView cardView;

    public final Image itemImage;

    /**
     * bind passes the root frame as the first argument and the single Image once. As a result,
     * image and itemImage always hold the same Image, and getRoot returns the view given to bind.
     */
    public ImageCardBinding3(FrameLayout frameLayout, CardView cardView, FrameLayout frameLayout2, Image image, FrameLayout frameLayout3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.image = image;
        this.offerContent = appCompatTextView;
        this.offerTitle = appCompatTextView2;
        this.rootView = frameLayout;
        this.cardView = cardView;
        this.itemImage = image;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run card, inner frame, image, then the two text views. The first null leaves i at
     * that id for the message below.
     */
    public static ImageCardBinding3 bind(View view) {
        int i = 2131361971;
        CardView cardView = (CardView) view.findViewById(i);
        if (cardView != null) {
            i = 2131362337;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
            if (frameLayout != null) {
                i = 2131362377;
                Image image = (Image) view.findViewById(i);
                if (image != null) {
                    // The root is cast only after the first three children were found. A
                    // non-FrameLayout root with a missing card therefore still reports the missing
                    // id, not a ClassCastException.
                    FrameLayout frameLayout2 = (FrameLayout) view;
                    i = 2131362539;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(i);
                    if (appCompatTextView != null) {
                        i = 2131362542;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(i);
                        if (appCompatTextView2 != null) {
                            return new ImageCardBinding3(frameLayout2, cardView, frameLayout, image, frameLayout2, appCompatTextView, appCompatTextView2);
                        }
                    }
                }
            }
        }
        // getResourceName resolves i against the root's resources, so i must be a defined id for
        // the message to be built.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
