/*
 * Declares the activity component's injection method for DetailFolderFavoritesActivity, which
 * InjectableDetailFolderActivity.inject calls.
 */
package app.favorite.detail;

import com.capgemini.oscar.screens.favorite.detail_folder.DetailFolderFavoritesActivity;

public interface DetailFolderInjector {
    void inject(DetailFolderFavoritesActivity detailFolderFavoritesActivity);
}
