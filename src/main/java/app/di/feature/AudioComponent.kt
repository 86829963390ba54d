/*
 * Declares the AudioManager binding, exposed as the audioManager property.
 */
package app.di.feature

import com.capgemini.oscar.core.media.AudioManager

interface AudioComponent {

    /** Provides [AudioManager]. */
    val audioManager: AudioManager
}
