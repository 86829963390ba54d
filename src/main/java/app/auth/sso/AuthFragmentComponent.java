/*
 * Declares the single method AuthFragmentBase.inject() uses to inject an SsoWebFragment.
 */
package app.auth.sso;

public interface AuthFragmentComponent {
    void inject(SsoWebFragment ssoWebFragment);
}
