/*
 * Contract the activity component implements to inject a ShowMoreUseCaseActivity.
 */
package app.industry.usecase.showmore;

import com.capgemini.oscar.screens.industry_use_case.show_all.ShowMoreUseCaseActivity;

public interface ShowMoreUseCasesActivityInjector {

  void injectActivity(ShowMoreUseCaseActivity activity);
}
