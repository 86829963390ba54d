/*
 * Shows a FooterItem's title and content in a two-text cell; unlike the entry cell, it takes no
 * click listener and declares no transition views of its own.
 */
package app.offers.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.home.cards.FooterItem
import app.ui.binding.TitleValueBinding as CellFocusOfferTitleBinding
import app.ui.holder.BaseItemHolder
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R

class FocusOfferTitleViewHolder(view: View) :
    BaseItemHolder(view) {
  private val binding = CellFocusOfferTitleBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    // Other item types are ignored, so a reused holder keeps its previous texts.
    if (item is FooterItem) {
      binding.newsTitleTextView.setText(item.title)
      binding.contentTextView.setText(item.content)
    }
  }

  companion object Factory {
    fun create(parent: ViewGroup) = FocusOfferTitleViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.cell_focus_offer_title, parent, false))
  }
}
