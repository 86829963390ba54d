package app.screens.externalfiles;

import app.externalfiles.ExternalFilesFragment;

/**
 * ExternalFilesBaseFragment.inject casts its generated component to this type before calling it.
 */
public interface ExternalFilesFragmentInjector {
  void inject(ExternalFilesFragment unusedInput);
}
