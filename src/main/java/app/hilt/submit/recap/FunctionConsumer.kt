package app.hilt.submit.recap

import e.r.v

/**
 * Passes each received value straight to the wrapped lambda, unchanged.
 */
class FunctionConsumer(private val function: (Any?) -> Unit) : v {

    override fun a(o: Any?) {
        function(o)
    }
}
