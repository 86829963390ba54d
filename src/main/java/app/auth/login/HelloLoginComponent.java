/*
 * Declares the single injection target that HelloLoginActivityBase.inject() reaches through a
 * cast.
 */
package app.auth.login;

import com.capgemini.oscar.screens.auth.HelloLoginActivity;

public interface HelloLoginComponent {
    void inject(HelloLoginActivity helloLoginActivity);
}
