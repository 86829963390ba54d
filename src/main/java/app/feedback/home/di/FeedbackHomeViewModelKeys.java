package app.feedback.home.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedbackHomeViewModelKeys implements Provider<String> {
    @Override
    public String get() {
        return viewModelKey();
    }

    // Provides the view model's class name, checked to be non-null.
    public static String viewModelKey() {
        // This delegates to FeedbackHomeViewModelNames, so the key always equals that class name
        // string.
        String key = FeedbackHomeViewModelNames.viewModelClassName();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }
}
