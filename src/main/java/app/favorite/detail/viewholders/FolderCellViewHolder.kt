/*
 * Renders one favorites folder as a card: a title, a "(count)" label and a two-column grid of
 * small preview cells, one per favorite the folder holds. bind rebuilds the grid from scratch on
 * every call. It picks a cell class per model type through createItemView and the create*
 * factories, then places each cell with addGridItem. Taps toggle selection for deletable folders
 * in activated mode, and the folder model is passed to the click listener whether or not selection
 * changed. The holder expects currentItem to be a folder model, and the casts in bind and the
 * click handler fail for any other model.
 */
package app.favorite.detail.viewholders

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import app.R
import app.favorite.detail.viewmodels.CardsGroupViewModel as FavoriteCardGroupViewModel
import app.favorite.detail.viewmodels.FavoriteCxOProfileViewModel
import app.favorite.detail.viewmodels.ExpertViewModel as FavoriteExpertViewModel
import app.favorite.detail.viewmodels.FolderViewModel as FavoriteFolderViewModel
import app.favorite.detail.viewmodels.OfferViewModel2 as FavoriteGroupOfferViewModel
import app.favorite.detail.viewmodels.InterviewViewModel2 as FavoriteInterviewViewModel
import app.favorite.detail.viewmodels.NewsTopicViewModel as FavoriteNewsTopicViewModel
import app.favorite.detail.viewmodels.NewsViewModel as FavoriteNewsViewModel
import app.favorite.detail.viewmodels.FavoriteLandeVioViewModel
import app.favorite.detail.viewmodels.FavoritePotentialRouteViewModel
import app.favorite.detail.viewmodels.FavoriteNewsViewModel as FavoriteSaveTheDateViewModel
import app.favorite.detail.viewmodels.FavoriteUseCaseViewModel
import app.favorite.detail.viewmodels.FavoriteViewModel
import app.favorite.detail.viewmodels.ItemType
import app.navigation.Navigation
import app.ui.binding.SelectCardBinding as CellFavoriteFolderBinding
import app.ui.bindings.ViewUtils
import app.ui.favorite.cell.FavoriteCardGroupCell
import app.ui.favorite.cell.FavoriteCxoProfileCell
import app.ui.favorite.cell.FavoriteExpertCell
import app.ui.favorite.cell.FavoriteGroupOffersCell
import app.ui.favorite.cell.FavoriteInterviewCell
import app.ui.favorite.cell.FavoriteNewsCell
import app.ui.favorite.cell.FavoriteNewsSaveTheDateView
import app.ui.favorite.cell.FavoriteNewsTopicView
import app.ui.favorite.cell.FavoriteLandeVioView
import app.ui.favorite.cell.FavoritePotentialRouteView
import app.ui.favorite.cell.FavoriteUsecasesView

/**
 * Built through create, which inflates the folder layout; clickListener receives the tapped model
 * and the views used for the screen transition.
 */
