/*
 * Delayed task that starts the page's drag animation only if the tutorial bounce flag is still
 * set.
 */
package app.player.inject

class HintRunnable(private val child: DraggableChild, private val layout: StoryStackLayout) : Runnable {

    override fun run() {
        if (layout.userManager.shouldShowTutorialBounceDigdeep()) {
            child.startDragAnimation()
        }
    }
}
