/*
 * Pairs a Win, handed to AbstractViewModel, with optional texts, a featured flag and a rank.
 */
package app.win.cards

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.win.Win

class WinCard(
  win: Win,
  val name: String?,
  val subtitle: String?,
  val description: String?,
  val featured: Boolean,
  val rank: Int
) : AbstractViewModel(win)
