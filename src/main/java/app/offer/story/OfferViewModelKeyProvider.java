package app.offer.story;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The key comes from OfferViewModelNames; editing that string changes it.
 */
public final class OfferViewModelKeyProvider implements Provider<String> {
 @Override
 public String get() {
  return getViewModelKey();
 }

    // Returns the view model class name, checked to be non-null.
    public static String getViewModelKey() {
        String key = OfferViewModelNames.getViewModelClassName();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }
}
