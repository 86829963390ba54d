/*
 * Fades a dragged page's content out as its drag progress grows.
 */
package app.player.inject

class ContentAlphaListener : DragListener {

    override fun onDragProgress(page: DraggableChild, progress: Float, currentPos: Int, pageLength: Int) {
        page.setContentAlpha(1 - progress)
    }
}
