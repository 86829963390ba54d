/*
 * CoverActivityBase.inject casts its component to this type and passes itself.
 */
package app.cover;

import com.capgemini.oscar.screens.cover.CoverActivity;

public interface CoverInjector {
  void inject(CoverActivity unusedInput) ;
}
