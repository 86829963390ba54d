package app.cover.rating;

public final class StoryRatingViewModelKeys {
  public static String getClassName() {
    // Returns the fully qualified class name of StoryRatingViewModel as a fixed string.
    return "com.capgemini.oscar.screens.cover.bottom_sheet.rating.StoryRatingViewModel";
  }
}
