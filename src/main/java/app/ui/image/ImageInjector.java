/*
 * Writes the given UserManager, as passed and null included, into the Image's userManager field.
 */
package app.ui.image;

import com.capgemini.oscar.ui.image.Image;

import app.core.ui.UserManager;

public final class ImageInjector {
    public static void injectStore(Image target, UserManager userManager) {
        target.userManager = userManager;
    }
}