class FolderCellViewHolder constructor(view: View, private val clickListener: (FavoriteViewModel, Navigation.TransitionViews) -> Unit) :
        FavoriteViewHolder(view) {

    /**
     * Typed access to the title, count, empty text, grid and card views of the inflated layout.
     */
    private val binding = CellFavoriteFolderBinding.bind(view)

    init {

        // The listener is set once per holder and reads currentItem at tap time, so it follows
        // whatever bind last set, not the item present at construction.
        itemView.setOnClickListener { _ ->
            ViewUtils.animateClick(itemView) {
                val favorite = currentItem
                if (favorite != null) {
                    val folderItem = currentItem as FavoriteFolderViewModel
                    // Selection only changes in activated mode and for folders marked deletable;
                    // other taps still reach clickListener below.
                    if (favorite.isActivated && folderItem.folder.isDeletable) {
                        favorite.isSelected = !favorite.isSelected
                        selectButton.animateState(favorite.isSelected)
                    }
                    // Only the card is passed as a shared view, with no image or label, since a
                    // folder card has no single image or title view to animate.
                    clickListener(favorite, Navigation.TransitionViews(imageView = null, labelView = null, cellView = binding.card))
                }
            }
        }
    }

    override fun bind(item: FavoriteViewModel) {
        super.bind(item)

        // Padding is reset to zero on every bind so the card content starts at the item's edges.
        itemView.setPadding(0, 0, 0, 0)
        val folderItem = currentItem
        if (folderItem != null) {
            folderItem as FavoriteFolderViewModel

            // The count comes from totalElements, not from the size of items below; for example 7
            // is shown as "(7)".
            binding.countTextView.text = "(${folderItem.folder.totalElements})"
            binding.newsTitleTextView.text = folderItem.folder.name

            // Holders are reused for other folders, so cells from the previous bind are removed
            // first; without this the grid would keep adding cells on every rebind.
            binding.favoriteGridLayout.removeAllViews()
            val items = folderItem.items
            // A null or empty list shows the empty text and pins the grid to 160dp, so the card
            // keeps a fixed height with nothing in it.
            if (items.isNullOrEmpty()) {
                binding.emptyTextView.visibility = View.VISIBLE
                binding.favoriteGridLayout.layoutParams.height = ViewUtils.dpToPx(160, itemView.context)
            } else {
                binding.emptyTextView.visibility = View.GONE
                // With items present, the grid takes the height of its rows of cells.
                binding.favoriteGridLayout.layoutParams.height = GridLayout.LayoutParams.WRAP_CONTENT
                var row2 = 0
                var col2 = 0

                // Slots run left to right, then down: index 0 goes to column 0 row 0, 1 to column
                // 1 row 0, 2 to column 0 row 1, and so on. The counters advance even when
                // createItemView returns null, so an unsupported model leaves its slot empty
                // instead of shifting later cells.
                items.forEachIndexed { index, favorite ->
                    val cellView = createItemView(itemView.context, favorite)
                    if (cellView != null) {
                        addGridItem(cellView, col2, row2, index)
                    }

                    // Two columns per row
                    col2++
                    if (col2 == 2) {
                        col2 = 0
                        row2++
                    }
                }

                // Fill the second column so a single item keeps half the width
                if (items.size == 1) {
                    // An empty View takes column 1, so the weighted columns still split the width
                    // in two.
                    val v = View(itemView.context)
                    addGridItem(v, 1, 0, 1)
                }

            }
        }
    }

    /**
     * Places a cell in one grid slot. Width 0 with a column weight of 1 makes the two columns
     * share the width equally. Every cell gets a right and a bottom margin, and only the first
     * column and first row add left and top margins, so each gap, outer or between cells, is a
     * single 10dp instead of doubling to 20dp.
     */
    fun addGridItem(cell: View, col2: Int, row2: Int, index: Int) {

        val layoutParams = GridLayout.LayoutParams()
        val spacing = ViewUtils.dpToPx(5 + 5, itemView.context)
        layoutParams.height = GridLayout.LayoutParams.MATCH_PARENT
        layoutParams.width = 0
        if (col2 == 0) {
            layoutParams.leftMargin = spacing
        }
        layoutParams.rightMargin = spacing
        if (row2 == 0) {
            layoutParams.topMargin = spacing
        }
        layoutParams.bottomMargin = spacing

        layoutParams.setGravity(Gravity.CENTER)

        layoutParams.columnSpec = GridLayout.spec(col2, 1, 1f);
        layoutParams.rowSpec = GridLayout.spec(row2, 1, 1f);

        cell.layoutParams = layoutParams
        // The insertion index is clamped to the current child count because skipped models leave
        // fewer children than indexes. For example, if item 1 produced no view, item 2 arrives
        // with index 2 while only one child exists, and is added at 1.
        binding.favoriteGridLayout.addView(cell, minOf(index, binding.favoriteGridLayout.childCount), layoutParams)
    }

    /**
     * Maps a model to its preview cell by type. Each branch casts the model to the class expected
     * for that type, so a model whose type and class disagree throws here. Types with no branch
     * return null, and bind then leaves that slot empty.
     */
    fun createItemView(context: Context, model: FavoriteViewModel): View? {

        return when (model.type) {

            // News goes through createNewsItemView, which chooses between two cell classes by the
            // model's runtime class.
            ItemType.NEWS -> {
                createNewsItemView(context, model)
            }

            ItemType.NEWS_TOPIC -> {
                model as FavoriteNewsTopicViewModel
                createNewsTopicView(context, model)
            }

            ItemType.INTERVIEW -> {
                model as FavoriteInterviewViewModel
                createInterviewView(context, model);
            }

            ItemType.USE_CASE -> {
                model as FavoriteUseCaseViewModel
                createUseCaseView(context, model)
            }

            ItemType.OFFER -> {
                model as FavoriteGroupOfferViewModel
                createGroupOfferView(context, model)
            }

            ItemType.CXO_PROFILE -> {
                model as FavoriteCxOProfileViewModel
                createCxOProfileView(context, model)
            }

            ItemType.EXPERT -> {
                model as FavoriteExpertViewModel
                createExpertView(context, model)
            }

            ItemType.PATH_FORWARD -> {
                model as FavoriteLandeVioViewModel
                createLandeVioView(context, model)
            }

            ItemType.POTENTIAL_ROUTE -> {
                model as FavoritePotentialRouteViewModel
                createPotentialRouteView(context, model)
            }

            ItemType.CARD_GROUP -> {
                model as FavoriteCardGroupViewModel
                createCardGroupView(context, model)
            }

            else -> {
                null
            }
        }
    }

    fun createCardGroupView(context: Context, model: FavoriteCardGroupViewModel): FavoriteCardGroupCell {
        return FavoriteCardGroupCell(context).apply {
            title = model.title
            label = model.category
            subTitle = model.content

        }
    }

    fun createCxOProfileView(context: Context, model: FavoriteCxOProfileViewModel): FavoriteCxoProfileCell {
        return FavoriteCxoProfileCell(context).apply {
            label = model.label
            acronym = model.acronym
            industryTitle = model.cxOTitle
            hasInterview = model.hasInterview
        }
    }

    fun createExpertView(context: Context, model: FavoriteExpertViewModel): FavoriteExpertCell {
        return FavoriteExpertCell(context).apply {
            country = model.label
            name = model.name
            jobTitle = model.title
            imageUrl = model.description

        }
    }

    fun createGroupOfferView(context: Context, model: FavoriteGroupOfferViewModel): FavoriteGroupOffersCell {
        return FavoriteGroupOffersCell(context).apply { title = model.description; imageUrl = model.title }
    }

    fun createInterviewView(context: Context, model: FavoriteInterviewViewModel): FavoriteInterviewCell {
        return FavoriteInterviewCell(context).apply { title = model.title; imageUrl = model.subtitle }
    }

    fun createNewsTopicView(context: Context, model: FavoriteNewsTopicViewModel): FavoriteNewsTopicView {
        return FavoriteNewsTopicView(context).apply {
            title = model.title
            date = model.description
            newsCount = model.count
        }
    }

    /**
     * Models of the save-the-date class get the date-range view. All others are cast to the news
     * model, so they must be of that class.
     */
    fun createNewsItemView(context: Context, model: FavoriteViewModel): FrameLayout {
        return when (model) {
            is FavoriteSaveTheDateViewModel -> {
                createNewsSummaryView(context, model);
            }

            else -> {
                createNewsView(context, model as FavoriteNewsViewModel);
            }
        };
    }

    fun createNewsView(context: Context, model: FavoriteNewsViewModel): FavoriteNewsCell {
        return FavoriteNewsCell(context).apply {
            title = model.title
            imageUrl = model.subtitle
            category = model.imageUrl
            iconType = model.newsType
        }
    }

    fun createLandeVioView(context: Context, model: FavoriteLandeVioViewModel): FavoriteLandeVioView {
        return FavoriteLandeVioView(context).apply {
            label = model.label
            imageUrl = model.imageUrl
            landeVioTitle = model.landeVioTitle
            industryTitle = model.industryTitle
        }
    }

    fun createPotentialRouteView(context: Context, model: FavoritePotentialRouteViewModel): FavoritePotentialRouteView {
        return FavoritePotentialRouteView(context).apply {
            label = model.label
            potentialRouteTitle = model.potentialRouteTitle
            industryTitle = model.industryTitle
        }
    }

    /**
     * A null label or summary is passed to setDateRange as an empty string.
     */
    fun createNewsSummaryView(context: Context, model: FavoriteSaveTheDateViewModel): FavoriteNewsSaveTheDateView {
        return FavoriteNewsSaveTheDateView(context).apply { title = model.title; setDateRange(model.label.orEmpty(), model.summary.orEmpty()) }
    }

    fun createUseCaseView(context: Context, model: FavoriteUseCaseViewModel): FavoriteUsecasesView {
        return FavoriteUsecasesView(context).apply { title = model.label; category = model.summary; content = model.title }
    }

    companion object {

        /**
         * With attachToRoot false, the parent is used only for layout parameters, and the inflated
         * view is not added to it here.
         */
        fun create(parent: ViewGroup, clickListener: (FavoriteViewModel, Navigation.TransitionViews) -> Unit): FolderCellViewHolder {
            return FolderCellViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_favorite_folder, parent, false), clickListener)
        }

    }
}
