/*
 * Contract the fragment component is cast to before injecting ChoseSectorFragment.
 */
package app.onboarding.sector;

import com.capgemini.oscar.screens.on_boarding.industries.ChoseSectorFragment;

public interface SectorInjector {

    void inject(ChoseSectorFragment fragment);
}
