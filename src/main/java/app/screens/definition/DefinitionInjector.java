package app.screens.definition;

import ui.definition.DefinitionFragment;

/**
 * The Hilt base of DefinitionFragment casts its generated component to this type to inject it.
 */
public interface DefinitionInjector {
  void inject(DefinitionFragment unusedInput);
}
