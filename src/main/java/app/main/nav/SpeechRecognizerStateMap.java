/*
 * Both arrays hold identical values: the slot at LISTENING's ordinal is 1, the slot at NONE's
 * ordinal is 2, and any other SpeechState reads the default 0.
 */
package app.main.nav;

import com.capgemini.oscar.screens.search.OscarSpeechRecognizer;

// Ordinal lookup tables for switch statements over the speech recognizer state.
public final class SpeechRecognizerStateMap {
  /**
   * Sized from values().length, so every state has a slot and indexing by any ordinal stays in
   * range.
   */
  public static final int[] $SwitchMap$com$capgemini$oscar$screens$search$OscarSpeechRecognizer$State = new int[OscarSpeechRecognizer.SpeechState.values().length];
  public static final int[] $SwitchMap$com$capgemini$oscar$screens$search$OscarSpeechRecognizer$State$;

  static {
    OscarSpeechRecognizer.SpeechState listening = OscarSpeechRecognizer.SpeechState.LISTENING;
    $SwitchMap$com$capgemini$oscar$screens$search$OscarSpeechRecognizer$State[listening.ordinal()] = 1;
    OscarSpeechRecognizer.SpeechState none = OscarSpeechRecognizer.SpeechState.NONE;
    $SwitchMap$com$capgemini$oscar$screens$search$OscarSpeechRecognizer$State[none.ordinal()] = 2;
    // The second blank-final table is filled only after the first, reusing the same enum locals.
    $SwitchMap$com$capgemini$oscar$screens$search$OscarSpeechRecognizer$State$ = new int[OscarSpeechRecognizer.SpeechState.values().length];
    $SwitchMap$com$capgemini$oscar$screens$search$OscarSpeechRecognizer$State$[listening.ordinal()] = 1;
    $SwitchMap$com$capgemini$oscar$screens$search$OscarSpeechRecognizer$State$[none.ordinal()] = 2;
  }
}
