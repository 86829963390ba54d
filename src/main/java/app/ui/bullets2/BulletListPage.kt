/*
 * Renders a numbered list page from a BulletListViewModel of plain strings. The view model builds
 * the page through createSnack, and bindContent sets the title and optional label, then adds one
 * NumberedBulletView per string. Once every bullet exists, each bullet's animators are delayed
 * further in 300 ms steps by position and appended to the page's animators. bulletViews, filled in
 * bindContent, backs both animationControllers and getItems.
 */
package app.ui.bullets2

import android.view.View
import android.view.ViewGroup
import app.snack.page.IxveNia
import app.ui.bullets.NumberedBulletView
import app.ui.common.AnimationController
import app.ui.common.Universe
import app.ui.common.UniverseAware
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.Card
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.ui.labels.stories.Label
import com.capgemini.oscar.ui.labels.stories.Title

class BulletListPage(viewModel: BulletListViewModel, universe: Universe, position: Int, digDeepTitle: String?) :
    IxveNia<BulletListPage.BulletListViewModel>(universe, viewModel, R.layout.bullet_2_layout, position, digDeepTitle) {

    private val titleView: Title by lazy {
        container.findViewById(R.id.title)
    }

    private val labelView: Label by lazy {
        container.findViewById(R.id.label)
    }

    private val bulletContainer: ViewGroup by lazy {
        container.findViewById(R.id.bullet_container)
    }

    /**
     * Filled only by bindContent, in display order.
     */
    private val bulletViews = mutableListOf<NumberedBulletView>()

    override fun onStartHook() {
        super.onStartHook()

        // Runs after the base start hook and passes the whole view model to the data store's
        // template tracking.
        dataStore.trackTemplateView(viewModel)
    }

    override fun animationControllers(): List<AnimationController> {
        // Returns a new list, so changes to the result leave bulletViews untouched.
        return mutableListOf<AnimationController>().apply {
            addAll(bulletViews)
        }
    }

    override fun bindContent() {
        titleView.text = viewModel.title
        // A null subtitle hides the label with GONE. Any non-null value, even an empty string,
        // shows it.
        if (viewModel.subTitle == null) {
            labelView.visibility = View.GONE
        } else {
            labelView.visibility = View.VISIBLE
            labelView.text = viewModel.subTitle
        }

        viewModel.bullets.forEachIndexed { index, bullet ->
            val bulletView = NumberedBulletView(context)
            bulletView.text = bullet
            // Numbers start at one, so the third string, at index 2, is shown as 3.
            bulletView.number = index + 1
            bulletView.universe = universe
            bulletViews.add(bulletView)
            bulletContainer.addView(bulletView)
        }

        // Stagger each bullet's animations by its position in the list
        bulletViews.forEachIndexed { index, view ->
            val animations = view.animators
            animations.forEach {
                // The delay is added to whatever the animator already had. For example, the bullet
                // at index 0 keeps its own delay, while the one at index 2 gets 600 ms on top of
                // it.
                it.startDelay += index * 300L
            }
            // The adjusted animators join the page's animators in list order.
            animators += animations
        }
    }

    override fun getItems(): List<UniverseAware> {
        // Title and label come first, followed by the numbered bullets in display order.
        return mutableListOf<UniverseAware>(titleView, labelView).apply {
            addAll(bulletViews)
        }
    }

    data class BulletListViewModel(
        override val cardGroup: CardsGroup,
        override val card: Card?,
        val title: String,
        val subTitle: String?,
        val bullets: List<String>,
        var digDeepTitle: String?
    ) : SnackViewModel(cardGroup, card) {

        override fun getSnackName(): String =
            title

        /**
         * Passes the current digDeepTitle, which is a var, so a change made to it before this call
         * reaches the new page.
         */
        override fun createSnack(universe: Universe, position: Int) =
            BulletListPage(this, universe, position, digDeepTitle)

        /**
         * Labels the output with the generic name ViewModel and lists every constructor property.
         */
        override fun toString() =
            "ViewModel(cardGroup=$cardGroup, card=$card, title=$title, subTitle=$subTitle, bullets=$bullets, digDeepTitle=$digDeepTitle)"

    }

}
