package app.screens.main.news2;

/**
 * Contract that the component in MainNewsFragmentBase.inject() must implement.
 */
public interface MainNewsFragmentComponent {

  void injectMainNewsFragment(MainHomeNewsFragment fragment);
}
