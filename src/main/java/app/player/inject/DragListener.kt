/*
 * Callback that receives a page's drag progress and its drag positions.
 */
package app.player.inject

interface DragListener
{
	fun onDragProgress(page: DraggableChild, percent: Float, dragY: Int, maxDragY: Int)
}
