package app.ui.wins.submit.inject;

public final class WinSubmitViewModelLoader implements h.a.a {

    public static String loadViewModelClassName() {
        String className = WinSubmitViewModelNames.getViewModelClassName();
        // The name is passed to g.b.c.c and then returned unchanged.
        g.b.c.c(className);
        return className;
    }
}
