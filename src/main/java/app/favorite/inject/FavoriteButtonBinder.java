/*
 * Assigns the given UserManager to the userManager field of a RippleFavoriteButton during field
 * injection.
 */
package app.favorite.inject;

import com.capgemini.oscar.ui.favorites.buttons.RippleFavoriteButton;

import app.core.ui.UserManager;

public final class FavoriteButtonBinder {
    public static void bindDependency(RippleFavoriteButton instance, UserManager instance2) {
        instance.userManager = instance2;
    }
}
