package app.screens.expert.sheet;

import f.c.a.g.m.w.expertsheet.ExpertLimitationSheet;

/**
 * The Hilt base of ExpertLimitationSheet casts its generated component to this type to inject it.
 */
public interface ExpertSheetFragmentInjector {
  void inject(ExpertLimitationSheet unusedInput);
}
