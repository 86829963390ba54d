/*
 * Callback through which a WinAmountView receives its injected dependencies.
 */
package app.ui.wins;

import com.capgemini.oscar.ui.labels.wins.WinAmountView;

public interface WinAttachListener {
    void onWinAttached(WinAmountView item);
}
