package app.cover

import app.podcast.ui.DismissListener

interface CardGroupSelectListener : DismissListener {
    /**
     * Adds index selection to the inherited dismiss callback.
     */
    fun selectIndex(index: Int)
}
