/*
 * Declares the single method a component uses to inject a ProfileDetailFragment.
 */
package app.profile;

public interface ProfileSheetInjector {
  void inject(ProfileDetailFragment arg0);
}
