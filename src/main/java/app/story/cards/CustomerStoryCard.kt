/*
 * Pairs a CustomerStory, handed to AbstractViewModel, with non-null title, description and client
 * name.
 */
package app.story.cards

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.cover.CustomerStory

class CustomerStoryCard(
  item: CustomerStory,
  val title: String,
  val description: String,
  val clientName: String
) : AbstractViewModel(item)
