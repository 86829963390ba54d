package app.ui.indicator

/**
 * Tracks the scroll position across pages.
 * The logic inside [onPageScrolled] reports the offset between the current and the next page
 * and deactivates pages that are no longer in view.
 */
abstract class PageScrollTracker {

    private var lastPage = -1
    private var lastNextPage = -1

    fun onPageScrolled(
        position: Int,
        positionOffset: Float
    ) {
        // Example: position 1, offset 0.25 and pageCount 4 give 1.25, page 1 and next page 2.
        val currentPageWithOffset = position + positionOffset
        val lastPageCount = pageCount - 1.toFloat()
        val currentPage = currentPageWithOffset.toInt()
        val nextPageIcon = currentPage + 1

        val pageFinished = nextPageIcon > lastPageCount
        val notStarted = currentPage == -1

        // An early return also skips updating lastPage and lastNextPage.
        if (pageFinished || notStarted) {
            if (pageFinished && currentPage > 0) {
                // The last page is fully settled: report the previous page as fully passed.
                updateOffset(currentPage - 1, currentPage, 1f)
            }
            return
        } else {
            // Example: 1.25 % 1 gives 0.25.
            val offsetWithinPage = currentPageWithOffset % 1
            updateOffset(currentPage, nextPageIcon, offsetWithinPage)
        }

        if (lastPage != -1) {
            if (currentPage > lastPage) {
                // Example: going from page 0 to page 2 deactivates pages 0 and 1.
                for (i in lastPage until currentPage) {
                    deactivatePage(i)
                }
            }

            // Example: going back from next page 3 to next page 1 deactivates pages 2 and 3.
            if (nextPageIcon < lastNextPage) {
                deactivatePage(lastNextPage)

                for (i in nextPageIcon + 1..lastNextPage) {
                    deactivatePage(i)
                }
            }
        }

        lastPage = currentPage
        lastNextPage = nextPageIcon
    }

    abstract val pageCount: Int
    abstract fun updateOffset(position: Int, nextPage: Int, offset: Float)
    abstract fun deactivatePage(position: Int)
}
