/*
 * LockFragmentComponentBase.inject() casts its generated component to this type, once per fragment
 * instance.
 */
package app.hilt.submit.lock;

import com.capgemini.oscar.screens.wins.submit.lock.WinSubmitLockFragment;

public interface LockFragmentInjector {

    void inject(WinSubmitLockFragment fragment);

}
