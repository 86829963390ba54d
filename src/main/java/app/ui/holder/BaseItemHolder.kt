package app.ui.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.navigation.Navigation
import app.ui.win.model.AbstractViewModel

abstract class BaseItemHolder(view: View) : RecyclerView.d0(view) {

    /**
     * Stays null until bind is first called. The click handlers ignore taps while it is null.
     */
    var item: AbstractViewModel? = null

    abstract fun transitionViews(): Navigation.TransitionViews

    open fun bind(item: AbstractViewModel) {
        this.item = item
    }
}
