package app.favorite.sheet;

import g.b.c;

public final class BottomSheetViewModelKey implements h.a.a {
    /**
     * The key is BottomSheetViewModelClass's name, passed through c.c and returned.
     */
    public static String getViewModelKey() {
        String s = BottomSheetViewModelClass.getViewModelClassName();
        c.c(s);
        return s;
    }
}
