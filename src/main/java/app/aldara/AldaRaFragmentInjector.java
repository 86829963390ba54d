package app.aldara;

/**
 * AldaRaFragmentBase.inject casts its generated component to this type before calling it.
 */
public interface AldaRaFragmentInjector {
  void inject(ClientSuccessStoryFragment unusedInput) ;
}
