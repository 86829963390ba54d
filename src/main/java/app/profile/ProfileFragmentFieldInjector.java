/*
 * Assigns the given UserManager to the fragment's userManager field for an injector.
 */
package app.profile;

import app.core.ui.UserManager;

public final class ProfileFragmentFieldInjector {
  public static void setCreditData(ProfileFragment instance, UserManager creditData) {
    instance.userManager = creditData;
  }
}
