package app.screens.home.main.cxo;

import app.cxo.CxOScreenFragment;

/**
 * CxOBaseFragment.inject casts its generated component to this type before calling it.
 */
public interface CxoFragmentInjector {
  void inject(CxOScreenFragment unusedInput);
}
