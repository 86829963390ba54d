/*
 * Provides the fixed feedback detail view model class name. get() delegates to the static method,
 * which throws through checkNotNullFromProvides if the name is null.
 */
package app.profile.feedback.detail;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedbackDetailViewModelNameProvider implements Provider<String> {
  @Override
  public String get() {
    return getViewModelName();
  }

  public static String getViewModelName() {
    String name = FeedbackDetailViewModelNames.getViewModelClassName();
    Preconditions.checkNotNullFromProvides(name);
    return name;
  }
}
