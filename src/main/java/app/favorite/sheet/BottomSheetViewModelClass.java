/*
 * Returns one fixed, fully qualified view-model class name as a string.
 */
package app.favorite.sheet;

public final class BottomSheetViewModelClass {
    public static String getViewModelClassName() {
        return "com.capgemini.oscar.screens.bottom_sheet_favorite.BottomSheetViewModel";
    }
}
