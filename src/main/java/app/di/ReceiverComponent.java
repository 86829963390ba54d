package app.di;

/**
 * Abstract, so a concrete subclass must implement the methods of all three interfaces.
 */
public abstract class ReceiverComponent implements g.a.b.c.f_2, g.a.b.d.c.c.b, g.a.c.a {
}
