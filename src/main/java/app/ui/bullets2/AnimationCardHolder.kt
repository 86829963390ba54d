/*
 * Shows a card with a title and an optional animation loaded from a URL, on a white background.
 * The nested AnimationCardModel holds the card group, card, title, animation URL and a mutable
 * digDeepTitle. Its createSnack builds an AnimationCardHolder from itself and hands that title to
 * the IxveNia base along with the universe and story position. The holder reports no child items
 * and logs a template view with its model each time onStartHook runs. In bindContent it fills
 * views that are looked up lazily from the container and then cached.
 */
package app.ui.bullets2

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.R
import app.snack.page.IxveNia
import app.ui.common.Universe
import app.ui.common.UniverseAware
import com.capgemini.oscar.api.models.Card
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.ui.video.AnimationView

class AnimationCardHolder internal constructor(
    viewModel: AnimationCardModel,
    universe: Universe,
    storyPosition: Int,
    digDeepTitle: String?
) : IxveNia<AnimationCardHolder.AnimationCardModel>(universe, viewModel, R.layout.view_animation_card, storyPosition, digDeepTitle) {

    override fun getItems(): List<UniverseAware> =
        emptyList()

    val titleView: AppCompatTextView by lazy {
        container.findViewById<AppCompatTextView>(R.id.animation_title)
    }

    val animationView: AnimationView by lazy {
        container.findViewById<AnimationView>(R.id.animation)
    }

    val animationContainer: FrameLayout by lazy {
        container.findViewById<FrameLayout>(R.id.animation_container)
    }

    override fun onStartHook() {
        super.onStartHook()
        dataStore.trackTemplateView(viewModel)
    }

    override fun bindContent() {
        applyBackground(Color.WHITE)

        background.image?.visibility = View.GONE

        titleView.text = viewModel.title

        // A null, empty or whitespace-only URL such as "  " hides the whole container, so
        // setAnimationFromUrl only ever receives a non-blank URL, and playback restarts from the
        // beginning on every bind.
        if (viewModel.animationUrl.isNullOrBlank().not()) {
            animationContainer.visibility = View.VISIBLE
            animationView.setAnimationFromUrl(viewModel.animationUrl)
            animationView.playFromStart()
        } else {
            animationContainer.visibility = View.GONE
        }
    }

    data class AnimationCardModel internal constructor(
        override val cardGroup: CardsGroup,
        override val card: Card?,
        val title: String?,
        val animationUrl: String?,
        var digDeepTitle: String?
    ) : IxveNia.SnackViewModel(cardGroup, card) {
        override fun getSnackName(): String =
            title ?: ""

        override fun createSnack(universe: Universe, storyPosition: Int): AnimationCardHolder {
            return AnimationCardHolder(this, universe, storyPosition, digDeepTitle)
        }

        override fun toString(): String {
            return "ViewModel(cardGroup=$cardGroup, card=$card, title=$title, animationUrl=$animationUrl, digDeepTitle=$digDeepTitle)"
        }
    }
}
