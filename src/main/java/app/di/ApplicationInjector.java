/*
 * Declares one injection method that fills in a MainApplication.
 */
package app.di;

import com.capgemini.oscar.application.MainApplication;

public interface ApplicationInjector {
    void inject(MainApplication application);
}
