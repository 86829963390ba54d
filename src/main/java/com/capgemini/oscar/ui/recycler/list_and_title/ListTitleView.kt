/*
 * Vertical section with an optional title and subtitle above a non-scrolling RecyclerView fed by a
 * UniversalAdapter. The child views are built in code during init and configured from XML
 * attributes. They are removed on detach and added back on attach. The section stays GONE until
 * setItemsList receives a non-empty list. Item clicks from the adapter are passed on to
 * onItemInteraction.
 */
package com.capgemini.oscar.ui.recycler.list_and_title

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.navigation.Navigation
import app.ui.bindings.setOptionalText
import com.capgemini.oscar.R

import f.c.a.i.list.item.ItemSpacingDecoration
import f.c.a.i.list.item.UniversalAdapter
import app.ui.win.model.AbstractViewModel

class ListTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var titleView: AppCompatTextView? = null
    private var subtitleView: AppCompatTextView? = null
    private var recyclerView: RecyclerView? = null
    private val adapter = UniversalAdapter()
    /**
     * The adapter listener set in init reads this at click time, so it can be assigned or replaced
     * after construction.
     */
    var onItemInteraction: ((Any, Navigation.TransitionViews) -> Unit)? = null
    private var titleTextSize = context.resources.getDimension(R.dimen.small_font_size)

    var title: String? = null
        set(value) {
            field = value
            titleView?.setOptionalText(value)
        }
    var subtitle: String? = null
        set(value) {
            field = value
            subtitleView?.setOptionalText(value)
        }

    private fun setTitleTextSize(value: Float) {
        titleTextSize = value
        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
    }

    private fun setTitleTypeFace(value: Typeface?) {
        value?.let { titleView?.typeface = it }
    }

    init {
        ResourcesCompat.getFont(context, R.font.title_font)
        orientation = LinearLayout.VERTICAL

        // The recycler is added first, and the title and subtitle are then inserted at indexes 0
        // and 1, which gives the order title, subtitle, list.
        addRecyclerView()
        addTitleView()
        addSubtitleView()

        val ta = context.obtainStyledAttributes(attrs, R.styleable.ListTitleView)
        title = ta.getString(R.styleable.ListTitleView_title)
        subtitle = ta.getString(R.styleable.ListTitleView_listSubTitle)
        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX; without the
        // attribute, the small_font_size value is kept.
        setTitleTextSize(ta.getDimension(R.styleable.ListTitleView_titleFontSize, titleTextSize))
        val titleTypeface = ta.getResourceId(R.styleable.ListTitleView_titleTypeFace, -1)
        // -1 marks an absent typeface attribute, and in that case the title keeps its current
        // typeface.
        if (titleTypeface != -1) {
            setTitleTypeFace(ResourcesCompat.getFont(context, titleTypeface))
        }
        val recyclerTopMargin = ta.getDimensionPixelSize(R.styleable.ListTitleView_topMarginRecycler, 0)
        // applyTopMargin replaces the layout params, keeping the MATCH_PARENT by WRAP_CONTENT size
        // each view was created with.
        recyclerView?.applyTopMargin(recyclerTopMargin)
        val subtitleTopMargin = ta.getDimensionPixelSize(R.styleable.ListTitleView_topMarginSubtitle, 0)
        subtitleView?.applyTopMargin(subtitleTopMargin)
        ta.recycle()

        adapter.itemClickListener = { item, sourceView -> onItemInteraction?.invoke(item, sourceView) }
        // The section stays hidden until setItemsList supplies items, except in the layout editor
        // preview.
        visibility = View.GONE
        if (isInEditMode) {
            visibility = View.VISIBLE
        }

        // Turning off clipping here and on the recycler lets children draw beyond the bounds of
        // this view and the list.
        clipToPadding = false
        clipChildren = false
    }

    fun addRecyclerView() {
        recyclerView = RecyclerView(context)
        recyclerView?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        recyclerView?.clipChildren = false
        recyclerView?.clipToPadding = false
        recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView?.adapter = adapter
        // With nested scrolling off, the list does not take part in a parent's nested scrolling.
        recyclerView?.isNestedScrollingEnabled = false
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView?.addItemDecoration(ItemSpacingDecoration(context))
        addView(recyclerView)
    }

    fun addSubtitleView() {
        subtitleView = AppCompatTextView(context)
        subtitleView?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        subtitleView?.visibility = GONE
        subtitleView?.setTextAppearance(R.style.CapsTextAppearanceGrey)
        // Index 1 places the subtitle right after the title, which addTitleView has already put at
        // index 0.
        addView(subtitleView, 1)
    }

    fun addTitleView() {
        titleView = AppCompatTextView(context)
        titleView?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        titleView?.setTextAppearance(R.style.MainSectionTitle)
        titleView?.visibility = GONE
        addView(titleView, 0)
    }

    /**
     * As a member extension, this can only be called inside this class.
     */
    fun View.applyTopMargin(size: Int) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
            it.setMargins(0, size, 0, 0)
        }
    }

    /**
     * Every focus request is declined, in any direction, and it is not passed on to the children.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?) = false

    /**
     * Children removed on an earlier detach are added back in the same order: title, subtitle, list.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A null recycler parent shows that onDetachedFromWindow removed the children; the check
        // keeps the first attach from adding them a second time.
        if (recyclerView?.parent == null) {
            addView(recyclerView)
            addView(titleView, 0)
            addView(subtitleView, 1)
        }
    }

    override fun onDetachedFromWindow() {
        // The children are removed before the superclass detach runs, and onAttachedToWindow
        // restores them.
        this.removeAllViews()
        super.onDetachedFromWindow()
    }

    fun setItemsList(items: List<AbstractViewModel>?) {
        // Null and empty lists both hide the section and leave the adapter's earlier items in
        // place.
        if (items.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            adapter.items = items
            visibility = View.VISIBLE
        }
    }

}
