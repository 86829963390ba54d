/*
 * Static setter that stores a speech recognizer into a MainSearchFragment's speechRecognizer
 * field, with no checks on either argument.
 */
package app.main.nav;

import com.capgemini.oscar.screens.search.OscarSpeechRecognizer;

public final class SearchScreenFieldInjector {
  public static void setSpeechRecognizer(MainSearchFragment comp,
      OscarSpeechRecognizer speechRecognizer) {
    comp.speechRecognizer = speechRecognizer;
  }
}
