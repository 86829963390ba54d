/*
 * Base RecyclerView holder that remembers the last bound model and gives the whole item view as
 * the default transition view for navigation.
 */
package app.ui.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.navigation.Navigation
import app.ui.win.model.AbstractViewModel

abstract class BaseItemHolder(view: View) : RecyclerView.ViewHolder(view) {

    var item: AbstractViewModel? = null

    open fun transitionViews(): Navigation.TransitionViews = Navigation.TransitionViews(cellView = itemView)

    open fun bind(item: AbstractViewModel) {
        this.item = item
    }
}
