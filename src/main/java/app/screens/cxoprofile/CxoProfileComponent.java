package app.screens.cxoprofile;

import com.capgemini.oscar.screens.cxo_profile.CxOProfileActivity;

/**
 * The Hilt base of CxOProfileActivity casts its generated component to this type to inject it.
 */
public interface CxoProfileComponent {
  void injectActivity(CxOProfileActivity unusedInput);
}
