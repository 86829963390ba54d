package app.favorite.question;

/**
 * The component is cast to this type in BaseHiltFragment to inject YesNoQuestionSheet.
 */
public interface FragmentInjector {

  /** Injects Dagger dependencies into the fragment. */
  void inject(YesNoQuestionSheet injectTarget);
}
