/*
 * Declares the Hilt view-with-fragment component type, combining the favorite button injector with
 * two sector attach-listener interfaces.
 */
package app.di;

import app.favorite.inject.FavoriteButtonInjector;
import app.ui.sectors.SectorAttachListener;
import app.ui.tags.sector.TagSectorAttachListener;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ProviderComponent
        implements
        FavoriteButtonInjector,
        SectorAttachListener,
        TagSectorAttachListener,
        ViewWithFragmentComponent,
        GeneratedComponent {
}
