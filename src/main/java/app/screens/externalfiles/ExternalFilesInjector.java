package app.screens.externalfiles;

import com.capgemini.oscar.screens.external_files.ExternalFilesActivity;

/**
 * The activity component injects ExternalFilesActivity through this type.
 */
public interface ExternalFilesInjector {
  void injectActivity(ExternalFilesActivity unusedInput);
}
