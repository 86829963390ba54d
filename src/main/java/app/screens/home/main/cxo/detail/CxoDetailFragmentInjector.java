package app.screens.home.main.cxo.detail;

import app.cxo.detail.CxODetailFragment;

/**
 * BaseDetailFragment.inject casts its generated component to this type before calling it.
 */
public interface CxoDetailFragmentInjector {
  void inject(CxODetailFragment unusedInput);
}
