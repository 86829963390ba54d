/*
 * Declares the single call that injects dependencies into an AudioService.
 */
package app.audio.focus;

import com.capgemini.oscar.core.media.AudioService;

public interface AudioServiceInjector {
    void inject(AudioService audioService);
}
