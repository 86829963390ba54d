/*
 * A wrapping row of toggle chips that filters favorites by ItemType. setFilters clears the old
 * chips and active filters, then adds one chip per label pair. Tapping a chip flips its isActive
 * state, adds or removes its ItemType in activeFilters, and passes the whole list to onItemClick.
 * Chips and wrapped rows are spaced 13 dp apart.
 */
package com.capgemini.oscar.screens.favorite.detail_folder.filter

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import app.favorites.chip.FilterChipView
import app.favorite.detail.viewmodels.ItemType
import app.ui.bindings.ViewUtils
import com.nex3z.flowlayout.FlowLayout

class FilterFavorite(context: Context, attrs: AttributeSet?) : FlowLayout(context, attrs)  {

    private val spacing = ViewUtils.dpToPx(13, context)
    var onItemClick: ((List<ItemType>) -> Unit)? = null
    /**
     * The same list instance goes to onItemClick on every tap, so a listener that keeps it will
     * see later changes.
     */
    val activeFilters = mutableListOf<ItemType>()

    private fun addActiveFilter(filter: ItemType){
        activeFilters.add(filter)
    }
    private fun removeActiveFilter(filter: ItemType){
        activeFilters.remove(filter)
    }

    init {
        this.setChildSpacing(spacing)
    }

    private fun addChip(label: Pair<String, ItemType>){
        val filterChip = FilterChipView(context)
        filterChip.text = label.first
        val param = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Gives wrapped rows the same 13 dp gap that setChildSpacing gives between chips.
        param.bottomMargin = spacing
        filterChip.layoutParams = param
        filterChip.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);
        filterChip.setOnClickListener {
            filterChip.isActive = !filterChip.isActive
            if (filterChip.isActive){
                this.addActiveFilter(label.second)
            }else{
                this.removeActiveFilter(label.second)
            }
            onItemClick?.invoke(activeFilters)
        }
        addView(filterChip)
    }

    /**
     * Appends without clearing old chips or filters; setFilters is the call that replaces them.
     */
    fun addChips(labels: List<Pair<String, ItemType>>){
        labels.forEach {
            addChip(it)
        }

    }

    fun setFilters(labels: List<Pair<String, ItemType>>) {
        removeAllViews()
        activeFilters.clear()
        addChips(labels)
    }
}
