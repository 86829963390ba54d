/*
 * GuestCoverFragmentBase.inject casts its component to this type and passes itself.
 */
package app.cover;

public interface GuestCoverInjector {
  void inject(GuestCoverFragment unusedInput) ;
}
