/*
 * Renders a data-graph card: title, subtitle, a tinted logo, a graph area with value, unit and
 * percent sign, and start and end rows of unit, value and year. onViewBound pins the logo's pivot
 * to its left edge and collapses it to zero width. onStartHook replays the asset animation from
 * the start and grows the logo back to full width, while onStopHook pauses the animation at its
 * start and collapses the logo again, so every start replays both effects. bindContent fills the
 * texts from the view model, loads the graph animation and sets light favorite colors.
 */
package app.ui.bullets2

import android.view.View
import android.widget.TextView
import app.snack.page.IxveNia
import app.ui.common.Universe
import app.ui.common.UniverseAware
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.Card
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.ui.image.Logo
import com.capgemini.oscar.ui.labels.stories.DataTitle
import com.capgemini.oscar.ui.labels.stories.Label
import com.capgemini.oscar.ui.labels.stories.Title
import com.capgemini.oscar.ui.video.AnimationView

class GraphCardView(viewModel: GraphCardViewModel, universe: Universe, position: Int, digDeepTitle: String?)
    : IxveNia<GraphCardView.GraphCardViewModel>(universe, viewModel, R.layout.card_bullets_2, position, digDeepTitle) {

    /**
     * Each view is looked up in container only on first access.
     */
    val titleView by lazy { container.findViewById<Title>(R.id.title) }
    val subtitleView by lazy { container.findViewById<Label>(R.id.subtitle) }
    val logoView by lazy { container.findViewById<Logo>(R.id.logo) }

    /**
     * The graph labels are plain TextViews and are left out of getItems, unlike the Label and
     * Title views.
     */
    val graphContentView by lazy { container.findViewById<TextView>(R.id.graph_content) }
    val graphSubtitleView by lazy { container.findViewById<TextView>(R.id.graph_subtitle) }
    val graphValueView by lazy { container.findViewById<TextView>(R.id.graph_value) }
    val graphUnitView by lazy { container.findViewById<TextView>(R.id.graph_unit) }
    val percentView by lazy { container.findViewById<TextView>(R.id.percent) }

    /**
     * The start and end fields map onto the layout's left and right columns: units on the left,
     * values on the right, and years in the data rows.
     */
    val unitStartView by lazy { container.findViewById<Label>(R.id.content_left_up) }
    val unitEndView by lazy { container.findViewById<Label>(R.id.content_left_down) }
    val valueStartView by lazy { container.findViewById<Label>(R.id.content_right_up) }
    val valueEndView by lazy { container.findViewById<Label>(R.id.content_right_down) }
    val yearStartView by lazy { container.findViewById<DataTitle>(R.id.data_up) }
    val yearEndView by lazy { container.findViewById<DataTitle>(R.id.data_down) }

    val animationView by lazy { container.findViewById<AnimationView>(R.id.animation_about) }

    /**
     * Resets after the base stop so the next onStartHook can play the animation and the logo
     * growth again from the beginning.
     */
    override fun onStopHook() {
        super.onStopHook()
        animationView.pauseAtStart()
        logoView.scaleX = 0f
    }

    override fun onStartHook() {
        super.onStartHook()
        // With pivotX at 0 from onViewBound, the logo's scaleX runs from 0 to 1 while growing
        // rightward from its left edge.
        animationView.playFromStart()
        logoView.animate().scaleX(1f)
        // The favorite repository is switched to reversed colors on every start.
        favoriteRepository.reversedColor = true
        dataStore.trackTemplateView(viewModel)
    }

    override fun bindContent() {
        titleView.text = viewModel.title
        subtitleView.text = viewModel.subTitle
        graphContentView.text = viewModel.graphContent
        graphSubtitleView.text = viewModel.graphSubtitle
        graphValueView.text = viewModel.graphValue
        // The unit comes from a string resource, not the view model, and the percent sign is a
        // literal.
        graphUnitView.text = context.getString(R.string.unit)

        unitStartView.text = viewModel.unitStart
        unitEndView.text = viewModel.unitEnd
        valueStartView.text = viewModel.valueStart
        valueEndView.text = viewModel.valueEnd
        yearStartView.text = viewModel.yearStart
        yearEndView.text = viewModel.yearEnd
        percentView.text = "%"

        // The repeat count is set before the asset is loaded; replaying is left to onStartHook.
        animationView.repeatCount = 0
        animationView.setAssetAnimation("data_graph.json")

        // The favorite button always takes the light color here, whatever the content.
        favoriteButton?.activatedColor = universe.lightColorRes
        favoriteButton?.disableColor = universe.lightColorRes

        // The logo is tinted with the universe primary color through a color filter.
        logoView.setColorFilter(universe.resolvePrimaryColor(context))
    }

    override fun getItems(): List<UniverseAware> =
        listOf(titleView, logoView, subtitleView, unitStartView, unitEndView, valueStartView, valueEndView, yearStartView, yearEndView)

    override fun onViewBound(view: View) {
        // The logo grows from its left edge when the card starts
        logoView.pivotX = 0f
        // Keeps the logo hidden until onStartHook animates its scale back to 1.
        logoView.scaleX = 0f
    }

    /**
     * Every text field is a non-null String, and digDeepTitle has no default, so callers must pass
     * it, even as null; it is passed into each card createSnack builds.
     */
    data class GraphCardViewModel(override val cardGroup: CardsGroup,
                             override val card: Card?,
                             val title: String,
                             val subTitle: String,
                             val graphContent: String,
                             val graphSubtitle: String,
                             val graphValue: String,
                             val unitStart: String,
                             val unitEnd: String,
                             val valueStart: String,
                             val valueEnd: String,
                             val yearStart: String,
                             val yearEnd: String,
                             var digDeepTitle: String?) : IxveNia.SnackViewModel(cardGroup, card) {
        override fun getSnackName() = title
        override fun createSnack(universe: Universe, position: Int) = GraphCardView(this, universe, position, digDeepTitle)

        /**
         * Lists every constructor field under the plain label ViewModel.
         */
        override fun toString() = "ViewModel(cardGroup=$cardGroup, card=$card, title=$title, subTitle=$subTitle, graphContent=$graphContent, graphSubtitle=$graphSubtitle, graphValue=$graphValue, unitStart=$unitStart, unitEnd=$unitEnd, valueStart=$valueStart, valueEnd=$valueEnd, yearStart=$yearStart, yearEnd=$yearEnd, digDeepTitle=$digDeepTitle)"
    }
}
