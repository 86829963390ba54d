/*
 * InjectableFragmentBase.inject() casts its generated component to this type to inject
 * CommonWebFragment once.
 */
package app.common.web;

public interface ComponentInjector {

    void inject(CommonWebFragment fragment);

}
