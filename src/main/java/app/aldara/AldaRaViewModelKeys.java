package app.aldara;

public final class AldaRaViewModelKeys {
  /**
   * Returns the fully qualified class name of ClientSuccessStoryViewModel as a fixed string.
   */
  public static String getClassName() {
    return "com.capgemini.oscar.screens.css.ClientSuccessStoryViewModel";
  }
}
