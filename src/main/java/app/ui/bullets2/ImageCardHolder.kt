/*
 * Shows a card made of a title, an image loaded from a URL, a subtitle and body text.
 * ImageCardModel holds these values with the card group and card. Its createSnack builds an
 * ImageCardHolder and passes its digDeepTitle to the IxveNia base. The holder logs a template view
 * on each start and copies the model's fields into its views in bindContent.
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

class ImageCardHolder internal constructor(
    viewModel: ImageCardModel,
    universe: Universe,
    storyPosition: Int,
    digDeepTitle: String?
) :
    IxveNia<ImageCardHolder.ImageCardModel>(universe, viewModel, R.layout.view_imagecard, storyPosition, digDeepTitle) {

    val titleView: Title by lazy {
        container.findViewById<Title>(R.id.title)
    }

    val imageView: Image by lazy {
        container.findViewById<Image>(R.id.image)
    }

    val subtitleView: Label by lazy {
        container.findViewById<Label>(R.id.subtitle)
    }

    val contentView: Label by lazy {
        container.findViewById<Label>(R.id.content)
    }

    /**
     * Unlike the animation and button cards, this hands all four views to the base class, and the
     * first call performs their lazy lookups, which are then cached.
     */
    override fun getItems(): List<UniverseAware> =
        listOf(titleView, imageView, subtitleView, contentView)

    override fun onStartHook() {
        super.onStartHook()
        dataStore.trackTemplateView(viewModel)
    }

    override fun bindContent() {
        titleView.text = viewModel.title

        // imageUrl is non-null in the model, so it is passed straight through with no blank check,
        // unlike the animation card.
        imageView.setImageUrl(viewModel.imageUrl)

        subtitleView.text = viewModel.subTitle

        contentView.text = viewModel.content
    }

    data class ImageCardModel internal constructor(
        override val cardGroup: CardsGroup,
        override val card: Card?,
        val title: String,
        val imageUrl: String,
        val subTitle: String?,
        val content: String?,
        var digDeepTitle: String?
    ) : IxveNia.SnackViewModel(cardGroup, card) {
        override fun getSnackName(): String =
            title

        override fun createSnack(universe: Universe, storyPosition: Int): ImageCardHolder {
            return ImageCardHolder(this, universe, storyPosition, digDeepTitle)
        }

        override fun toString(): String {
            return "ViewModel(cardGroup=$cardGroup, card=$card, title=$title, imageUrl=$imageUrl, subTitle=$subTitle, content=$content, digDeepTitle=$digDeepTitle)"
        }
    }
}
