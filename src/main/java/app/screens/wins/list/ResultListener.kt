/*
 * Lets a host context hear when a wins screen finishes or fails.
 */
package app.screens.wins.list

interface ResultListener {
    fun onFinished()

    fun onError(exception: Exception?)
}
