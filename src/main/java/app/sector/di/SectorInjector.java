/*
 * Contract through which the component injects a SectorActivity's dependencies.
 */
package app.sector.di;

import com.capgemini.oscar.screens.profile.sectors.SectorActivity;

public interface SectorInjector {
    void inject(SectorActivity sectorActivity);
}
