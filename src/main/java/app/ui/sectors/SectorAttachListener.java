/*
 * Callback through which a SectorChangeView receives its injected dependencies.
 */
package app.ui.sectors;

import com.capgemini.oscar.ui.sectors.SectorChangeView;

public interface SectorAttachListener {
    void onSectorAttached(SectorChangeView item);
}
