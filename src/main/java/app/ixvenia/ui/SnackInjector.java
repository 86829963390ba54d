/*
 * Stores the given PageDirectionTracker, null included, in the Snack's snackNavigationBus field.
 */
package app.ixvenia.ui;

import com.capgemini.oscar.ui.snack.Snack;

public final class SnackInjector {
    public static void injectStore(Snack target, PageDirectionTracker tracker) {
        target.snackNavigationBus = tracker;
    }
}
