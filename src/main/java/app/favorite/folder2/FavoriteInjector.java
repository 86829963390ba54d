/*
 * Declares the activity component's injection method for FavoriteActivity, which
 * InjectableFavoriteActivity.inject calls.
 */
package app.favorite.folder2;

import com.capgemini.oscar.screens.favorite.FavoriteActivity;

public interface FavoriteInjector {
    void inject(FavoriteActivity favoriteActivity);
}
