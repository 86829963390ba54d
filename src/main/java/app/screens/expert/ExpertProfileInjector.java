package app.screens.expert;

import com.capgemini.oscar.screens.expert.ExpertProfileActivity;

/**
 * The activity component injects ExpertProfileActivity through this type.
 */
public interface ExpertProfileInjector {
  void injectActivity(ExpertProfileActivity unusedInput);
}
