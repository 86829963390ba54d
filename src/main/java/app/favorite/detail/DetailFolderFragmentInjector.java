/*
 * Declares the one method through which a component injects a DetailFolderFavoritesFragment.
 */
package app.favorite.detail;

public interface DetailFolderFragmentInjector {
    void inject(DetailFolderFavoritesFragment detailFolderFavoritesFragment);
}
