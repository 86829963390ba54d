package app.core.ui;

import com.capgemini.oscar.core.ConfigurationActivity;

/**
 * Implemented by the component that generatedComponent() returns. BaseConfigurationActivity casts that component to
 * this type before calling inject.
 */
public interface ConfigurationInjector {
    void inject(ConfigurationActivity activity);
}
