package app.news.model;

/**
 * The key comes from SimpleNewsViewModelNames; editing that string changes it.
 */
public final class SimpleNewsViewModelKeyProvider implements h.a.a {
    // Returns the view model class name, checked to be non-null.
    public static String getViewModelKey() {
        String key = SimpleNewsViewModelNames.getViewModelClassName();
        g.b.c.c(key);
        return key;
    }
}
