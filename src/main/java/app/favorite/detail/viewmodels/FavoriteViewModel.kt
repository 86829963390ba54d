/*
 * Base for favorites list rows: wraps the saved element and adds type, selection and activation
 * flags.
 */
package app.favorite.detail.viewmodels

import com.capgemini.oscar.api.models.favorite.FavoriteSavable

abstract class FavoriteViewModel(val element: FavoriteSavable) {
    abstract val type: ItemType
    abstract var isSelected: Boolean
    abstract var isActivated: Boolean
}
