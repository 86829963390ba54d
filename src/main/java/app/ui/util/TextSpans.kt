/*
 * Adds foreground-color and typeface spans over named substrings, each time copying the text into
 * a new SpannableString first. Also parses HTML with the Html.fromHtml overload suited to the
 * running API level.
 */
package app.ui.util

import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.ui.bindings.TypefaceSpan

fun SpannableString.addColorSpan(subText: String, color: Int, ignoreCase: Boolean): SpannableString {
    // Searches backward from the end, so only the last occurrence is colored; in "a-b-a" with "a"
    // the span covers 4 to 5.
    val start = lastIndexOf(subText, length - 1, ignoreCase)
    val end = start + subText.length
    setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun CharSequence?.addColorSpans(color: Int, subStrings: Array<String>, ignoreCase: Boolean = false): SpannableString {
    val ss = SpannableString(this)
    subStrings.forEach { ss.addColorSpan(it, color, ignoreCase) }
    return ss
}

/**
 * Vararg form that forwards to the array overload with ignoreCase false.
 */
fun CharSequence?.addColorSpans(color: Int, vararg keywords: String) = addColorSpans(color, arrayOf(*keywords))

fun SpannableString.addFontSpan(subText: String, typeface: Typeface?, ignoreCase: Boolean) {
    val font = if (typeface != null) TypefaceSpan(typeface) else null
    // Unlike the color span, this marks the first occurrence, and the span is inclusive at both
    // ends.
    val start = indexOf(subText, 0, ignoreCase)
    val end = start + subText.length
    setSpan(font, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
}

fun CharSequence?.addFontSpans(typeface: Typeface?, subStrings: Array<String>, ignoreCase: Boolean = false): SpannableString {
    val ss = SpannableString(this)
    subStrings.forEach { ss.addFontSpan(it, typeface, ignoreCase) }
    return ss
}

/**
 * Uses FROM_HTML_MODE_LEGACY on Android N and later, and the single-argument overload on older
 * versions.
 */
fun String.parseHtml(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(this)
