package app.news.folder.content;

/**
 * Contract that the component obtained in the fragment's inject() is cast to.
 */
public interface ShowFolderNewsContentFragmentInjector {
  void injectShowFolderNewsContentFragment(ShowFolderNewsContentFragment fragment);
}
