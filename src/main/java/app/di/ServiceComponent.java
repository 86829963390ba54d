/*
 * Declares the Hilt view component type, combining the player and draggable button injectors with
 * six attach-listener interfaces.
 */
package app.di;

import app.player.inject.ComponentInjector;
import app.player.draggable.DraggableButtonInjector;
import app.ui.news.NewsAttachListener;
import app.ui.wins.WinAttachListener;
import app.ui.image.ImageAttachListener;
import app.ui.industry.IndustryAttachListener;
import app.ixvenia.ui.SnackAttachListener;
import app.ui.tab.TabBarAttachListener;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt's ViewComponent is fully qualified because app.di.ViewComponent is a separate class here.
 */
public abstract class ServiceComponent
        implements
        ComponentInjector,
        DraggableButtonInjector,
        ImageAttachListener,
        IndustryAttachListener,
        NewsAttachListener,
        WinAttachListener,
        SnackAttachListener,
        TabBarAttachListener,
        dagger.hilt.android.components.ViewComponent,
        GeneratedComponent {
}
