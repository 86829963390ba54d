package app.onboarding.sector;

public final class SectorViewModelKey implements h.a.a {

    /**
     * Returns the Ref name unchanged, and the result of g.b.c.c is discarded.
     */
    public static String viewModelKey() {
        String key = SectorViewModelRef.viewModelClassName();
        g.b.c.c(key);
        return key;
    }
}
