/*
 * Base fragment holding edit-mode state and forwarding each change to the adapter, if one is set,
 * alongside the favorites view model.
 */
package app.favorite.folder2

import androidx.fragment.app.viewModels
import app.podcast.ui.BaseFragment
import com.capgemini.oscar.screens.favorite.detail_folder.FavoritesViewModel

abstract class FavoritesDetailFragment : BaseFragment() {
    private var editMode = false
    var visible = true
    var adapter: FavoritesDetailAdapter? = null

    val viewModel: FavoritesViewModel by viewModels()

    fun isEditMode() = editMode

    open fun setEditMode(value: Boolean) {
        editMode = value
        adapter?.setEditMode(value)
    }

}
