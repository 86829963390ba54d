/*
 * Injects dependencies into a MoreNavigationFragment; HiltSearchFragment casts its component to
 * this type.
 */
package app.main.more;

public interface SearchFragmentComponent {
  void inject(MoreNavigationFragment moreNavigationFragment);
}
