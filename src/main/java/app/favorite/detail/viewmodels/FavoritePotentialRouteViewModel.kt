/*
 * Display data for a favorited potential route and its industry; because this is a data class, its
 * equality also compares the mutable isSelected and isActivated flags.
 */
package app.favorite.detail.viewmodels

import com.capgemini.oscar.api.models.industries.PotentialRoute

data class FavoritePotentialRouteViewModel(
    val potentialRoute: PotentialRoute,
    val label: String?,
    val potentialRouteTitle: String?,
    val industryTitle: String?,
    override val type: ItemType = ItemType.POTENTIAL_ROUTE,
    override var isSelected: Boolean = false,
    override var isActivated: Boolean = false) : FavoriteViewModel(potentialRoute)
