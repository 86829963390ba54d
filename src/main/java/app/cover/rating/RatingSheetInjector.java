/*
 * RatingSheetBase.inject casts its component to this type and passes itself as StoryRatingSheet.
 */
package app.cover.rating;

public interface RatingSheetInjector {
  void inject(StoryRatingSheet unusedInput) ;
}
