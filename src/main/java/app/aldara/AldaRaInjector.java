package app.aldara;

import com.capgemini.oscar.screens.css.ClientSuccessStoryActivity;

/**
 * AldaRaActivityBase.inject casts its generated component to this type before calling it.
 */
public interface AldaRaInjector {
  void inject(ClientSuccessStoryActivity unusedInput) ;
}
