/*
 * Debounces text input. Each trimmed change starts a delayed coroutine on the main thread, and
 * only text that stays the latest for debounceMillis reaches the listener.
 */
package app.core.ui

import android.text.Editable
import android.text.TextWatcher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebounceTextWatcher(
    private val listener: (text: String) -> Unit,
    private val debounceMillis: Long = 300
) : TextWatcher, CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Main
    private var lastText = ""

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        val newText = text.toString().trimEnd()
        // A change only in trailing whitespace trims to the same text and is ignored.
        if (newText == lastText) return
        lastText = newText
        launch {
            delay(debounceMillis)
            // For example, typing "ab" then "abc" within 300 ms makes the first coroutine see
            // lastText "abc" and return, so only "abc" is delivered.
            if(newText != lastText) return@launch
            listener(lastText)
        }
    }

    override fun afterTextChanged(text: Editable?) = Unit
    override fun beforeTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
