/*
 * Callback through which a Snack view receives its injected dependencies.
 */
package app.ixvenia.ui;

import com.capgemini.oscar.ui.snack.Snack;

public interface SnackAttachListener {
    void onSnackAttached(Snack item);
}
