/*
 * RecapFragmentComponentBase.inject() casts its generated component to this type, once per
 * fragment.
 */
package app.hilt.submit.recap;

import com.capgemini.oscar.screens.wins.submit.recap.WinOpportunityRecapFragment;

public interface RecapInjector {
    void inject(WinOpportunityRecapFragment fragment);
}
