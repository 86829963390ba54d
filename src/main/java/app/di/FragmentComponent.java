package app.di;

import app.audio.focus.AudioServiceInjector;
import app.injection.messaging.MessagingServiceInjector;

/**
 * Abstract, so a concrete subclass must implement the methods of both service injectors.
 */
public abstract class FragmentComponent
        implements
        AudioServiceInjector,
        MessagingServiceInjector,
        g.a.b.c.d_2,
        g.a.c.a {
}
