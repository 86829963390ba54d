/*
 * Interface a component implements to fill the fields of a DraggableFloatingActionButton.
 */
package app.player.draggable;

import com.capgemini.oscar.ui.draggable.player.DraggableFloatingActionButton;

public interface DraggableButtonInjector {
    void inject(DraggableFloatingActionButton button);
}
