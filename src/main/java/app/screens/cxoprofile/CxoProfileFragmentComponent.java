package app.screens.cxoprofile;

import ui.cxoprofile.CxOProfileFragment;

/**
 * The Hilt base of CxOProfileFragment casts its generated component to this type to inject it.
 */
public interface CxoProfileFragmentComponent {
  void inject(CxOProfileFragment unusedInput);
}
