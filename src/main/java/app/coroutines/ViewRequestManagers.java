package app.coroutines;

import android.view.View;

import com.bumptech.glide.Glide;

public final class ViewRequestManagers {
    /**
     * Throws ClassCastException unless Glide.with returns an AppRequestManager for this view.
     */
    public static AppRequestManager getRequestManager(View view) {
        return (AppRequestManager) Glide.with(view);
    }
}
