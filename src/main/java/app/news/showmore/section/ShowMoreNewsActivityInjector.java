package app.news.showmore.section;

import com.capgemini.oscar.screens.main.sso.news.show_more.ShowMoreNewsActivity;

/**
 * Contract that the component in ShowMoreNewsActivityBase.inject() is cast to; it fills the
 * activity's fields.
 */
public interface ShowMoreNewsActivityInjector {

  void injectShowMoreNewsActivity(ShowMoreNewsActivity activity);
}
