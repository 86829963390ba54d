package app.cover;

public final class CoverViewModelKeys {
  /**
   * Returns the fully qualified class name of CoverViewModel as a fixed string.
   */
  public static String getClassName() {
    return "com.capgemini.oscar.screens.cover.CoverViewModel";
  }
}
