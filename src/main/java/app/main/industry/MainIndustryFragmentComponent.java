/*
 * Injects dependencies into an IndustryFragment; HiltMainIndustryFragment casts its component to
 * this type.
 */
package app.main.industry;

public interface MainIndustryFragmentComponent {
  void inject(IndustryFragment industryFragment);
}
