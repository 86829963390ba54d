/*
 * FlaggedFragmentComponentBase.inject() casts its generated component to this type, then injects
 * the bottom sheet.
 */
package app.hilt.base;

public interface FlaggedFragmentInjector {

    void inject(SubmitWarningBottomSheet fragment);

}
