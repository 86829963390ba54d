/*
 * SelectOpportunityComponentBase.inject() casts its generated component to this type to inject the
 * fragment once.
 */
package app.hilt.submit.opportunity;

import com.capgemini.oscar.screens.wins.submit.opportunity.WinSelectOpportunityFragment;

public interface SelectOpportunityInjector {

    void inject(WinSelectOpportunityFragment fragment);

}
