/*
 * Adds a callback for a selected index to DismissListener.
 */
package app.cover

import app.podcast.ui.BaseBottomSheetDialog.DismissListener

interface CardGroupSelectListener : DismissListener {
    fun selectIndex(index: Int)
}
