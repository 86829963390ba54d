package app.screens.expert.sheet;

import f.c.a.g.m.w.expertsheet.ExpertContactSheet;

/**
 * The Hilt base of ExpertContactSheet casts its generated component to this type to inject it.
 */
public interface ExpertSheetInjector {
  void inject(ExpertContactSheet unusedInput);
}
