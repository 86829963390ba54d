/*
 * CoverFragmentBase.inject casts its component to this type and passes itself.
 */
package app.cover;

public interface CoverFragmentInjector {
  void inject(CoverFragment unusedInput) ;
}
