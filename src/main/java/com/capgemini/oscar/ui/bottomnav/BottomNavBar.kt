/*
 * Shows a horizontal row of equal-width tabs, each an icon above a label, built from `items`.
 * Clicking a tab moves an attached ViewPager. The pager's page changes come back through
 * setSelection, which tints the tabs. Choosing the tab that is already selected notifies the
 * select listeners instead.
 */
package com.capgemini.oscar.ui.bottomnav

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import app.ui.bindings.dpToPx
import com.capgemini.oscar.R

class BottomNavBar @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	private var pager: ViewPager? = null
	/**
	 * Starts at -1 so that the first valid setSelection call always counts as a change and tints
	 * every tab.
	 */
	private var selection = -1
	private val itemViews = mutableListOf<ItemView>()
	private val clickListeners = mutableListOf<(position: Int, item: Item) -> Unit>()
	private val selectListeners = mutableListOf<(position: Int, item: Item) -> Unit>()
	var items: List<Item> = listOf()
		set(value) {
			field = value
			populateViews()
		}

	init {
		setPadding(0, 12.dpToPx(context), 0, 12.dpToPx(context))
		// In the layout editor, five placeholder items give the preview something to draw.
		if (isInEditMode) items = List(5) { index -> Item(R.drawable.ic_whiteboard_color, "Item $index") }
	}

	fun addSelectListener(listener: (position: Int, item: Item) -> Unit) {
		selectListeners.add(listener)
	}

	fun populateViews() {
		// Each child gets weight 1 against a sum of the item count, so 4 items give each tab a
		// quarter of the width.
		weightSum = items.size.toFloat()
		items.forEachIndexed { i, _ ->
			val view = ItemView(items[i], context)
			val params = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
			addView(view, params)
			view.layoutParams = params
			view.setOnClickListener {
				// When a pager is attached, changing its page triggers onPageSelected, which calls
				// setSelection to update the tint.
				pager?.currentItem = i
				clickListeners.forEach { it(i, items[selection]) }
				// A click on the tab that is already current fires the select listeners here. A
				// pager page change would not do that, because the page does not change.
				if (i == selection) selectListeners.forEach { it(i, items[i]) }
			}
			itemViews.add(view)
		}
	}

	fun setSelection(selection: Int) {
		// Positions outside the items are ignored, including the -1 start value.
		if (selection !in items.indices) return
		// A new position retints every tab, and only the chosen one gets the selected color.
		// Repeating the current position notifies the select listeners instead.
		if (selection != this.selection) {
			this.selection = selection
			itemViews.forEachIndexed { i, view -> view.setCurrent(i == selection) }
			items[this.selection]
		} else {
			selectListeners.forEach { it(selection, items[selection]) }
		}
	}

	fun setViewPager(viewPager: ViewPager?) {
		pager = viewPager
		// Only onPageSelected is forwarded, so scrolling and drag states do not affect the bar.
		pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrollStateChanged(state: Int) = Unit
			override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
			override fun onPageSelected(position: Int) = setSelection(position)
		})
	}

	@SuppressLint("ViewConstructor")
	class ItemView(
		private val item: Item,
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
	) : LinearLayout(context, attrs, defStyleAttr) {
		val icon = AppCompatImageView(context).apply { setImageResource(item.icon) }
		val text = AppCompatTextView(context).apply {
			gravity = Gravity.CENTER
			setTextColor(Color.BLACK)
			text = item.name
			typeface = ResourcesCompat.getFont(context, R.font.mulish_bold)
			setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
		}
		private val selectedColor = ContextCompat.getColor(context, R.color.bottom_nav_selected)
		private val unselectedColor = Color.parseColor("#AAAAAA")

		/**
		 * Tints only the icon. The label stays black, and a tab shows no tint until this is first
		 * called.
		 */
		fun setCurrent(value: Boolean) {
			if (value) icon.setColorFilter(
				selectedColor
			) else
				icon.setColorFilter(unselectedColor)
		}

		init {
			orientation = VERTICAL
			gravity = Gravity.CENTER
			// Places a 20dp square icon above a full-width label with a 3dp top margin.
			addView(icon, 20.dpToPx(context), 20.dpToPx(context))
			addView(text, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { setMargins(0, 3.dpToPx(context), 0, 0) })
		}
	}

	data class Item(val icon: Int, val name: String)
}
