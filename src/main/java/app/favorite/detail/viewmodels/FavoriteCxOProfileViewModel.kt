/*
 * Data-class row model for a saved profile, keeping the source object, display texts and whether
 * an interview exists, typed CXO_PROFILE by default.
 */
package app.favorite.detail.viewmodels

import com.capgemini.oscar.api.models.industries.CxOProfile

/**
 * Equality includes the mutable flags, so toggling selection changes how two instances compare.
 */
data class FavoriteCxOProfileViewModel(val cxOProfile: CxOProfile, val label: String?, val cxOTitle: String?,
                                       val acronym: String?, val hasInterview: Boolean,
                                       override val type: ItemType = ItemType.CXO_PROFILE,
                                       override var isSelected: Boolean = false,
                                       override var isActivated: Boolean = false) : FavoriteViewModel(cxOProfile)
