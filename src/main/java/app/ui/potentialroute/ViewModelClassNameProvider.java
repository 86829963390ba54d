package app.ui.potentialroute;

public final class ViewModelClassNameProvider implements h.a.a {
    /**
     * Returns the same constant string, passed to g.b.c.c first.
     */
    public static String getViewModelClassName() {
        String className = PotentialRouteViewModelClassName.getClassName();
        g.b.c.c(className);
        return className;
    }
}
