package app.screens.expertlist;

import com.capgemini.oscar.screens.expert_list.ExpertSupportActivity;

/**
 * The activity component injects ExpertSupportActivity through this type.
 */
public interface ExpertListInjector {
  void injectActivity(ExpertSupportActivity unusedInput);
}
