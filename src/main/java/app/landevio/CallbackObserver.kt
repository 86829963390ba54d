/*
 * Adapts a plain lambda into a lifecycle Observer, passing each changed value straight to it.
 */
package app.landevio

import androidx.lifecycle.Observer

class CallbackObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

}
