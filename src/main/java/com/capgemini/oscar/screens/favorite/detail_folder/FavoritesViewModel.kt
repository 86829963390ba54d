/*
 * Backs a favorites screen. It loads either the folder list or one folder's favorites, filters a
 * folder's favorites by item type, and deletes or moves entries through FavoriteManager. Fetched
 * data goes through FavoriteConverter's two conversion steps and is then wrapped in
 * FavoritesState. Folder lists and unfiltered favorites go to favorites, and filtered results go
 * to filteredFavorites. Each delete or move reports its outcome through displayMessage and then
 * sets favoritesLoading to true in a finally block.
 */
package com.capgemini.oscar.screens.favorite.detail_folder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.favorite.FavoriteConverter
import app.favorite.FavoriteManager
import app.favorite.bottomsheet.Folder
import app.favorite.detail.viewmodels.FavoriteViewModel
import app.favorite.detail.viewmodels.ItemType
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.favorite.FavoriteFolder
import com.capgemini.oscar.application.MainApplication
import kotlinx.coroutines.launch

class FavoritesViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val favoriteManager: FavoriteManager,
    private val favoriteConverter: FavoriteConverter
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    private val favoritesMutable = MutableLiveData<FavoritesState>()
    val favorites: LiveData<FavoritesState> = favoritesMutable
    private val filteredFavoritesMutable = MutableLiveData<FavoritesState>()
    val filteredFavorites: LiveData<FavoritesState> = filteredFavoritesMutable
    private val favoritesLoadingMutable = MutableLiveData<Boolean>()
    /**
     * Only the finally blocks of the delete and move methods write this, and they always write
     * true, whether the operation succeeded or threw.
     */
    val favoritesLoading: LiveData<Boolean> = favoritesLoadingMutable

    /**
     * Deletes the folders one by one. The message depends on whether any of them still held
     * elements. For example, folders with totals 0 and 3 produce folder_delete, while totals 0 and
     * 0 produce item_delete.
     */
    fun deleteFolders(itemsToDelete: List<FavoriteViewModel>) {
        launch {
            withLoading {
                try {
                    var notEmptyFolders = false
                    itemsToDelete.forEach {
                        // Every element is cast to FavoriteFolder. A non-folder element throws
                        // here, and the catch below shows that exception's message.
                        if ((it.element as FavoriteFolder).totalElements > 0) {
                            notEmptyFolders = true
                        }
                        // An exception stops the loop, so folders deleted before the failure stay
                        // deleted.
                        favoriteManager.deleteFolder(it.element.favoriteId)
                    }
                    if (notEmptyFolders)
                        displayMessage(
                            MainApplication.INSTANCE.resources.getString(R.string.folder_delete)

                        )
                    else
                        displayMessage(
                            MainApplication.INSTANCE.resources.getString(R.string.item_delete)

                        )
                } catch (e: Exception) {
                    displayMessage(e.message)
                } finally {
                    favoritesLoadingMutable.value = true
                }
            }
        }
    }

    /**
     * Unlike the other mutating methods, this one does not wrap its work in withLoading. It always
     * shows item_delete on success.
     */
    fun deleteItems(itemsToDelete: List<FavoriteViewModel>) {
        launch {
            try {
                itemsToDelete.forEach {
                    favoriteManager.deleteFavorite(it.element)
                }
                displayMessage(
                    MainApplication.INSTANCE.resources.getString(R.string.item_delete)
                )
            } catch (e: Exception) {
                displayMessage(e.message)
            } finally {
                favoritesLoadingMutable.value = true
            }
        }
    }

    fun moveToAnotherFolder(targetFolder: Folder, favorites: List<FavoriteViewModel>) {
        launch {
            withLoading {
                try {
                    // The underlying elements go to the manager in a single call, rather than as
                    // one call per item.
                    val favoritesFonverted = favorites.map { it.element }
                    favoriteManager.moveToAnotherFolder(targetFolder.id, favoritesFonverted)
                    displayMessage(MainApplication.INSTANCE.resources.getString(R.string.favorite_move_to_folder_success))
                } catch (e: Exception) {
                    displayMessage(e.message)
                } finally {
                    favoritesLoadingMutable.value = true
                }
            }
        }
    }

    /**
     * Fetches the folder again instead of reusing favorites, then publishes to filteredFavorites.
     * A null or empty filter list publishes every converted favorite unchanged.
     */
    fun updateFilters(filters: List<ItemType>, folderId: Long) {
        launch {
            withLoading {
                val favoritesData = favoriteManager.getFolder(folderId)?.favorites!!
                val converted = favoriteConverter.convertFavorites(favoritesData)
                // Conversion runs in two steps: raw favorites into converted favorites, then those
                // into FavoriteViewModel entries.
                val converted2 = favoriteConverter.convertToViewModel(converted)
                if(filters.isNullOrEmpty()) {
                    filteredFavoritesMutable.value = FavoritesState(converted2)
                }else {
                    filterFavorites(converted2, filters)
                }
            }
        }
    }

    /**
     * Keeps an item when any filter matches it, either by exact type or through a group helper.
     * For example, filters [NEWS] keep NEWS and NEWS_TOPIC items but drop OFFER items.
     */
    private fun filterFavorites(
        data: List<FavoriteViewModel>,
        filters: List<ItemType>
    ) {
        val list = mutableListOf<FavoriteViewModel>()

        data.forEach {
            val favorite = it
            if (filters.any { filter ->
                    favorite.type == filter ||
                    matchesOffer(filter, favorite.type) ||
                    matchesNews(filter, favorite.type) ||
                    matchesLandeVio(filter, favorite.type)
                })
                list.add(favorite)
        }
        // Assigned even when nothing matched, so observers receive an empty list instead of
        // keeping the previous result.
        filteredFavoritesMutable.value = FavoritesState(list)
    }

    /**
     * The showLoading flag is passed to withLoading, so callers can refresh without the loading
     * indicator.
     */
    fun loadFavoriteFolders(showLoading: Boolean) {
        launch {
            withLoading(showLoading) {
                val convertedFolders =
                    favoriteConverter.convertToViewModel(favoriteManager.getFolders())
                favoritesMutable.value = FavoritesState(convertedFolders)
            }
        }
    }

    /**
     * Uses the same fetch and two conversion steps as updateFilters, but publishes the whole list
     * to favorites.
     */
    fun loadFavorites(folderId: Long, showLoading: Boolean) {
        launch {
            withLoading(showLoading) {
                val favoritesData = favoriteManager.getFolder(folderId)?.favorites!!
                val converted = favoriteConverter.convertFavorites(favoritesData)
                val converted2 = favoriteConverter.convertToViewModel(converted)
                favoritesMutable.value = FavoritesState(converted2)
            }
        }
    }

    // A filter also matches the item types grouped under it
    private fun matchesLandeVio(filter: ItemType, type: ItemType) =
        filter == ItemType.PATH_FORWARD && (type == ItemType.PATH_FORWARD || type == ItemType.CXO_PROFILE || type == ItemType.POTENTIAL_ROUTE)

    private fun matchesNews(filter: ItemType, type: ItemType) =
        filter == ItemType.NEWS && (type == ItemType.NEWS || type == ItemType.NEWS_TOPIC)

    /**
     * OFFER also covers CARD_GROUP. For example, the filter OFFER with the type CARD_GROUP returns
     * true, while any other filter returns false here.
     */
    private fun matchesOffer(filter: ItemType, type: ItemType) =
        (filter == ItemType.OFFER && (type == ItemType.OFFER || type == ItemType.CARD_GROUP))

    /**
     * Holds the list that is published on both favorites and filteredFavorites.
     */
    class FavoritesState(
        val items: List<FavoriteViewModel>
    )
}
