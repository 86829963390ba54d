package app.di;

import app.favorite.inject.FavoriteButtonInjector;
import app.ui.sectors.SectorAttachListener;
import app.ui.tags.sector.TagSectorAttachListener;

/**
 * Abstract, so a concrete subclass must implement the favorite button and sector listener methods.
 */
public abstract class ProviderComponent
        implements
        FavoriteButtonInjector,
        SectorAttachListener,
        TagSectorAttachListener,
        g.a.b.c.g_2,
        g.a.c.a {
}
