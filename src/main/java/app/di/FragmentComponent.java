/*
 * Declares a Hilt service component type that carries the audio and messaging service injectors.
 */
package app.di;

import app.audio.focus.AudioServiceInjector;
import app.injection.messaging.MessagingServiceInjector;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponent
        implements
        AudioServiceInjector,
        MessagingServiceInjector,
        dagger.hilt.android.components.ServiceComponent,
        GeneratedComponent {
}
