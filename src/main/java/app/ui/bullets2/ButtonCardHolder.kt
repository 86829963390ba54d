/*
 * Shows a card with a title and one tappable button label, and forwards taps to a listener.
 * ButtonCardModel carries the card data plus a port id, an offer title and a sub-offer flag, and
 * the listener receives the whole model. Its createSnack builds the holder with no digDeepTitle.
 * Code that wants click events sets listener on the model, and bindContent reads it only inside
 * the click handler.
 */
package app.ui.bullets2

import androidx.appcompat.widget.AppCompatTextView
import app.R
import app.snack.page.IxveNia
import app.ui.bindings.ViewUtils
import app.ui.common.Universe
import app.ui.common.UniverseAware
import com.capgemini.oscar.api.models.Card
import com.capgemini.oscar.api.models.cover.CardsGroup
import java.lang.ref.WeakReference

class ButtonCardHolder internal constructor(
    viewModel: ButtonCardModel,
    universe: Universe,
    storyPosition: Int,
    digDeepTitle: String?
) : IxveNia<ButtonCardHolder.ButtonCardModel>(universe, viewModel, R.layout.view_buttoncard, storyPosition, digDeepTitle) {

    override fun getItems(): List<UniverseAware> =
        emptyList()

    val buttonView: AppCompatTextView by lazy {
        container.findViewById<AppCompatTextView>(R.id.buttonText)
    }

    val titleView: AppCompatTextView by lazy {
        container.findViewById<AppCompatTextView>(R.id.buttonTitle)
    }

    override fun onStartHook() {
        super.onStartHook()
        dataStore.trackTemplateView(viewModel)
    }

    override fun bindContent() {

        titleView.text = viewModel.title

        ViewUtils.setTextOrHide(buttonView, viewModel.buttonText)

        // The weak reference is resolved on each tap, so a listener set after binding is still
        // reached, while a cleared or collected listener makes the tap do nothing.
        buttonView.setOnClickListener {
            viewModel.listener?.get()?.onButtonClicked(viewModel)
        }

    }

    data class ButtonCardModel internal constructor(
        override val cardGroup: CardsGroup,
        override val card: Card?,
        val title: String,
        val buttonText: String?,
        val gPortId: Long,
        val offerTitle : String,
        val isSubOffer : Boolean,
        var listener : WeakReference<ButtonCardListener>? = null
    ) : IxveNia.SnackViewModel(cardGroup, card) {
        override fun getSnackName(): String =
            title

        override fun createSnack(universe: Universe, storyPosition: Int): ButtonCardHolder {
            return ButtonCardHolder(this, universe, storyPosition, null)
        }

        override fun toString(): String {
            return "ViewModel(cardGroup=$cardGroup, card=$card, title=$title, buttonText=$buttonText, gPortId=$gPortId, offerTitle=$offerTitle, isSubOffer=$isSubOffer, listener=$listener)"
        }
    }

    interface ButtonCardListener {
        fun onButtonClicked(viewModel : ButtonCardModel)
    }
}
