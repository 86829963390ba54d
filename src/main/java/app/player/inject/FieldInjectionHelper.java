/*
 * Assigns the given UserManager to the userManager field of a StoryStackLayout.
 */
package app.player.inject;

import app.core.ui.UserManager;

public final class FieldInjectionHelper {
    public static void injectDependency(StoryStackLayout instance, UserManager instance2) {
        instance.userManager = instance2;
    }
}
