package app.screens.expert;

import app.expert.profile.ExpertProfileFragment2;

/**
 * BaseBindingFragment.inject casts its generated component to this type before calling it.
 */
public interface ExpertProfileFragmentInjector {
  void inject(ExpertProfileFragment2 unusedInput);
}
