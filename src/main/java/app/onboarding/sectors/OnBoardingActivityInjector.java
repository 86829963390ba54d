/*
 * Declares the single callback that injects dependencies into an OnBoardingActivity.
 */
package app.onboarding.sectors;

import com.capgemini.oscar.screens.on_boarding.OnBoardingActivity;

public interface OnBoardingActivityInjector {
    void inject(OnBoardingActivity onBoardingActivity);
}
