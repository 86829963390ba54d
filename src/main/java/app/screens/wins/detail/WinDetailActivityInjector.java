package app.screens.wins.detail;

import com.capgemini.oscar.screens.wins.detail.WinDetailActivity;

/**
 * The component is cast to this type to inject WinDetailActivity.
 */
public interface WinDetailActivityInjector {

    /** Injects Dagger dependencies into the activity. */
    void inject(WinDetailActivity injectTarget);
}
