package app.feedback.home.di;

public final class FeedbackHomeViewModelKeys implements h.a.a {

    // Provides the view model's class name, checked to be non-null.
    public static String viewModelKey() {
        // This delegates to FeedbackHomeViewModelNames, so the key always equals that class name
        // string.
        String key = FeedbackHomeViewModelNames.viewModelClassName();
        g.b.c.c(key);
        return key;
    }
}
