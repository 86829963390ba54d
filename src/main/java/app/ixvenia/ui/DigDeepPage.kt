/*
 * Hosts a DigDeep view inside a snack page and forwards the page lifecycle to it: start clears the
 * selection, pause and resume hide and show the current page, stop resets it. bindContent copies
 * the story position, count, type, snack callback and page listener into the view, then installs
 * an adapter built from the PageModel's child view models. PageModel holds those children and
 * builds the page, and goToPreviousPage steps back only when the view reports an index above zero.
 */
package app.ixvenia.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.player.inject.ItemDelegate
import app.player.inject.ItemDelegateBase
import app.snack.page.IxveNia
import app.snack.page.IxveNia.SnackViewModel
import app.ui.common.Universe
import app.ui.common.UniverseAware
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.ui.draggable.digdeep.DigDeep

class DigDeepPage(viewModel: PageModel, universe: Universe, position: Int) :
    IxveNia<DigDeepPage.PageModel>(universe, viewModel, R.layout.content_digdeep, position, null) {

    /**
     * Assigned in onViewBound; any hook or bindContent that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var digDeep: DigDeep

    override fun getItems(): List<UniverseAware> = emptyList()

    override fun onViewBound(view: View) {
        digDeep = view.findViewById(R.id.digDeep)
    }

    override fun onStartHook() {
        timber.log.Timber.tag("IxveNiaVisible").d("digdeep onViewBeganVisible")
        digDeep.clearSelection()
    }

    override fun onPauseHook() {
        super.onPauseHook()
        digDeep.hideCurrentPage()
    }

    override fun onResumeHook() {
        super.onResumeHook()
        digDeep.showCurrentPage()
    }

    override fun onStopHook() {
        digDeep.reset()
    }

    override fun bindContent() {
        digDeep.ixveNia = storyPosition
        digDeep.numberTotalOfPages = storyCount
        digDeep.storyType = storyType
        digDeep.snackCallback = snackCallback
        digDeep.updateStoryHeaderPosition = viewModel.pageListener
        digDeep.adapter = createAdapter()
    }

    private fun createAdapter(): ItemDelegate {
        return object : ItemDelegateBase<IxveNia<*>>(context) {
            /**
             * Returns the number of child view models, for example 3 when the model holds three
             * children.
             */
            override fun getLayoutRes(): Int =
                this@DigDeepPage.viewModel.viewModels.size

            override fun createViewHolder(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int,
                position: Int
            ): IxveNia<*> {
                // viewType is used directly as an index, so it must lie in 0 until viewModels.size
                // or the lookup throws.
                return this@DigDeepPage.viewModel.viewModels[viewType].createSnack(universe, position)
            }

            override fun bindViewHolder(
                parent: ViewGroup,
                textView: TextView,
                position: Int
            ) {
                super.bindViewHolder(parent, textView, position)
                textView.setTextColor(universe.resolveHighlightColor(context))
            }
        }
    }

    class PageModel(
        cardGroup: CardsGroup,
        val viewModels: List<SnackViewModel>,
        var pageListener: ((Int) -> Unit)? = null
    ) : SnackViewModel(cardGroup, null) {
        /**
         * The name comes from the first child only; an empty viewModels list makes this throw
         * IndexOutOfBoundsException.
         */
        override fun getSnackName(): String {
            return viewModels[0].getSnackName()
        }

        override fun createSnack(universe: Universe, position: Int): DigDeepPage {
            return DigDeepPage(this, universe, position)
        }
    }

    val currentIndex: Int
        get() = digDeep.currentIndex

    /**
     * For example, index 2 calls onItemRemoved and returns true, while index 0 returns false and
     * leaves the view untouched.
     */
    fun goToPreviousPage(): Boolean {
        if (currentIndex > 0) {
            digDeep.onItemRemoved()
            return true
        }

        return false
    }
}
