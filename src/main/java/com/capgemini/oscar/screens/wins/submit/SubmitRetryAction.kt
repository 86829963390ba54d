/*
 * Retry callback that runs the view model's submitWin again when invoked.
 */
package com.capgemini.oscar.screens.wins.submit

class SubmitRetryAction(private val model: WinSubmitViewModel) : (() -> Unit) {
    override fun invoke() {
        model.submitWin()
    }
}
