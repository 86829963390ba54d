/*
 * Contract the component implements to inject a MainGuestActivity.
 */
package app.ui.mainguest;

import com.capgemini.oscar.screens.main.guest.MainGuestActivity;

public interface MainGuestInjector {

  void injectActivity(MainGuestActivity activity);
}
