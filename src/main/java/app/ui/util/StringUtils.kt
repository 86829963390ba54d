/*
 * String helpers for blank-to-null conversion and truncation to a maximum length. URL validation
 * works by trying to construct a java.net.URL.
 */
package app.ui.util

import java.net.URL

fun String.nullIfBlank(): String? = if (isBlank()) null else this

fun String.cut(maxLength: Int) = if (this.length > maxLength) this.substring(0, maxLength) else this

fun isValidUrl(url: String?): Boolean {
    url ?: return false
    return try {
        URL(url)
        true
    } catch (e: Exception) {
        false
    }
}

fun CharSequence?.toNullIfBlank() = this?.toString()?.nullIfBlank()
