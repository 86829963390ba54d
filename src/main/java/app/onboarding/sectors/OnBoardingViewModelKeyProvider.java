package app.onboarding.sectors;

/**
 * The key comes from OnBoardingViewModelNames; editing that string changes it.
 */
public final class OnBoardingViewModelKeyProvider implements h.a.a {
    // Returns the view model class name, checked to be non-null.
    public static String getViewModelKey() {
        String key = OnBoardingViewModelNames.getViewModelClassName();
        g.b.c.c(key);
        return key;
    }
}
