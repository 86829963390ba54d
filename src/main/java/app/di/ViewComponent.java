/*
 * Declares the top-level Hilt component type. It combines ApplicationInjector, which is the
 * interface BaseApplication.onCreate casts its component to, with feature interfaces for
 * repositories, logging, services, HTTP, settings, data, profile, audio, navigation, screens and
 * sessions. It also carries the entry points for building activity-retained and service
 * components.
 */
package app.di;

import app.di.feature.AudioComponent;
import app.di.feature.DataComponent;
import app.di.feature.HttpClientComponent;
import app.di.feature.LoggingComponent;
import app.di.feature.NavigationComponent;
import app.di.feature.ProfileComponent;
import app.di.feature.RepositoryComponent;
import app.di.feature.SessionComponent;
import app.di.feature.SettingsComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * app.di.feature.ServiceComponent and ScreenComponent are fully qualified because app.di declares
 * its own classes with those names.
 */
public abstract class ViewComponent
        implements
        ApplicationInjector,
        RepositoryComponent,
        LoggingComponent,
        app.di.feature.ServiceComponent,
        HttpClientComponent,
        SettingsComponent,
        DataComponent,
        ProfileComponent,
        AudioComponent,
        NavigationComponent,
        app.di.feature.ScreenComponent,
        SessionComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent {
}
