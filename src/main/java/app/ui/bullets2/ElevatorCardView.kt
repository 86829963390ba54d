/*
 * Renders a two-part card: an upper block with title, subtitle and content, and a lower block with
 * subtitle and content inside a background layout, each block switching to reversed colors on its
 * own flag. bindContent pushes the view model's two flags and five texts into views found lazily
 * in container. onStartHook records a template view for the view model each time the card starts.
 * getItems exposes the five text views as UniverseAware items. The nested data class holds the
 * card's content and builds the card through createSnack.
 */
package app.ui.bullets2

import android.widget.LinearLayout
import app.snack.page.IxveNia
import app.ui.common.ReversibleColor
import app.ui.common.Universe
import app.ui.common.UniverseAware
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.Card
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.ui.labels.stories.Label
import com.capgemini.oscar.ui.labels.stories.Title

class ElevatorCardView(viewModel: ElevatorCardViewModel, universe: Universe, position: Int, digDeepTitle: String?) : IxveNia<ElevatorCardView.ElevatorCardViewModel>(universe, viewModel, R.layout.card_bullets_1, position, digDeepTitle) {

    /**
     * Each view is looked up in container only on first access, which happens in bindContent or
     * getItems.
     */
    val titleView by lazy { container.findViewById<Title>(R.id.title) }
    val subtitleUpView by lazy { container.findViewById<Label>(R.id.subtitle_up) }
    val contentUpView by lazy { container.findViewById<Label>(R.id.text1) }
    val backgroundLayout by lazy { container.findViewById<LinearLayout>(R.id.background_layout) }
    val subtitleDownView by lazy { container.findViewById<Label>(R.id.subtitle_down) }
    val contentDownView by lazy { container.findViewById<Label>(R.id.text2) }

    override fun bindContent() {

        // The list is typed nullable and uses a safe call, so any entry that is null is skipped
        // instead of throwing.
        listOf<ReversibleColor?>(titleView, background, subtitleUpView, contentUpView).forEach { it?.reversedColor = viewModel.reverseColorsUp }

        // A reversed upper block paints the card with the universe primary color and reverses the
        // back-to-top button; otherwise the background color is used and the button is not
        // touched.
        if (viewModel.reverseColorsUp) {
            applyBackground(universe.resolvePrimaryColor(context))
            backToTopButton?.reversedColor = true
        } else
            applyBackground(universe.resolveBackgroundColor(context))


        // The lower block takes its own flag, so with the defaults (up true, down false) the top
        // is reversed while the bottom keeps normal colors.
        listOf<ReversibleColor?>(subtitleDownView, contentDownView).forEach { it?.reversedColor = viewModel.reverseColorsDown }

        // Both the activated and disabled favorite colors follow the lower flag: light on a
        // reversed lower block, primary otherwise.
        if (viewModel.reverseColorsDown) {
            favoriteButton?.activatedColor = universe.lightColorRes
            favoriteButton?.disableColor = universe.lightColorRes
        } else {
            favoriteButton?.activatedColor = universe.primaryColorRes
            favoriteButton?.disableColor = universe.primaryColorRes
        }

        // Mirrors the card-background choice above, but keyed on reverseColorsDown and applied
        // only to the lower layout.
        if(viewModel.reverseColorsDown)
            backgroundLayout.setBackgroundColor(universe.resolvePrimaryColor(context))
        else
            backgroundLayout.setBackgroundColor(universe.resolveBackgroundColor(context))

        titleView.text = viewModel.title
        subtitleUpView.text = viewModel.subtitleUp
        contentUpView.text = viewModel.contentUp
        subtitleDownView.text = viewModel.subtitleDown
        contentDownView.text = viewModel.contentDown
    }

    override fun onStartHook() {
        super.onStartHook()
        dataStore.trackTemplateView(viewModel)
    }

    override fun getItems(): List<UniverseAware> =
        listOf(titleView, subtitleUpView, contentUpView, subtitleDownView, contentDownView)

    /**
     * The full-screen window follows the upper flag, so it is on by default.
     */
    override fun hasFullScreenWindow(): Boolean = viewModel.reverseColorsUp

    /**
     * digDeepTitle is a var and is passed into every card createSnack builds, so changing it
     * affects only cards created afterwards.
     */
    data class ElevatorCardViewModel(override val cardGroup: CardsGroup, override val card: Card?, val title: String, val subtitleUp: String, val contentUp: String, val subtitleDown: String, val contentDown: String, val reverseColorsUp: Boolean=true, val reverseColorsDown: Boolean=false, var digDeepTitle: String? = null) : IxveNia.SnackViewModel(cardGroup, card) {
        override fun getSnackName() = title
        override fun createSnack(universe: Universe, position: Int) = ElevatorCardView(this, universe, position, digDeepTitle)

        /**
         * Lists every constructor field under the label ElevatorViewModel.
         */
        override fun toString() = "ElevatorViewModel(cardGroup=$cardGroup, card=$card, title=$title, subtitleUp=$subtitleUp, contentUp=$contentUp, subtitleDown=$subtitleDown, contentDown=$contentDown, reverseColorsUp=$reverseColorsUp, reverseColorsDown=$reverseColorsDown, digDeepTitle=$digDeepTitle)"
    }
}
