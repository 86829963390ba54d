/*
 * Injects dependencies into an IndustryDetailFragment; HiltIndustryFragment casts its component to
 * this.
 */
package app.main.industry2;

public interface IndustryFragmentComponent {
  void injectFragment(IndustryDetailFragment industryDetailFragment);
}
