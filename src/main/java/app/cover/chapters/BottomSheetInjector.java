/*
 * BottomSheetBase.inject casts its component to this type and passes itself as CoverChaptersSheet.
 */
package app.cover.chapters;

public interface BottomSheetInjector {
  void inject(CoverChaptersSheet unusedInput) ;
}
