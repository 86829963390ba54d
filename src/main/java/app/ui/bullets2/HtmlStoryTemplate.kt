/*
 * Builds a text story page from the snack_text layout with a title and an HTML scroll view.
 * TextViewModel creates the template through createSnack, and only its HtmlViewModel subclass
 * carries HTML, so a plain TextViewModel shows just a title. onStartHook reports each start
 * through dataStore, and getItems returns the title view followed by the entries of items.
 */
package app.ui.bullets2

import android.annotation.SuppressLint
import app.snack.page.IxveNia
import app.ui.bullets.TitledContentView
import app.ui.common.Universe
import app.ui.common.UniverseAware
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.Card
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.ui.labels.stories.Title
import com.capgemini.oscar.ui.scroll.StoryScrollView

@SuppressLint("SetJavaScriptEnabled")
class HtmlStoryTemplate(viewModel: TextViewModel, universe: Universe, position: Int, digDeepTitle: String?) :
    IxveNia<HtmlStoryTemplate.TextViewModel>(universe, viewModel, R.layout.snack_text, position, digDeepTitle) {

    val titleView: Title by lazy { container.findViewById<Title>(R.id.title) }
    val storyScrollView3: StoryScrollView by lazy { container.findViewById<StoryScrollView>(R.id.storyScrollView) }


    private val items: MutableList<TitledContentView> = mutableListOf()

    override fun onStartHook() {
        super.onStartHook()
        dataStore.trackTemplateView(viewModel)
    }

    override fun bindContent() {
        titleView.text = viewModel.getTitleText()
        storyScrollView3.universe = universe
        // drop the line break that follows each heading
        val html = (viewModel as? HtmlViewModel)?.html?.replace("</h2>\n", "</h2>")
        // html is null when viewModel is a plain TextViewModel or has null html, and then nothing
        // is loaded.
        if (html != null) {
            storyScrollView3.loadData(html, "text/html", "UTF-8")
        }
    }

    override fun getItems(): List<UniverseAware> {
        // A new list is built on each call with the title first, so changes to the returned list
        // never reach items.
        val theItems: MutableList<UniverseAware> = mutableListOf(titleView)
        theItems.addAll(items)
        return theItems
    }


    open class TextViewModel(
        override val cardGroup: CardsGroup,
        override val card: Card?,
        val title: String,
        var digDeepTitle: String?
    ) : SnackViewModel(cardGroup, card) {
        override fun getSnackName() = title
        fun getTitleText() = title
        /**
         * digDeepTitle is read at creation time, so a later change affects only templates created
         * afterwards.
         */
        override fun createSnack(universe: Universe, position: Int) = HtmlStoryTemplate(
            this, universe, position, digDeepTitle
        )
    }

    /**
     * Adds html to TextViewModel, and it is the only model whose content bindContent loads into
     * the scroll view.
     */
    class HtmlViewModel(
        override val cardGroup: CardsGroup,
        card: Card?,
        title: String,
        val html: String?,
        digDeepTitle: String?
    ) : TextViewModel(
        cardGroup, card, title, digDeepTitle
    )

}
