/*
 * Assigns the given AudioManager to the audioServices field of a DraggableFloatingActionButton,
 * acting as the setter that field injection of that button uses.
 */
package app.player.draggable;

import com.capgemini.oscar.core.media.AudioManager;
import com.capgemini.oscar.ui.draggable.player.DraggableFloatingActionButton;

public final class DraggableAudioBinder {
    public static void bindAudioManager(
            DraggableFloatingActionButton instance, AudioManager value) {
        instance.audioServices = value;
    }
}
