/*
 * Injects dependencies into an IndustryActivity; HiltIndustryDetailActivity casts its component to
 * this type.
 */
package app.main.industry2;

import com.capgemini.oscar.screens.main.sso.industries.detail.IndustryActivity;

public interface IndustryDetailActivityComponent {
  void injectIndustryActivity(IndustryActivity industryActivity);
}
