package app.screens.wins.list;

import com.capgemini.oscar.screens.wins.list.WinsListActivity;

/**
 * The component is cast to this type to inject WinsListActivity.
 */
public interface WinsListActivityInjector {

    /** Injects Dagger dependencies into the activity. */
    void inject(WinsListActivity injectTarget);
}
