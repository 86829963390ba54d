/*
 * Contract the component implements to inject an IndustryUseCaseFragment.
 */
package app.industry.usecase;

public interface IndustryUseCaseInjector {

  void injectFragment(IndustryUseCaseFragment fragment);
}
