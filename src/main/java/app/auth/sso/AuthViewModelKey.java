package app.auth.sso;

import g.b.c;

public final class AuthViewModelKey implements h.a.a {
    /**
     * The key is the class name from AuthViewModelClass, passed through c.c.
     */
    public static String getViewModelKey() {
        String s = AuthViewModelClass.getViewModelClassName();
        c.c(s);
        return s;
    }
}
