package app.ixvenia.ui

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.offer.story.StoryType
import app.snack.page.IxveNia
import app.snack.page.SnackViewFactory
import java.lang.ref.WeakReference

/**
 * Implementation of {@link PagerAdapter} to handle snack-page.
 *
 * @param generator   Factory delegate to create a {@link IxveNia}.
 */
open class SnackPagerAdapter(
        private val viewType: Int,
        private val generator: (Int) -> IxveNia<*>?
)
    : PagerAdapter() {

    var storyType: StoryType = StoryType.OFFER_STORY
    private var listenerRef: WeakReference<DigDeepListener?>? = null

    /**
     * Keyed by position. Entries are added on instantiation and never removed in destroyItem, so
     * getCachedPage and destroyPages still reach pages whose views were removed.
     */
    private val cachedPages = SparseArray<IxveNia<*>?>()

    override fun getCount(): Int {
        return viewType
    }

    /**
     * Each page is its own root view, which instantiateItem returns as the key.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The generator may return null for a position. In that case no view is added and a plain
        // Object is returned.
        val page = generator(position)

        return if (page != null) {
            val scope = SnackViewFactory.createSnackView(
                    page,
                    container,
                    null,
                    listener,
                    viewType,
                    null,
                    storyType)

            // The page is read back from the created view tree, so the entry is null when that
            // tree holds no SnackLayout.
            cachedPages.put(position, scope.findIxveNiaChild())

            container.addView(scope)
            scope
        } else {
            Object()
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as? View)?.let { container.removeView(it) }
    }

    /**
     * Destroys all pages that were accessed.
     *
     */
    fun destroyPages() {
        // The cache is not cleared, so a second call runs destroyStory on the same pages again.
        for (index in 0 until cachedPages.size()) {
            cachedPages.valueAt(index)?.destroyStory()
        }
    }

    val listener: DigDeepListener?
        get() = listenerRef?.get()

    /**
     * Sets the listener for the absence or presence of the story delegate.
     *
     * @param listener  The listener can be null if wanting to remove a delegate reference.
     */
    fun setListener(listener: DigDeepListener?) {
        // Weak reference, so the adapter never keeps the listener alive. Pages instantiated after
        // it is collected get a null listener.
        listenerRef = WeakReference(listener)
    }

    /**
     * Retrieves a page that was instantiated previously.
     * <p>
     * The pages are cached by this adapter. If a page does not exist for the provided position,
     * then this method returns null.
     *
     * @param position  The position where the page is located.
     *
     * @return the page if it was found; null otherwise.
     */
    fun getCachedPage(position: Int): IxveNia<*>? {
        // Null for positions never instantiated.
        return cachedPages[position]
    }
}
