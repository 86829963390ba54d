/*
 * Declares the one method BottomSheetFragmentBase.inject() calls after casting the component.
 */
package app.favorite.bottomsheet;

public interface BottomSheetComponent {
    void inject(BottomSheetFavoriteFragment bottomSheetFavoriteFragment);
}
