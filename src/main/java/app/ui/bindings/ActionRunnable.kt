/*
 * Adapts a Kotlin lambda to a Runnable so it can be posted to a view's queue.
 */
package app.ui.bindings

class ActionRunnable(val action: () -> Unit) : Runnable {
	override fun run() {
		action.invoke()
	}
}
