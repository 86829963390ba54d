/*
 * Horizontal RecyclerView of sector tags that users highlight by tapping. Each tap re-sorts the
 * tags so highlighted ones lead. After one quiet second, the highlighted sectors are reported
 * through onActionUpdated on the main thread. The adapter's items are the single state shared by
 * clicks, sorting and the delayed report. Guest users don't see the list, because setVisibility
 * turns VISIBLE into GONE for them.
 */
package com.capgemini.oscar.ui.tags.sector

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.decoration.EdgeSpacingDecoration
import app.ui.recycler.decoration.ItemSpacingDecoration
import app.ui.recycler.decoration.Orientation
import app.sector.items.SectorCellViewModel
import app.ui.tags.sector.TagSectorListBase
import app.ui.sector.TagAdapter
import app.core.ui.UserManager
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.sector.Sector
import java.util.Timer
import java.util.TimerTask

class TagSectorList : TagSectorListBase {

    lateinit var userManager: UserManager

    // VARS

    var onActionUpdated: ((List<Sector>) -> Unit)? = null

    private val tagAdapter = TagAdapter()
    /**
     * Replaced on every tap, because a cancelled java.util.Timer accepts no new tasks.
     */
    private var refreshTimer = Timer()

    private var itemSpacing = 0

    @SuppressLint("Recycle")
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, styleDef: Int = 0) : super(context, attributeSet, styleDef) {

        // INIT

        hideForUser()

        val array = context.obtainStyledAttributes(attributeSet, R.styleable.TagSectorList)

        // Reads the first styled attribute, falls back to sm_margin, and truncates the result to
        // whole pixels.
        itemSpacing = array.getDimension(0, context.resources.getDimension(R.dimen.sm_margin)).toInt()

        array.recycle()

        // ADAPTER

        adapter = tagAdapter

        // LAYOUT

        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // ITEM DECORATION

        val spacing = context.resources.getDimension(R.dimen.xs_margin).toInt()
        // One decoration gets xs_margin for both values, and the other gets the styled
        // itemSpacing.
        addItemDecoration(ItemSpacingDecoration(spacing, spacing, app.ui.recycler.decoration.Orientation.HORIZONTAL))
        addItemDecoration(EdgeSpacingDecoration(itemSpacing, itemSpacing, app.ui.recycler.decoration.Orientation.HORIZONTAL))

        // CLICK

        tagAdapter.clickListener = { position ->
            toggleTag(position)
        }
    }

    private fun toggleTag(position: Int) {
        // position refers to the list as currently sorted, before this toggle re-sorts it.
        val tag = tagAdapter.items[position]
        tag.highlighted = !tag.highlighted

        // UPDATE

        setTags(tagAdapter.items)

        // START REBUILD TIMER
        refreshTimer.cancel()
        // Cancelling and rescheduling debounces taps, so toggles less than 1000 ms apart yield one
        // callback, 1000 ms after the last tap.
        refreshTimer = Timer()
        refreshTimer.schedule(object : TimerTask() {
            override fun run() {
                // This runs on the Timer's thread after the delay and posts to the main thread, which
                // reads the items as they are then. Every element is cast to Sector.
                post {
                    val sectors = tagAdapter.items.filter { it.highlighted }.map { it.element as Sector }
                    onActionUpdated?.invoke(sectors)
                }
            }
        }, 1000)
    }

    // PUBLIC //////////////////////////////////////////////////////////////////////////////////////

    /**
     * Hide the list for guest users
     */
    private fun hideForUser(){
        if( userManager.isGuest() ) {
            visibility = View.GONE
        }
    }

    fun setTags(tags: List<SectorCellViewModel>) {
        // ORDER TAGS

        tagAdapter.items = tags.sortedWith(TagActiveComparator()).toList()
    }

    // OVERRIDDEN //////////////////////////////////////////////////////////////////////////////////

    override fun onDetachedFromWindow() {
        refreshTimer.cancel()
        // Clearing the callback also silences a report that is already posted but not yet run; it
        // stays null until reassigned.
        onActionUpdated = null

        super.onDetachedFromWindow()
    }


    override fun setVisibility(visibility: Int) {
        // KEEP GONE FOR GUEST USERS
        if( visibility == View.VISIBLE && userManager.isGuest() ) {
            super.setVisibility(View.GONE)
            return
        }


        super.setVisibility(visibility)

    }

}
