/*
 * Data-class row model for a saved LandeVio item with an image URL and texts, typed PATH_FORWARD
 * by default.
 */
package app.favorite.detail.viewmodels

import com.capgemini.oscar.api.models.industries.LandeVio

/**
 * The flags are constructor properties, so they take part in equals, hashCode and copy.
 */
data class FavoriteLandeVioViewModel(val landeVio: LandeVio, val imageUrl: String?, val label: String?,
                                        val landeVioTitle: String?, val industryTitle: String?,
                                        override val type: ItemType = ItemType.PATH_FORWARD,
                                        override var isSelected: Boolean = false,
                                        override var isActivated: Boolean = false) : FavoriteViewModel(landeVio)
