/*
 * Contract the component implements to inject a ShowMoreUseCaseFragment.
 */
package app.industry.usecase.showmore;

public interface ShowMoreUseCasesFragmentInjector {

  void injectFragment(ShowMoreUseCaseFragment fragment);
}
