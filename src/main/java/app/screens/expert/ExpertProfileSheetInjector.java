package app.screens.expert;

import app.expert.profile.ExpertProfileFragment;

/**
 * ExpertProfileFragmentBase.inject casts its generated component to this type before calling it.
 */
public interface ExpertProfileSheetInjector {
  void inject(ExpertProfileFragment unusedInput);
}
