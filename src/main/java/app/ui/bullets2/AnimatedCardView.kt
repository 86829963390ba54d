/*
 * Shows a story page with a title, an optional subtitle and body text, and a looping animation
 * played either in an animation view or as an image loaded from a URL. The nested ViewModel holds
 * the data and builds the page through createSnack, passing digDeepTitle on as the story id. Views
 * are looked up lazily in container, onViewBound decides which of the two media views is shown,
 * and the start and stop hooks play or pause the animation view only while it is displayed; start
 * also records a template view.
 */
package app.ui.bullets2

import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import app.R
import app.snack.page.IxveNia
import app.ui.bindings.isDisplayed
import app.ui.common.Universe
import app.ui.common.UniverseAware
import com.capgemini.oscar.api.models.Card
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.ui.image.Image
import com.capgemini.oscar.ui.labels.stories.Label
import com.capgemini.oscar.ui.labels.stories.Title
import com.capgemini.oscar.ui.video.AnimationView

class AnimatedCardView(viewModel: ViewModel,
                       universe: Universe,
                       storyPosition: Int,
                       storyId: String?) :
        IxveNia<AnimatedCardView.ViewModel>(universe, viewModel, R.layout.layout_animated_card_page, storyPosition, storyId) {

    /**
     * Each lookup waits until first access, so container must already hold the inflated layout
     * when any of these is read.
     */
    private val titleView by lazy { container.findViewById<Title>(R.id.title) }
    private val subtitleLabel by lazy { container.findViewById<Label>(R.id.subtitle) }
    private val animationView by lazy { container.findViewById<AnimationView>(R.id.animationView) }
    private val imageView by lazy { container.findViewById<Image>(R.id.image) }
    private val contentLabel by lazy { container.findViewById<Label>(R.id.content) }

    public override fun bindContent() {
        titleView.text = viewModel.title
        subtitleLabel.text = viewModel.subTitle
        // A null subtitle or content hides its label with GONE, so the empty label takes no space.
        subtitleLabel.visibility = if (viewModel.subTitle != null) View.VISIBLE else View.GONE
        contentLabel.text = viewModel.content
        contentLabel.visibility = if (viewModel.content != null) View.VISIBLE else View.GONE
        // Centering is applied only when a subtitle exists; with no subtitle, the gravity of both
        // labels is left as the layout sets it.
        if (viewModel.subTitle != null) {
            subtitleLabel.gravity = Gravity.CENTER
            contentLabel.gravity = Gravity.CENTER
        }
    }

    /**
     * Only the three text views are returned; the image and animation views are not in this list.
     */
    override fun getItems(): List<UniverseAware> =
        listOf(titleView, contentLabel, subtitleLabel)

    override fun onViewBound(view: View) {
        // An infinite repeat count keeps the animation looping until onStopHook pauses it.
        animationView.repeatCount = ValueAnimator.INFINITE

        // Exactly one of the two media views is left visible, and only that view is given the URL.
        when(viewModel.animation.type) {
            AnimationType.LOTTIE -> {
                animationView.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                animationView.setAnimationFromUrl(viewModel.animation.url)
            }
            AnimationType.GIF -> {
                animationView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                imageView.setImageUrl(viewModel.animation.url)
            }
        }
    }

    override fun onStartHook() {
        dataStore.trackTemplateView(viewModel)
        // After a GIF binding the animation view is GONE, and the isDisplayed check decides
        // whether playback starts.
        if (animationView.isDisplayed()) animationView.playFromStart()
    }

    override fun onStopHook() {
        if (animationView.isDisplayed()) animationView.pauseAtStart()
    }

    /**
     * The data for one animated page; digDeepTitle is mutable and is read when createSnack builds
     * the page, where it becomes the story id.
     */
    data class ViewModel(
            override val cardGroup: CardsGroup,
            override val card: Card?,
            val title: String,
            val subTitle: String?,
            val content: String?,
            val animation: Animation,
            var digDeepTitle: String?) : SnackViewModel(cardGroup, card) {
        override fun getSnackName(): String = title
        override fun createSnack(universe: Universe, storyPosition: Int): AnimatedCardView = AnimatedCardView(this, universe, storyPosition, digDeepTitle)
    }
    /**
     * The type decides whether the url goes to the animation view or to the image view.
     */
    data class Animation(val type: AnimationType, val url: String)
    enum class AnimationType { LOTTIE, GIF}
}
