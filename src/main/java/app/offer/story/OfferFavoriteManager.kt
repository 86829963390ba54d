/*
 * Checks and toggles the favourite status of a CardsGroup through BottomSheetManager. When a group
 * counts as a use-case group, it is first wrapped in a UseCase with a lite summary. A lite
 * override, once set, applies to every later call until it is cleared. The reversedColor flag is
 * copied to the sheet manager before each sheet is shown.
 */
package app.offer.story

import app.favorite.folder2.BottomSheetManager
import app.ui.common.ReversibleColor
import com.capgemini.oscar.api.models.CardsGroupLite
import com.capgemini.oscar.api.models.UseCase
import com.capgemini.oscar.api.models.cover.CardsGroup

class OfferFavoriteManager(
        private val bottomSheetManager: BottomSheetManager
) : ReversibleColor {

    override var reversedColor: Boolean = false

    /**
     * When set, this replaces the built lite and forces every group to be wrapped.
     */
    private var liteOverride: CardsGroupLite? = null

    suspend fun isFavorite(offer: CardsGroup): Boolean {
        return if (isUseCaseGroup(offer)) {
            val wrappedOffer = UseCase(offer, createLite(offer))
            bottomSheetManager.checkFavorite(wrappedOffer)
        }
        else {
            bottomSheetManager.checkFavorite(offer)
        }
    }

    suspend fun showFavoriteSheet(offer: CardsGroup, callback: (isFavorite: Boolean) -> Unit){
        // The flag is copied on every call, so a change to reversedColor since the last sheet
        // takes effect.
        bottomSheetManager.reversedColor = reversedColor
        if(isUseCaseGroup(offer)) {
            val wrappedOffer = UseCase(offer, createLite(offer))
            bottomSheetManager.onFavoriteClicked(wrappedOffer) { callback(it) }
        }
        else {
            bottomSheetManager.onFavoriteClicked(offer) { callback(it) }
        }

    }

    fun setLiteOverride(lite: CardsGroupLite) { liteOverride = lite }
    fun clearLiteOverride() { liteOverride = null }

    // Groups are wrapped in a UseCase when an override is set or they belong to the "best case" universe
    fun isUseCaseGroup(offer: CardsGroup) = liteOverride != null || offer.universe == "best case"
    /**
     * For example, with no override, a group whose universe is "best case" gets CardsGroupLite(id,
     * "best case", null, offerTitle, null).
     */
    fun createLite(offer: CardsGroup) = liteOverride
            ?: CardsGroupLite(offer.id, offer.universe, null, offer.offerTitle, null)
}
