package app.onboarding.sectors;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The key comes from OnBoardingViewModelNames; editing that string changes it.
 */
public final class OnBoardingViewModelKeyProvider implements Provider<String> {
 @Override
 public String get() {
  return getViewModelKey();
 }

    // Returns the view model class name, checked to be non-null.
    public static String getViewModelKey() {
        String key = OnBoardingViewModelNames.getViewModelClassName();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }
}
