/*
 * Callback through which a TagSectorList receives its injected dependencies.
 */
package app.ui.tags.sector;

import com.capgemini.oscar.ui.tags.sector.TagSectorList;

public interface TagSectorAttachListener {
     void onTagSectorAttached(TagSectorList item);
}
