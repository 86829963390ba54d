/*
 * Pairs a ThorCustomer, handed to AbstractViewModel, with client name, optional subtitle and
 * highlight text.
 */
package app.win.cards

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.win.ThorCustomer

class ThorCustomerCard(
  client: ThorCustomer,
  val clientName: String,
  val subtitle: String?,
  val highlightText: String
) : AbstractViewModel(client)
