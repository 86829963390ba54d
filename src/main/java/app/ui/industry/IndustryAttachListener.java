/*
 * Callback through which an IndustryDetailView receives its injected dependencies.
 */
package app.ui.industry;

import com.capgemini.oscar.ui.industry.IndustryDetailView;

public interface IndustryAttachListener {
    void onIndustryAttached(IndustryDetailView item);
}
