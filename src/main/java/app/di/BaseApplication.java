/*
 * Builds the application-wide AppComponent, seeded with an ApplicationContextModule that wraps
 * this application, and exposes it through GeneratedComponentManager. ApplicationComponentManager
 * calls the supplier when the component is first requested and keeps that single instance for
 * later calls. In onCreate the component is cast to ApplicationInjector and injects this
 * application before the framework's own onCreate runs.
 */
package app.di;

import android.app.Application;

import com.capgemini.oscar.application.MainApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager component = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            AppComponent.AppComponentBuilder builder = AppComponent.newComponent();
            builder.applicationModule(new ApplicationContextModule(BaseApplication.this));
            return builder.build();
        }
    });

    public final ApplicationComponentManager getComponent() {
        return this.component;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponent().generatedComponent();
    }

    @Override
    public void onCreate() {
        // This cast only succeeds if the object built by AppComponent implements
        // ApplicationInjector; otherwise startup fails with ClassCastException.
        ApplicationInjector injector = (ApplicationInjector) generatedComponent();
        UnsafeCasts.unsafeCast(this);
        // Casting this requires the running application to be a MainApplication subclass.
        injector.inject((MainApplication) this);
        // Injection runs before super.onCreate, so injected fields are already set when framework
        // startup continues.
        super.onCreate();
    }
}
