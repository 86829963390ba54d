/*
 * Supplies the fully qualified name of the FavoritesViewModel class as a fixed string.
 */
package app.favorite.detail;

public final class DetailFolderViewModelClass {

    public static String getViewModelClassName() {
        return "com.capgemini.oscar.screens.favorite.detail_folder.FavoritesViewModel";
    }
}
