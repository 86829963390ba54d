/*
 * Declares the method through which a component injects a MainFavoritesFragment.
 */
package app.favorite.folder2;

public interface FavoriteFragmentInjector {
    void inject(MainFavoritesFragment mainFavoritesFragment);
}
