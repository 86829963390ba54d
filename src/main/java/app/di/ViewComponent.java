package app.di;

import app.data.modules.application.ApiServiceComponent;
import app.di.feature.AudioComponent;
import app.di.feature.DataComponent;
import app.di.feature.HttpClientComponent;
import app.di.feature.LoggingComponent;
import app.di.feature.NavigationComponent;
import app.di.feature.ProfileComponent;
import app.di.feature.RepositoryComponent;
import app.data.modules.application.ScreenStateComponent;
import app.di.feature.SessionComponent;
import app.di.feature.SettingsComponent;

/**
 * This class implements ApplicationInjector, the type BaseApplication.onCreate casts its component
 * to. An instance of a subclass of this class passes that cast, and it must also implement every
 * feature component method listed.
 */
public abstract class ViewComponent
        implements
        ApplicationInjector,
        RepositoryComponent,
        LoggingComponent,
        ApiServiceComponent,
        HttpClientComponent,
        SettingsComponent,
        DataComponent,
        ProfileComponent,
        AudioComponent,
        NavigationComponent,
        ScreenStateComponent,
        SessionComponent,
        g.a.b.d.d.b.b_2,
        g.a.b.d.d.g_2.a,
        g.a.c.a {
}
