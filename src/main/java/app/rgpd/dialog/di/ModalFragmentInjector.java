/*
 * Contract through which the component injects an SsoNoticeFragment's dependencies.
 */
package app.rgpd.dialog.di;

public interface ModalFragmentInjector {
    void inject(SsoNoticeFragment ssoNoticeFragment);
}
