package app.rgpd.dialog.di;

/**
 * The generated component implements this, because DialogFragmentBase.inject casts the component
 * to this type.
 */
public interface DialogFragmentInjector {
    void inject(ProfileSsoNoticeFragment ssoNoticeFragment);
}
