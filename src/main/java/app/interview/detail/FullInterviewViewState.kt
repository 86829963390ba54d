/*
 * Carries what the interview screen binds once content loads: question rows, duration and date
 * text, and the optional podcast playlist.
 */
package app.interview.detail

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.topic.Playlist

data class FullInterviewViewState(val questions: List<AbstractViewModel>?,
                                  val duration :String,
                                  val playlist: Playlist?,
                                  val date :String)
