/*
 * Contract through which the component injects a DataProtectionNoticeSheet's dependencies.
 */
package app.dataprotection;

public interface FragmentInjector {
    void inject(DataProtectionNoticeSheet rgpdFragment);
}
