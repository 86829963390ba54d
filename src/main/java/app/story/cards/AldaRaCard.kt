/*
 * Pairs a ClientSuccessStory, handed to AbstractViewModel, with its client name, headline,
 * description, year, quote and logo strings.
 */
package app.story.cards

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.cover.ClientSuccessStory

class AldaRaCard(
  clientSuccessStory: ClientSuccessStory,
  val clientName: String,
  val headline: String?,
  val description: String,
  val year: String,
  val quote: String?,
  val logo: String?
) : AbstractViewModel(clientSuccessStory)
