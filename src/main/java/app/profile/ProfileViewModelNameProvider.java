/*
 * Provides the fixed profile view model class name. get() and the static method return the same
 * value, and checkNotNullFromProvides throws if that name is ever null.
 */
package app.profile;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileViewModelNameProvider implements Provider<String> {
  @Override
  public String get() {
    return getViewModelName();
  }

  public static String getViewModelName() {
    String name = ProfileViewModelNames.getViewModelClassName();
    Preconditions.checkNotNullFromProvides(name);
    return name;
  }
}
