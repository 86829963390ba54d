/*
 * Injects dependencies into a MainMoreFragment; HiltSearchResultsFragment casts its component to
 * this type.
 */
package app.main.more;

public interface SearchResultsFragmentComponent {
  void injectSearchResults(MainMoreFragment moreNavigationFragment);
}
