/*
 * Contract the fragment component is cast to before injecting LandeVioFragment.
 */
package app.landevio;

public interface LandeVioFragmentInjector {

    void injectFragment(LandeVioFragment fragment);
}
