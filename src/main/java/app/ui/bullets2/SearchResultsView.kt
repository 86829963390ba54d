/*
 * Displays a search-results card using layout bullets2_bullet_a: a header row with the title and
 * subtitle, a vertical list of result elements, a button and a describing label. bindContent sets
 * up the RecyclerView with a CardsAdapter. It forwards button and list-item clicks to a Listener
 * that the ViewModel holds through a WeakReference. onStartHook reports loadMoreType to dataStore
 * after the base hook runs.
 */
package app.ui.bullets2

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.item.AlignedTextItem
import app.navigation.Navigation
import app.offer.story.CardsAdapter
import app.snack.page.IxveNia
import app.snack.page.IxveNia.SnackViewModel
import app.ui.bindings.bindText
import app.ui.bindings.dpToPx
import app.ui.common.Universe
import app.ui.common.UniverseAware
import app.ui.recycler.decoration.ItemSpacingDecoration
import app.ui.recycler.decoration.Orientation
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.Card
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.api.models.search.ResultType
import java.lang.ref.WeakReference

class SearchResultsView(viewModel: ViewModel, universe: Universe, storyPosition: Int, digDeepTitle: String?) : IxveNia<SearchResultsView.ViewModel>(universe, viewModel, R.layout.bullets2_bullet_a, storyPosition, digDeepTitle) {
  private val button by lazy { container.findViewById<AppCompatTextView>(R.id.button) }
  private val describeLabel by lazy { container.findViewById<AppCompatTextView>(R.id.describeLabel) }
  private val recyclerView by lazy { container.findViewById<RecyclerView>(R.id.list) }
    /**
     * There is one adapter per view, and bindContent attaches it and replaces its items.
     */
    val adapter = CardsAdapter()

  override fun onStartHook() {
    super.onStartHook()
    dataStore.trackOfferLoadMore(viewModel.loadMoreType)
  }

  override fun bindContent() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        // This puts 5 dp of spacing, converted to pixels for this context, between list items
        // along the vertical axis.
        recyclerView.addItemDecoration(ItemSpacingDecoration(dpToPx(5, context), dpToPx(5, context), Orientation.VERTICAL))
        recyclerView.adapter = adapter

    bindText(button, viewModel.buttonText)
    // If no listener is set, or it has been garbage-collected, the click does nothing.
    button.setOnClickListener { viewModel.listener?.get()?.onButtonClicked(viewModel) }
    bindText(describeLabel, viewModel.describeButton)

        // Copying leaves viewModel.elements unchanged. The header goes in at index 0, so with 3
        // elements the adapter gets 4 items and element i sits at position i + 1.
        val list = viewModel.elements.toMutableList()
        // header row with title and subtitle above the results
        list.add(0, AlignedTextItem(viewModel.title, viewModel.subTitle))
        adapter.items = list
        // The adapter passes the model first and the source second, and these are reordered to fit
        // the Listener signature.
        adapter.onItemClick = { model, source ->
            viewModel.listener?.get()?.onItemClicked(viewModel, source, model)
        }
  }

  /**
   * No child views are returned as UniverseAware items.
   */
  override fun getItems(): List<UniverseAware> = emptyList()

  /**
   * listener is a var that defaults to null, so it can be attached after construction, and the
   * WeakReference does not keep the listener alive.
   */
  data class ViewModel(
    override val cardGroup: CardsGroup,
    override val card: Card?,
        val title: String,
    val subTitle: String?,
        val buttonText: String?,
        val describeButton: String?,
        val loadMoreType: ResultType,
        val elements: List<AbstractViewModel>,
        var digDeepTitle: String? = "",
        var listener: WeakReference<Listener>? = null
  ) : SnackViewModel(cardGroup, card) {

    override fun createSnack(universe: Universe, storyPosition: Int): SearchResultsView = SearchResultsView(this, universe, storyPosition, digDeepTitle)

    override fun getSnackName(): String = title
  }

  interface Listener {
    fun onButtonClicked(viewModel: ViewModel)

    fun onItemClicked(viewModel: ViewModel, searchItemViewSource: Navigation.TransitionViews, element: Any)
  }
}
