/*
 * Flattens a taxonomy into rows for the external files list. Each sub-taxonomy becomes a title row
 * followed by its tools that have non-empty titles. When nothing qualifies, the list holds a
 * single no-content row carrying the category. setCategories rebuilds and refreshes the whole
 * list, and the type stored with each row drives both holder creation and binding.
 */
package app.externalfiles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.app.R
import app.ui.common.ItemWrapper

class TaxonomyAdapter(private val listener: GtmToolListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // View types: 0 = no content placeholder, 1 = sub-taxonomy title, 2 = GTM tool
    private val items: MutableList<ItemWrapper<*>> = arrayListOf()

    private fun inflateView(parent: ViewGroup, layout: Int) =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)

    fun setCategories(taxonomyCategoriesViewModel: TaxonomyCategoriesViewModel, taxonomyResult: TaxonomyViewModel?) {
        items.clear()
        taxonomyResult?.subTaxonomies?.forEach {
            val startPosition = items.size
            // map is used before any so that every tool is visited and added. A plain any with
            // this predicate would stop at the first match. For example, tools titled "A", "" and
            // "B" add two rows and give true.
            val hasItems = it.gtmTools.map { item ->
                if (item.title.isNotEmpty()) {
                    items.add(ItemWrapper(2, item))
                    true
                } else false
            }.any {
                it
            }
            if (hasItems) {
                // The title is inserted at the position its first tool took, pushing the tools
                // down. If items held 3 rows, tools land at 3 and 4, then the title goes in at 3
                // and the tools move to 4 and 5.
                items.add(startPosition, ItemWrapper(1, it))
            }
        }
        // This also covers a null taxonomyResult and sub-taxonomies whose tools all have empty
        // titles.
        if (items.size <= 0) {
            items.add(ItemWrapper(0, taxonomyCategoriesViewModel))
        }
        // The whole list is refreshed because rows were cleared and rebuilt, not changed one by
        // one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val item = items[position].item
        when {

            //Placeholder if no content
            viewType == 0 -> {
                // Each branch checks the payload's type before casting the holder. A row whose
                // payload does not match its view type is left unbound.
                if (item is TaxonomyCategoriesViewModel) {
                    (holder as NoContentViewHolder).setPlaceholderTitle(item.title)
                }
            }
            //Title of each category
            viewType == 1 -> {
                if (item is SubTaxonomyViewModel) {
                    (holder as TitleViewHolder).setTitle(item.title)

                }
            }
            //Items for each category
            viewType == 2 -> {
                if (item is GtmToolsViewModel) {
                    (holder as GtmToolsViewHolder).bind(item)
                }
            }
        }
    }

    /**
     * Only types 0, 1 and 2 are ever stored by setCategories, and any other type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> NoContentViewHolder(inflateView(parent, R.layout.no_content_place_holder))
            1 -> TitleViewHolder(inflateView(parent, R.layout.taxonomy_title))
            2 -> GtmToolsViewHolder(inflateView(parent, R.layout.favourite_cell), listener)
            else -> throw IllegalArgumentException("This item type does not exist")
        }
    }


}
