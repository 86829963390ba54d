package app.news.showmore.category;

/**
 * Returns a constant fully qualified class name, which the key provider uses as a view model key.
 */
public final class ShowMoreCategoryViewModelClassName {
  public static String getViewModelClassName() {
    return "com.capgemini.oscar.screens.main.sso.news.show_more.category.ShowMoreNewsViewModel";
  }
}
