package app.player.inject

class ContentAlphaListener : PageListener {

    override fun onPageScrolled(page: DraggableChild, progress: Float, currentPos: Int, pageLength: Int) {
        // Fades content out as the page scrolls: progress 0.25 gives alpha 0.75.
        page.setContentAlpha(1 - progress)
    }
}
