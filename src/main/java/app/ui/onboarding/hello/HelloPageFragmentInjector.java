package app.ui.onboarding.hello;

import com.capgemini.oscar.screens.on_boarding.hello.HelloPageFragment;

/**
 * The object returned by generatedComponent() must implement this, or the cast in inject throws.
 */
public interface HelloPageFragmentInjector {
    void inject(HelloPageFragment helloPageFragment);
}
