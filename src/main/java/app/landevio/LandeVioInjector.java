/*
 * Contract the activity component is cast to before injecting LandeVioActivity.
 */
package app.landevio;

import com.capgemini.oscar.screens.path_forward.LandeVioActivity;

public interface LandeVioInjector {

    void inject(LandeVioActivity activity);
}
