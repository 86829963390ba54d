package app.di;

import android.app.Application;

import com.capgemini.oscar.application.MainApplication;

public abstract class BaseApplication extends Application implements g.a.c.b {

    /**
     * The supplier passed here builds the component with an application module bound to this
     * application instance.
     */
    public final g.a.b.d.d.d_2 component = new g.a.b.d.d.d_2(new g.a.b.d.d.e_2() {
        @Override
        public Object get() {
            AppComponent.AppComponentBuilder builder = AppComponent.newComponent();
            builder.applicationModule(new g.a.b.d.e.a(BaseApplication.this));
            return builder.build();
        }
    });

    public final g.a.b.d.d.d_2 getComponent() {
        return this.component;
    }

    @Override
    public final Object f() {
        return this.getComponent().f();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(). The casts require the component to implement
        // ApplicationInjector and the concrete application to be a MainApplication, or a
        // ClassCastException is thrown.
        ApplicationInjector injector = (ApplicationInjector) f();
        g.a.c.d_2.a(this);
        injector.inject((MainApplication) this);
        super.onCreate();
    }
}
