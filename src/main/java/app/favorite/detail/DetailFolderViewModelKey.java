package app.favorite.detail;

public final class DetailFolderViewModelKey implements h.a.a {

    /**
     * The key is the same string as the class name, so the two change together.
     */
    public static String getViewModelKey() {
        String className = DetailFolderViewModelClass.getViewModelClassName();
        g.b.c.c(className);
        return className;
    }
}
