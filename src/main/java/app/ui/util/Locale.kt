/*
 * Maps a language code to its English display name, or returns null on failure.
 */
package app.ui.util

import java.util.Locale

fun displayLanguage(language: String): String? {
    try {
        return Locale(language.toLowerCase(Locale.getDefault())).getDisplayLanguage(Locale.ENGLISH)
    } catch (e: Exception) { }
    return null
}
