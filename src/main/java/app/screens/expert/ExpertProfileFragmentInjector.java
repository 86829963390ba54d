package app.screens.expert;

import app.expert.profile.GuestExpertProfileFragment;

/**
 * GuestExpertProfileFragmentBase.inject casts its generated component to this type before calling it.
 */
public interface ExpertProfileFragmentInjector {
  void inject(GuestExpertProfileFragment unusedInput);
}
