/*
 * Builds the view tree for a snack page: a SnackLayout holding a full-size UniverseView, which
 * holds the story layout inflated from the page's storyId. Dig deep pages place the story directly
 * in the universe view and hide its pull-to-refresh layout, while other pages put it inside that
 * layout. The page then binds the story and the outer layout. Extension helpers wrap a view model
 * and a universe into a SnackTemplate, and the SnackViewFactory object exposes the same builders
 * under one name.
 */
package app.snack.page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.offer.story.StoryType
import app.player.inject.ItemCallback
import app.ixvenia.ui.DigDeepListener
import app.ixvenia.ui.DigDeepPage
import app.ixvenia.ui.findIxveNiaChild
import app.ui.common.Universe
import app.ui.universe.UniverseView

fun createSnackView(
    page: IxveNia<*>,
    parent: ViewGroup,
    itemCallback: ItemCallback?,
    digDeepListener: DigDeepListener?,
    id: Int,
    digDeepPosition: Int?,
    type: StoryType
): View = SnackLayout(parent.context).apply {
    // Set first so the layout's tap zones can reach the page's snack callback and unread count.
    ixveNia = page
    val universeView = UniverseView(context).apply {
        this.digDeepPosition = digDeepPosition
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Inflated with attachToRoot false so the branch below can add it to whichever container
        // fits the page type.
        val storyView = LayoutInflater.from(parent.context)
            .inflate(page.storyId, this, false)

        // Dig deep pages sit directly in the universe view, without pull to refresh
        if (page is DigDeepPage) {
            addView(storyView)
            this.pullToRefreshLayout.visibility = View.GONE
        } else {
            pullToRefreshLayout.addView(storyView)
        }
    }
    addView(universeView)

    // Runs only after the universe view is added to this layout, so bindStory and then bindView
    // see the finished hierarchy.
    page.bindStory(
        universeView,
        this,
        itemCallback,
        digDeepListener,
        id,
        type
    )
    page.bindView(this)
}

fun IxveNia.SnackViewModel.toSnack(universe: Universe) = SnackTemplate(this, universe)

/**
 * Both lookups call the same findIxveNiaChild helper and so return the same result.
 */
fun View.findIxveNia() = findIxveNiaChild()

fun View.findSnackPage() = findIxveNiaChild()

/**
 * The same builders called as SnackViewFactory.name(...).
 */
object SnackViewFactory {
    fun createSnackView(page: IxveNia<*>, parent: ViewGroup, itemCallback: ItemCallback?, digDeepListener: DigDeepListener?, id: Int, digDeepPosition: Int?, type: StoryType) =
        app.snack.page.createSnackView(page, parent, itemCallback, digDeepListener, id, digDeepPosition, type)
    fun createTemplate(model: IxveNia.SnackViewModel, universe: Universe) = model.toSnack(universe)
}
