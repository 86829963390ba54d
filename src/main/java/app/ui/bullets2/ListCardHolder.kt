/*
 * Shows a card with a title, an optional subtitle and a numbered list of bullet lines that animate
 * in one after another. ListCardModel holds the bullets as plain strings and builds the holder
 * through createSnack. bindContent creates one NumberedBulletAltView per string, numbers it from 1
 * and adds it to the bullet container. It also appends each view's animators, staggered by
 * position, to the base class's animators list. getItems and animationControllers both read the
 * same bulletViews list, so they include only bullets that bindContent has already created.
 */
package app.ui.bullets2

import android.view.ViewGroup
import app.R
import app.snack.page.IxveNia
import app.ui.bindings.ViewUtils
import app.ui.bullets.NumberedBulletAltView
import app.ui.common.AnimationController
import app.ui.common.Universe
import app.ui.common.UniverseAware
import com.capgemini.oscar.api.models.Card
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.ui.labels.stories.Label
import com.capgemini.oscar.ui.labels.stories.Title

class ListCardHolder internal constructor(
    viewModel: ListCardModel,
    universe: Universe,
    storyPosition: Int,
    digDeepTitle: String?
) : IxveNia<ListCardHolder.ListCardModel>(universe, viewModel, R.layout.view_listcard, storyPosition, digDeepTitle) {

    override fun animationControllers(): MutableList<AnimationController>? {
        return mutableListOf<AnimationController>().also { it.addAll(bulletViews) }
    }

    val titleView: Title by lazy {
        container.findViewById<Title>(R.id.title)
    }

    val subtitleView: Label by lazy {
        container.findViewById<Label>(R.id.subtitle)
    }

    val bulletContainer: ViewGroup by lazy {
        container.findViewById<ViewGroup>(R.id.bulletContainer)
    }

    /**
     * Filled only by bindContent, which adds each view here and to bulletContainer together, so
     * this list keeps the on-screen order that the stagger below uses.
     */
    private val bulletViews: MutableList<NumberedBulletAltView> = mutableListOf()

    override fun getItems(): MutableList<UniverseAware> {
            val result: MutableList<UniverseAware> = mutableListOf(titleView, subtitleView)
            result.addAll(bulletViews)
            return result
        }

    override fun onStartHook() {
        super.onStartHook()
        dataStore.trackTemplateView(viewModel)
    }

    override fun bindContent() {
        titleView.text = viewModel.title

        ViewUtils.setTextOrHide(subtitleView, viewModel.subTitle)

        viewModel.bullets.forEachIndexed { index, bullet ->
            val bulletIndex = index + 1
            val bulletView = NumberedBulletAltView(context)
            bulletView.text = bullet
            bulletView.number = bulletIndex
            bulletView.universe = universe
            bulletViews.add(bulletView)
            bulletContainer.addView(bulletView)
        }


        // Each bullet's animators get an extra delay of 300 times the bullet's index on top of
        // their own start delay: the first bullet gets 0 added and the third gets 600, so bullets
        // appear top to bottom.
        bulletViews.forEachIndexed { index, bulletView ->
            val animationDelay = index.toLong()
            val bulletAnimators = bulletView.animators
            bulletAnimators.forEach { a ->
                a.startDelay = a.startDelay + animationDelay * 300
            }
            animators.addAll(bulletAnimators)
        }
    }

    data class ListCardModel internal constructor(
        override val cardGroup: CardsGroup,
        override val card: Card?,
        val title: String,
        val subTitle: String?,
        val bullets: List<String>,
        var digDeepTitle: String?
    ) : IxveNia.SnackViewModel(cardGroup, card) {
        override fun getSnackName(): String =
            title

        override fun createSnack(universe: Universe, storyPosition: Int): ListCardHolder {
            return ListCardHolder(this, universe, storyPosition, digDeepTitle)
        }

        override fun toString(): String {
            return "ViewModel(cardGroup=$cardGroup, card=$card, title=$title, subTitle=$subTitle, bullets=$bullets, digDeepTitle=$digDeepTitle)"
        }
    }
}
