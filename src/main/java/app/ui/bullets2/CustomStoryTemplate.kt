/*
 * Builds a story page from the snack_custom_story layout and fills a title, reading info and an
 * HTML scroll view from a CustomStoryViewModel. The view model creates the template through
 * createSnack, passing itself and its current digDeepTitle. bindContent copies the model's fields
 * into the views, and onStartHook reports each start through dataStore. onStopHook scrolls the
 * second scroll view back to the top. SimpleStoryViewModel is a variant with no date or reading
 * time, and its title view is hidden.
 */
package app.ui.bullets2

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import app.snack.page.IxveNia
import app.ui.common.Universe
import app.ui.common.UniverseAware
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.Card
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.ui.labels.common.ReadingInfo
import com.capgemini.oscar.ui.labels.stories.Title
import com.capgemini.oscar.ui.scroll.CustomStoryScrollView
import com.capgemini.oscar.ui.scroll.LinkScrollView
import java.util.Date

@SuppressLint("SetJavaScriptEnabled")
class CustomStoryTemplate(viewModel: CustomStoryViewModel, universe: Universe, position: Int, digDeepTitle: String?) :
    IxveNia<CustomStoryTemplate.CustomStoryViewModel>(
        universe, viewModel, R.layout.snack_custom_story, position, digDeepTitle
    ) {

    /**
     * Each view is looked up by id in container the first time it is read and is then cached, so
     * later binds reuse the same instance.
     */
    val titleView: Title by lazy { container.findViewById<Title>(R.id.title) }
    val readingInfoView: ReadingInfo by lazy { container.findViewById<ReadingInfo>(R.id.readingInfo) }
    val linkScrollView: LinkScrollView by lazy { container.findViewById<LinkScrollView>(R.id.storyScrollView) }
    /**
     * This view is only used to reset the scroll position on stop, while the HTML itself is loaded
     * into linkScrollView.
     */
    val storyScrollView2: CustomStoryScrollView by lazy { container.findViewById<CustomStoryScrollView>(R.id.customStoryScrollView) }


    override fun onStopHook() {
        // Resets to the top, so the next start shows the beginning of the story.
        storyScrollView2.scrollTo(0, 0)
    }

    override fun onStartHook() {
        super.onStartHook()
        // Runs after the base start logic, so each start of the page is reported with its view
        // model.
        dataStore.trackTemplateView(viewModel)
    }

    override fun bindContent() {
        applyBackground(Color.WHITE)
        // The choice is made by type: a SimpleStoryViewModel hides the title view entirely, and
        // any other model shows its title text.
        if(viewModel is CustomStoryTemplate.SimpleStoryViewModel){
            titleView.visibility = View.GONE
        }else{
            titleView.text = viewModel.getTitleText()
        }
        // For a SimpleStoryViewModel both date and readingTime are always null.
        readingInfoView.date = viewModel.date
        readingInfoView.readingTime = viewModel.readingTime
        linkScrollView.inStory = true
        linkScrollView.universe = universe
        // drop the line break that follows each heading
        val html = viewModel.html?.replace("</h2>\n", "</h2>")
        // Only a newline directly after a closing h2 is removed, so "<h2>A</h2>\nB" becomes
        // "<h2>A</h2>B", while "</h2> \n" is left as it is. A null html skips loading.
        if (html != null) {
            linkScrollView.loadData(html, "text/html", "UTF-8")
        }
        readingInfoView.setDigDeep(true)
    }

    override fun getItems(): List<UniverseAware> {
        // Only the title view is returned here; linkScrollView gets its universe directly in
        // bindContent.
        return listOf(titleView)
    }

    open class CustomStoryViewModel(
        override val cardGroup: CardsGroup,
        override val card: Card?,
        val title: String,
        val date: Date?,
        val readingTime: Int?,
        val html: String?,
        var digDeepTitle: String?
    ) : SnackViewModel(cardGroup, card) {
        override fun getSnackName() = title
        fun getTitleText() = title
        /**
         * Builds a new template on each call and reads digDeepTitle at that moment, because it is
         * a var and may have changed.
         */
        override fun createSnack(universe: Universe, position: Int): CustomStoryTemplate = CustomStoryTemplate(
            this, universe, position, digDeepTitle
        )
    }

    /**
     * Fixes date and readingTime to null, and bindContent recognises this type and hides the
     * title.
     */
    class SimpleStoryViewModel(
        cardGroup: CardsGroup,
        card: Card?,
        title: String,
        html: String?,
        digDeepTitle: String?
    ) : CustomStoryViewModel(
        cardGroup, card, title, null, null, html, digDeepTitle
    )


}
