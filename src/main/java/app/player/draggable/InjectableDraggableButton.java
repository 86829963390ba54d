/*
 * Lays out a draggable button whose dependencies Hilt injects during construction. Both
 * constructors call injectMembers, which asks the ViewComponentManager for the view's component.
 * The manager is created lazily and cached in injectorComponent. The component is then cast to
 * DraggableButtonInjector and used to inject this object as a DraggableFloatingActionButton. The
 * injected flag makes repeated calls do nothing, so a subclass constructor that calls
 * injectMembers again does not inject twice.
 */
package app.player.draggable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.capgemini.oscar.ui.draggable.player.DraggableFloatingActionButton;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableDraggableButton extends FrameLayout
        implements GeneratedComponentManager {

    /**
     * Turns true on the first injectMembers call and stays true for the life of the view.
     */
    public boolean injected;
    public ViewComponentManager injectorComponent;

    public InjectableDraggableButton(Context context, AttributeSet attr) {
        super(context, attr);
        injectMembers();
    }

    public final ViewComponentManager getInjectorComponent() {
        if (injectorComponent == null)
            injectorComponent = createInjectorComponent();
        return injectorComponent;
    }

    @Override
    public final Object generatedComponent() {
        return getInjectorComponent().generatedComponent();
    }

    public ViewComponentManager createInjectorComponent() {
        // The false flag asks Hilt for a component without fragment bindings, unlike the favorite
        // button's manager.
        return new ViewComponentManager(this, false);
    }

    public void injectMembers() {
        if(!injected) {
            injected = true;
            DraggableButtonInjector draggableButtonInjector = (DraggableButtonInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            // Only a DraggableFloatingActionButton instance passes this cast; any other subclass
            // throws ClassCastException.
            draggableButtonInjector.inject((DraggableFloatingActionButton) this);
        }
    }

    public InjectableDraggableButton(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        injectMembers();
    }
}
