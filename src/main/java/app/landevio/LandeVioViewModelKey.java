package app.landevio;

public final class LandeVioViewModelKey implements h.a.a {

    /**
     * Returns the Ref name unchanged, and the result of g.b.c.c is discarded.
     */
    public static String viewModelKey() {
        String key = LandeVioViewModelRef.viewModelClassName();
        g.b.c.c(key);
        return key;
    }
}
