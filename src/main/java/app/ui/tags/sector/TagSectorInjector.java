/*
 * Assigns the given UserManager, null included, to the TagSectorList's userManager field exactly
 * as passed.
 */
package app.ui.tags.sector;

import com.capgemini.oscar.ui.tags.sector.TagSectorList;

import app.core.ui.UserManager;

public final class TagSectorInjector {
    public static void injectStore(TagSectorList target, UserManager userManager) {
        target.userManager = userManager;
    }
}
