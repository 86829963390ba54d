/*
 * Pairs a CardsGroupLite, handed to AbstractViewModel, with optional name, summary and detail
 * strings.
 */
package app.story.cards

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.CardsGroupLite

class CardsGroupCard(
  cardsGroup: CardsGroupLite,
  val name: String?,
  val summary: String?,
  val detail: String?
) : AbstractViewModel(cardsGroup)
