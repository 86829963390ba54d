/*
 * Contract through which the component injects a DataProtectionActivity's dependencies.
 */
package app.dataprotection;

import com.capgemini.oscar.screens.rgpd.DataProtectionActivity;

public interface DataProtectionInjector {
    void inject(DataProtectionActivity dataProtectionActivity);
}
