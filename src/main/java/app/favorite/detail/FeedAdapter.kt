/*
 * Turns a list of favorite items into rows of a RecyclerView. getItemViewType maps each item's
 * ItemType to an integer code, onCreateViewHolder builds the holder for that code, and
 * onBindViewHolder hands the item at the position to whichever holder type it receives. The items
 * list and the click listener come from FavoritesDetailAdapter and are shared by all three steps.
 * Edit mode is tracked on the items themselves through isActivated and isSelected, which
 * getVisibleItems reads back.
 */
package app.favorite.detail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.favorite.detail.viewholders.CardGroupViewHolder
import app.favorite.detail.viewholders.CxoProfileViewHolder
import app.favorite.detail.viewholders.ExpertViewHolder
import app.favorite.detail.viewholders.FavoriteNewsTopicViewHolder
import app.favorite.detail.viewholders.FavoriteNewsViewHolder
import app.favorite.detail.viewholders.FavoriteLandeVioViewHolder
import app.favorite.detail.viewholders.FavoritePotentialRouteViewHolder
import app.favorite.detail.viewholders.FavoriteSaveTheDateViewHolder
import app.favorite.detail.viewholders.FavoriteUseCaseViewHolder
import app.favorite.detail.viewholders.InterviewCellViewHolder
import app.favorite.detail.viewholders.OffersCellViewHolder
import app.favorite.detail.viewmodels.FavoriteNewsViewModel
import app.favorite.detail.viewmodels.FavoriteViewModel
import app.favorite.detail.viewmodels.ItemType
import app.favorite.folder2.FavoritesDetailAdapter

class FeedAdapter : FavoritesDetailAdapter() {

    init {
        // Row ids come from favoriteId in getItemId, so favorite ids must be distinct within the
        // list for RecyclerView to track rows correctly.
        setHasStableIds(true)
    }

    /**
     * Entering edit mode activates every item but keeps its selection; leaving it deactivates
     * every item and clears its selection. Every row may change, so the whole list is redrawn.
     */
    override fun setEditMode(editMode: Boolean) {
        items.forEach {
            it.isActivated = editMode
            // This runs only when editMode is false, so it always assigns false.
            if (!editMode) it.isSelected = editMode
        }
        notifyDataSetChanged()
    }

    /**
     * Keeps list order. After setEditMode(false) every item fails the check, so the result is
     * empty.
     */
    override fun getVisibleItems(): List<FavoriteViewModel> {
        val result = mutableListOf<FavoriteViewModel>()
        items.forEach {
            if (it.isActivated && it.isSelected) {
                result.add(it)
            }
        }
        return result
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].element.favoriteId

    /**
     * Each code must match a branch in onCreateViewHolder. FOLDER gives 0, which has no branch
     * there, so it gets an EmptyViewHolder. PATH_FORWARD gives 10, which builds a
     * FavoriteLandeVioViewHolder.
     */
    override fun getItemViewType(position: Int) = when (items[position].type) {
        ItemType.CXO_PROFILE -> 11
        ItemType.FOLDER -> 0
        ItemType.OFFER -> 1
        ItemType.EXPERT -> 2
        ItemType.NEWS -> getNewsViewType(items[position])
        ItemType.USE_CASE -> 5
        ItemType.CARD_GROUP -> 6
        ItemType.INTERVIEW -> 8
        ItemType.NEWS_TOPIC -> 9
        ItemType.PATH_FORWARD -> 10
        ItemType.POTENTIAL_ROUTE -> 12
        else -> super.getItemViewType(position)
    }

    /**
     * A FavoriteNewsViewModel gives 4, which builds a FavoriteSaveTheDateViewHolder. Any other
     * news item gives 3, which builds a FavoriteNewsViewHolder.
     */
    fun getNewsViewType(item: FavoriteViewModel) = if (item is FavoriteNewsViewModel) 4 else 3

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by the holder's runtime type, not by the view type. An EmptyViewHolder
        // matches no branch, so nothing is bound.
        when (holder) {
            is FavoriteNewsViewHolder -> holder.bind(items[position])
            is FavoriteUseCaseViewHolder -> holder.bind(items[position])
            is ExpertViewHolder -> holder.bind(items[position])
            is OffersCellViewHolder -> holder.bind(items[position])
            is CardGroupViewHolder -> holder.bind(items[position])
            is InterviewCellViewHolder -> holder.bind(items[position])
            is FavoriteNewsTopicViewHolder -> holder.bind(items[position])
            is FavoriteSaveTheDateViewHolder -> holder.bind(items[position])
            is CxoProfileViewHolder -> holder.bind(items[position])
            is FavoritePotentialRouteViewHolder -> holder.bind(items[position])
            is FavoriteLandeVioViewHolder -> holder.bind(items[position])
        }
    }

    /**
     * Each lambda reads listener only when it is invoked, so a listener set after the holder is
     * built is still used. While listener is null, clicks do nothing. Unknown codes, such as 0 or
     * 7, fall to an EmptyViewHolder around a blank View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        1 -> OffersCellViewHolder.create(parent) { item, view ->
            listener?.invoke(
                item,
                view
            )
        }
        2 -> ExpertViewHolder.create(parent) { item, view ->
            listener?.invoke(
                item,
                view
            )
        }
        3 -> FavoriteNewsViewHolder.create(parent) { item, view ->
            listener?.invoke(
                item,
                view
            )
        }
        4 -> FavoriteSaveTheDateViewHolder.create(parent) { item, view ->
            listener?.invoke(
                item,
                view
            )
        }
        5 -> FavoriteUseCaseViewHolder.create(parent) { item, view ->
            listener?.invoke(
                item,
                view
            )
        }
        6 -> CardGroupViewHolder.create(parent) { item, view ->
            listener?.invoke(
                item,
                view
            )
        }
        8 -> InterviewCellViewHolder.create(parent) { item, view ->
            listener?.invoke(
                item,
                view
            )
        }
        9 -> FavoriteNewsTopicViewHolder.create(parent) { item, view ->
            listener?.invoke(
                item,
                view
            )
        }
        10 -> FavoriteLandeVioViewHolder.create(parent) { item, view ->
            listener?.invoke(
                item,
                view
            )
        }
        11 -> CxoProfileViewHolder.create(parent) { item, view ->
            listener?.invoke(item, view)
        }

        12 -> FavoritePotentialRouteViewHolder.create(parent) { item, view ->
            listener?.invoke(item, view)
        }

        else -> EmptyViewHolder(parent, View(parent.context))
    }
}
