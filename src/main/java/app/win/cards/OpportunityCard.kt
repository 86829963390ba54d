/*
 * Pairs an Opportunity, handed to AbstractViewModel, with its name, id and highlight text.
 */
package app.win.cards

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.win.Opportunity

class OpportunityCard(
  opportunity: Opportunity,
  val opportunityName: String,
  val opportunityId: String,
  val highlightText: String
) : AbstractViewModel(opportunity)
