/*
 * Interface a component implements to fill the fields of a RippleFavoriteButton.
 */
package app.favorite.inject;

import com.capgemini.oscar.ui.favorites.buttons.RippleFavoriteButton;

public interface FavoriteButtonInjector {
    public void inject(RippleFavoriteButton button);
}
