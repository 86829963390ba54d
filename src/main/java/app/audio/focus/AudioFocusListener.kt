/*
 * Callbacks through which AudioFocusHelper reports focus loss and regained focus.
 */
package app.audio.focus

internal interface AudioFocusListener {
    fun onFocusLost()
    fun onFocusGained()
}
