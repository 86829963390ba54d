/*
 * Shows search results in a RecyclerView by turning each view-model item into a numeric view type
 * and building a matching holder for it. getItemViewType picks the id from the item's class, or
 * from its resultType for a ResultItem. onCreateViewHolder maps that id back to a holder, and
 * onBindViewHolder gives the item to holders that are BaseItemHolders. All clicks go through one
 * optional Listener, which is read at the moment each click fires. setItems replaces the whole
 * list, while updateGtmToolsCell edits the trailing MoreLinkItem in place.
 */
package app.search.result.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigation.TransitionViews
import app.feed.cell.basic.SearchTagCell
import app.feed.cell.basic.SectionTitleCell
import app.feed.cell.expert.ExpertViewHolder
import app.feed.cell.expert.LimitMessageViewHolder
import app.feed.cell.expert.LimitationDescriptionViewHolder
import app.feed.cell.gtm.GtmToolsViewHolder
import app.feed.item.HeaderItem
import app.feed.item.ListItem
import app.feed.item.SearchItem
import app.explore.items.ExternalNewsItem
import app.explore.items.IndustryItem
import app.explore.items.IndustryItem2
import app.explore.items.InterviewItem
import app.explore.items.NewsItem
import app.home.cards.FeaturedOfferItem
import app.search.cell.ExternalNewsViewHolder as CultureNewsViewHolder
import app.search.cell.IndustryViewHolder
import app.search.cell.InterviewViewHolder
import app.search.cell.MoreExpertViewHolder
import app.search.cell.MoreGtmToolsViewHolder
import app.search.cell.MoreViewHolder
import app.search.cell.ClientsNewsViewHolder
import app.search.cell.OfferViewHolder
import app.search.cell.SearchPathCell
import app.search.cell.SearchReferenceCell
import app.search.items.GtmToolStatus
import app.search.items.MoreLinkItem
import app.story.cards.CardsGroupCard
import app.ui.cell.title.ShowMoreTitleCell
import app.ui.holder.BaseItemHolder
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.ResultItem
import app.ui.win.model.entity.ButtonViewModel
import app.ui.win.model.entity.ExpertViewModel
import app.ui.win.model.entity.RangeViewModel
import app.ui.win.model.gtm.GtmToolsViewModel
import com.capgemini.oscar.api.models.search.ResultType

class ResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty and is replaced only by setItems. getItems returns this same list, so
     * SpacingDecoration looks up rows by the adapter's own positions.
     */
    private var items: List<AbstractViewModel> = listOf()
    /**
     * Nullable, so a click that fires before setListener or after clearListener does nothing.
     */
    private var listener: Listener? = null

    fun getListener(): Listener? = listener

    fun getItems(): List<AbstractViewModel> = items

    /**
     * Holder click lambdas read listener on every click, so clearing it here also silences holders
     * that were already created.
     */
    fun clearListener() {
        listener = null
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    // The returned ids are the ones onCreateViewHolder switches on.
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is FeaturedOfferItem -> 100
        is InterviewItem -> 200
        is IndustryItem2 -> 1000
        is IndustryItem -> 1100
        is ExpertViewModel -> 300
        is NewsItem -> 400
        is CardsGroupCard -> 600
        is GtmToolsViewModel -> 700
        is ExternalNewsItem -> 500
        is ResultItem -> getShowMoreViewType(item)
        is ListItem -> 800
        is SearchItem -> 900
        is HeaderItem -> 901
        is ButtonViewModel -> 301
        is RangeViewModel -> 302
        else -> super.getItemViewType(position)
    }

    /**
     * Example: a ResultItem with MORE_GTM_TOOLS gets 803, which builds a MoreGtmToolsViewHolder.
     * MORE_EXPERT gets 802. Any other resultType falls through to 801 and the generic
     * MoreViewHolder.
     */
    fun getShowMoreViewType(item: ResultItem): Int {
        return when (item.resultType) {
            ResultType.MORE_EXPERT -> 802
            ResultType.MORE_GTM_TOOLS -> 803
            else -> 801
        }
    }

    /**
     * Keeps the caller's list as it is and rebinds every row with no diffing, so individual
     * changes get no per-item animations.
     */
    fun setItems(value: List<AbstractViewModel>) {
        items = value
        notifyDataSetChanged()
    }

    /**
     * Acts only when the last item is a MoreLinkItem. Its label, score and state are overwritten
     * on that same object, and then only that row is rebound. If the last item is of any other
     * kind, nothing changes.
     */
    fun updateGtmToolsCell(text: String, integer: Int?, state: GtmToolStatus) {
        if (items[items.lastIndex] is MoreLinkItem) {
            (items[items.lastIndex] as MoreLinkItem).label = text
            (items[items.lastIndex] as MoreLinkItem).score = integer
            (items[items.lastIndex] as MoreLinkItem).state = state
            notifyItemChanged(items.lastIndex)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no items there is nothing to look up, so binding is skipped.
        if (items.isEmpty()) {
            return
        }
        val item = items[position]

        // Holders that are not a BaseItemHolder, such as PlaceholderViewHolder, are left unbound.
        if (holder is BaseItemHolder) {
            (holder as BaseItemHolder).bind(item)
        }
    }

    /**
     * An id with no case here gets a PlaceholderViewHolder around an empty View. This includes the
     * 0 that super.getItemViewType returns for unmatched classes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        100 -> OfferViewHolder.create(parent) { item: Any, sourceView: TransitionViews ->
            listener?.onItemClick(item, sourceView)
        }
        300 -> ExpertViewHolder.create(parent) { item: Any, sourceView: TransitionViews ->
            listener?.onItemClick(item, sourceView)
        }
        200 -> InterviewViewHolder.create(parent) { item: Any, sourceView: TransitionViews ->
            listener?.onItemClick(item, sourceView)
        }
        400 -> ClientsNewsViewHolder.create(parent) { item: Any, sourceView: TransitionViews ->
            listener?.onItemClick(item, sourceView)
        }
        500 -> CultureNewsViewHolder.create(parent) { item: Any, sourceView: TransitionViews ->
            listener?.onItemClick(item, sourceView)
        }
        600 -> SearchReferenceCell.create(parent) { item: Any, sourceView: TransitionViews ->
            listener?.onItemClick(item, sourceView)
        }
        700 -> GtmToolsViewHolder.create(parent) { item: Any, sourceView: TransitionViews ->
            listener?.onItemClick(item, sourceView)
        }
        1000 -> SearchPathCell.create(parent) { item: Any, sourceView: TransitionViews ->
            listener?.onItemClick(item, sourceView)
        }
        1100 -> IndustryViewHolder.create(parent) { item: Any, sourceView: TransitionViews ->
            listener?.onItemClick(item, sourceView)
        }
        900 -> SearchTagCell.create(parent) { item: Any, sourceView: TransitionViews ->
            listener?.onItemClick(item, sourceView)
        }
        // Section titles take no click callback.
        901 -> SectionTitleCell.create(parent)
        801 -> MoreViewHolder.create(parent) { type: Any, resultType: ResultType? ->
            listener?.onShowMoreClick(type, resultType!!)
        }
        // This callback ignores the holder's own item and always requests more results of type
        // MORE_EXPERT.
        301 -> LimitMessageViewHolder.create(parent) {
            listener?.onShowMoreClick(
                "",
                ResultType.MORE_EXPERT
            )
        }
        302 -> LimitationDescriptionViewHolder.create(parent)
        800 -> ShowMoreTitleCell.create(parent)
        802 -> MoreExpertViewHolder.create(parent) { type: Any, resultType: ResultType? ->
            listener?.onShowMoreClick(type, resultType!!)
        }
        // The GTM tools row takes two callbacks. The first forwards show-more, and the second
        // forwards show-less.
        803 -> MoreGtmToolsViewHolder.create(parent, { type: Any, resultType: ResultType? ->
            listener?.onShowMoreClick(type, resultType!!)
        }, {
            listener?.onShowLessClick()
        })
        else -> PlaceholderViewHolder(parent, View(parent.context))
    }

    /**
     * onShowLessClick has an empty default, so an implementer has to override it only to react to
     * the GTM tools show-less action.
     */
    interface Listener {
        fun onItemClick(item: Any, sourceView: TransitionViews)
        fun onShowMoreClick(type: Any?, resultType: ResultType)

        fun onShowLessClick() {}
    }

    /**
     * Wraps the view passed in and is never bound.
     */
    class PlaceholderViewHolder(group: ViewGroup?, view: View?) : RecyclerView.ViewHolder(view!!)
}
