package app.news.showmore.category;

/**
 * Contract that the component in ShowMoreCategoryFragmentBase.inject() must satisfy.
 */
public interface ShowMoreCategoryFragmentComponent {

  void injectShowMoreCategoryFragment(ShowMoreNewsFragment fragment);
}
