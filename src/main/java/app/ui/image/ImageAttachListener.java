/*
 * Callback through which an Image view receives its injected dependencies.
 */
package app.ui.image;

import com.capgemini.oscar.ui.image.Image;

public interface ImageAttachListener {
    void onImageAttached(Image item);
}
