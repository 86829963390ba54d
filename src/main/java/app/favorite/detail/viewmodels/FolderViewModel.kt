/*
 * Row model for a favorites folder that may hold nested row models and states whether it can
 * expand.
 */
package app.favorite.detail.viewmodels

import com.capgemini.oscar.api.models.favorite.FavoriteFolder

/**
 * items may be null as well as empty, so both cases need handling before listing children.
 */
class FolderViewModel(val folder: FavoriteFolder, val expandable: Boolean, val items: List<FavoriteViewModel>?,
                      override val type: ItemType = ItemType.FOLDER,
                      private var selected: Boolean = false,
                      private var activated: Boolean = false) : FavoriteViewModel(folder) {

    override var isSelected: Boolean
        get() = selected
        set(value) {selected = value}

    override var isActivated: Boolean
        get() = activated
        set(value) {activated = value}

}
