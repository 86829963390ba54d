/*
 * Declares the single method a component uses to inject a ProfileFragment.
 */
package app.profile;

public interface ProfileFragmentInjector {
  void inject(ProfileFragment arg0);
}
