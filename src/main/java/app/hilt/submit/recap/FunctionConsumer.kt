/*
 * Adapts a lambda into a LiveData Observer and forwards each value, null included.
 */
package app.hilt.submit.recap

import androidx.lifecycle.Observer

class FunctionConsumer(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        function(o)
    }
}
