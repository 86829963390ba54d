package app.news.folder.content;

/**
 * Returns a constant fully qualified class name, which the key provider uses as a view model key.
 */
public final class ShowFolderNewsContentViewModelClassName {
  public static String getViewModelClassName() {
    return "com.capgemini.oscar.screens.main.sso.news.show_more.folder.ShowFolderNewsContentViewModel";
  }
}
