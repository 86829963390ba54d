/*
 * The fragment's component must implement this for BaseBottomSheetSector.inject to cast and call
 * it.
 */
package app.offer.sector;

public interface SectorBottomSheetInjector {
    void inject(BottomSheetSectorFragment bottomSheetSectorFragment);
}
