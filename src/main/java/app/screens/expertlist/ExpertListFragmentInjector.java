package app.screens.expertlist;

import app.expertlist.ExpertSupportFragment;

/**
 * ExpertSupportBaseFragment.inject casts its generated component to this type before calling it.
 */
public interface ExpertListFragmentInjector {
  void inject(ExpertSupportFragment unusedInput);
}
