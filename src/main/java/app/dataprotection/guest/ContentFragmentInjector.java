/*
 * Contract through which the component injects a GuestDataProtectionFragment's dependencies.
 */
package app.dataprotection.guest;

public interface ContentFragmentInjector {
    void inject(GuestDataProtectionFragment rgpdContentFragment);
}
