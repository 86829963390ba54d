/*
 * Contract the fragment component is cast to before injecting WarningPrivacyFragment.
 */
package app.onboarding.warning;

import com.capgemini.oscar.screens.on_boarding.warning.WarningPrivacyFragment;

public interface WarningPrivacyInjector {

    void inject(WarningPrivacyFragment fragment);
}
