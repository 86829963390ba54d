package app.coroutines;

import android.view.View;

public final class ViewRequestManagers {
    /**
     * Throws ClassCastException unless f.b.a.c.u returns an AppRequestManager for this view.
     */
    public static AppRequestManager getRequestManager(View view) {
        return (AppRequestManager) f.b.a.c.u(view);
    }
}
