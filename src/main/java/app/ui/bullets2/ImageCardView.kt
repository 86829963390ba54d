/*
 * Shows a story page with a title, an image loaded from a URL and a subtitle line. The nested
 * ViewModel holds the values and builds the page through createSnack, passing digDeepTitle on as
 * the story id. bindContent copies the values into views that are looked up lazily, and
 * onStartHook runs the base hook before it records a template view.
 */
package app.ui.bullets2

import app.R
import app.snack.page.IxveNia
import app.ui.common.Universe
import app.ui.common.UniverseAware
import com.capgemini.oscar.api.models.Card
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.ui.image.Image
import com.capgemini.oscar.ui.labels.stories.Label
import com.capgemini.oscar.ui.labels.stories.Title

class ImageCardView(viewModel: ViewModel,
                    universe: Universe,
                    storyPosition: Int,
                    storyId: String?) :
        IxveNia<ImageCardView.ViewModel>(universe,  viewModel, R.layout.layout_image_card_page, storyPosition, storyId) {

    private val titleView by lazy { container.findViewById<Title>(R.id.title) }
    private val imageView by lazy { container.findViewById<Image>(R.id.image) }
    /**
     * This label shows subTitle; a null subTitle only clears its text, and the label's visibility
     * is never changed.
     */
    private val contentLabel by lazy { container.findViewById<Label>(R.id.label_subtitle) }

    override fun onStartHook() {
        // The base start logic runs first, and tracking happens after it.
        super.onStartHook()
        dataStore.trackTemplateView(viewModel)
    }

    override fun bindContent() {
        titleView.text = viewModel.title
        imageView.setImageUrl(viewModel.imageUrl)
        contentLabel.text = viewModel.subTitle
    }

    override fun getItems(): List<UniverseAware> =
        listOf(titleView, imageView, contentLabel)

    data class ViewModel(
            override val cardGroup: CardsGroup,
            override val card: Card?,
            val title: String,
            val imageUrl: String,
            val subTitle: String?,
            var digDeepTitle: String?): SnackViewModel(cardGroup, card) {
        override fun getSnackName(): String = title
        override fun createSnack(universe: Universe, storyPosition: Int): ImageCardView = ImageCardView(this, universe, storyPosition, digDeepTitle)
    }
}
