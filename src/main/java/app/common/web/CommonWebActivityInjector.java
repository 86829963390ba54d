/*
 * CommonWebActivityComponentBase.inject() casts its generated component to this type to inject the
 * activity once.
 */
package app.common.web;

import com.capgemini.oscar.screens.common_web.CommonWebActivity;

public interface CommonWebActivityInjector {

    void inject(CommonWebActivity activity);

}
