package app.di;

/**
 * Abstract, so a concrete subclass must implement every method of these interfaces.
 */
public abstract class CoreComponent
        implements
        g.a.b.c.b,
        g.a.b.d.d.a.a_2,
        g.a.b.d.d.b.d_2,
        g.a.c.a {
}
