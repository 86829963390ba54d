/*
 * Renders a page of titled bullet points from a BulletContentViewModel. The view model builds the
 * page through createSnack, and bindContent fills in the title, an optional label and one
 * BulletPointView per entry. The bullet views it creates are kept in bulletViews, which feeds both
 * animationControllers and getItems, so those lists include bullets only after bindContent has
 * run.
 */
package app.ui.bullets2

import android.view.View
import android.view.ViewGroup
import app.snack.page.IxveNia
import app.ui.bullets.BulletPointView
import app.ui.common.AnimationController
import app.ui.common.Universe
import app.ui.common.UniverseAware
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.Card
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.ui.labels.stories.Label
import com.capgemini.oscar.ui.labels.stories.Title

class BulletContentPage(
    viewModel: BulletContentViewModel,
    universe: Universe,
    position: Int,
    digDeepTitle: String?
) :
    IxveNia<BulletContentPage.BulletContentViewModel>(
        universe,
        viewModel,
        R.layout.bullet_3_layout,
        position,
        digDeepTitle
    ) {

    /**
     * Looked up lazily on first access, so the container's layout must hold this id by the time
     * the view is first used.
     */
    private val titleView: Title by lazy {
        container.findViewById(R.id.title)
    }

    private val labelView: Label by lazy {
        container.findViewById(R.id.bullet_content_label)
    }

    private val bulletContainer: ViewGroup by lazy {
        container.findViewById(R.id.bullet_content_container)
    }

    /**
     * Filled only by bindContent, in display order, and shared by animationControllers and
     * getItems.
     */
    private val bulletViews = mutableListOf<BulletPointView>()

    override fun onStartHook() {
        super.onStartHook()

        // Runs after the base start hook and passes the whole view model to the data store's
        // template tracking.
        dataStore.trackTemplateView(viewModel)
    }

    override fun animationControllers(): List<AnimationController> {
        // Copies the bullets into a new list, so changes to the result leave bulletViews
        // untouched.
        return mutableListOf<AnimationController>().apply {
            addAll(bulletViews)
        }
    }

    override fun bindContent() {
        titleView.text = viewModel.title
        // A null subtitle sets the label to GONE, so it takes no space. Any non-null value, even
        // an empty string, makes it visible.
        if (viewModel.subTitle == null) {
            labelView.visibility = View.GONE
        } else {
            labelView.visibility = View.VISIBLE
            labelView.text = viewModel.subTitle
        }
        titleView.universe = universe

        // Builds one view per entry in list order, and null title or content values are passed
        // through unchanged. An empty list leaves the container empty.
        viewModel.bulletList.forEach {
            val bulletView = BulletPointView(context)
            bulletView.title = it.title
            bulletView.content = it.content
            bulletView.universe = universe
            bulletViews.add(bulletView)
            // The bullets' animators are added with their own delays unchanged, so unlike the
            // numbered list page they are not staggered.
            animators += bulletView.animators
            bulletContainer.addView(bulletView)
        }
    }

    override fun getItems(): List<UniverseAware> {
        // Title and label come first, followed by the bullets in display order.
        return mutableListOf<UniverseAware>(titleView, labelView).apply {
            addAll(bulletViews)
        }
    }

    data class BulletContentViewModel(
        override val cardGroup: CardsGroup,
        override val card: Card?,
        val title: String,
        val subTitle: String?,
        val bulletList: List<BulletPointContent>,
        var digDeepTitle: String?
    ) : SnackViewModel(cardGroup, card) {

        override fun getSnackName(): String =
            title

        /**
         * Passes the current digDeepTitle, which is a var, so a change made to it before this call
         * reaches the new page.
         */
        override fun createSnack(universe: Universe, position: Int) =
            BulletContentPage(this, universe, position, digDeepTitle)

        /**
         * Labels the output with the generic name ViewModel rather than the class name, and lists
         * every constructor property.
         */
        override fun toString() =
            "ViewModel(cardGroup=$cardGroup, card=$card, title=$title, subTitle=$subTitle, bulletList=$bulletList, digDeepTitle=$digDeepTitle)"

    }

    /**
     * Both fields may be null and are handed to BulletPointView as they are.
     */
    data class BulletPointContent(val title: String?, val content: String?)
}
