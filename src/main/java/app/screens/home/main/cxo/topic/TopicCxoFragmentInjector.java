package app.screens.home.main.cxo.topic;

import app.main.topic.cxo.CxOTopicsFragment;

/**
 * HiltMainTopicFragment.inject casts its generated component to this type before calling it.
 */
public interface TopicCxoFragmentInjector {
  void inject(CxOTopicsFragment unusedInput);
}
