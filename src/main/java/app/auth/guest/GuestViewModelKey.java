package app.auth.guest;

import g.b.c;

public final class GuestViewModelKey implements h.a.a {
    /**
     * Returns the class name from GuestViewModelClass after passing it to c.c.
     */
    public static String getViewModelKey() {
        String s = GuestViewModelClass.getViewModelClassName();
        c.c(s);
        return s;
    }
}
