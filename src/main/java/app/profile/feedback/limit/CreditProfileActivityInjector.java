/*
 * Declares the single method a component uses to inject a CreditProfileActivity.
 */
package app.profile.feedback.limit;

import com.capgemini.oscar.screens.profile.credits.CreditProfileActivity;

public interface CreditProfileActivityInjector {
  void inject(CreditProfileActivity arg0);
}
