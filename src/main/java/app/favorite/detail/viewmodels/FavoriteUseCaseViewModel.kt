/*
 * Display text for a favorited use case, whose title may be null unlike the news variant; the type
 * defaults to USE_CASE.
 */
package app.favorite.detail.viewmodels

import com.capgemini.oscar.api.models.UseCase

class FavoriteUseCaseViewModel(
    useCase: UseCase,
    val label: String?,
    val summary: String?,
    val title: String?,
    override val type: ItemType = ItemType.USE_CASE,
    override var isSelected: Boolean = false,
    override var isActivated: Boolean = false) : FavoriteViewModel(useCase)
