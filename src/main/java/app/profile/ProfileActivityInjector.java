/*
 * Declares the single method a component uses to inject a ProfileActivity.
 */
package app.profile;

import com.capgemini.oscar.screens.profile.ProfileActivity;

public interface ProfileActivityInjector {
  void inject(ProfileActivity arg0);
}
