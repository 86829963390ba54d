/*
 * Declares the one injection method that AuthActivityBase.inject() calls after casting.
 */
package app.auth.sso;

import com.capgemini.oscar.screens.auth.sso.AuthActivity;

public interface AuthActivityComponent {
    void inject(AuthActivity authActivity);
}
