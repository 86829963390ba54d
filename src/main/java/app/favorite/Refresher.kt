/*
 * Single-method contract whose refresh suspends, so it must be invoked from a coroutine.
 */
package app.favorite

interface Refresher {
    suspend fun refresh()
}
