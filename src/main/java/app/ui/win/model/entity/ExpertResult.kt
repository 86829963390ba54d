package app.ui.win.model.entity

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.expert.EnumTypeExpertDisponibility
import com.capgemini.oscar.api.models.expert.Expert

/**
 * A perfect match result; equality follows the wrapped expert only. pin holds all the languages,
 * language the short form shown on the picture, and the pair values the local time and the area.
 */
class ExpertResult(
    expert: Expert,
    val imageUrl: String?,
    val job: String?,
    val pin: String?,
    val language: String?,
    val secondPairValue: String?,
    val name: String?,
    val offer: String?,
    val firstPairValue: String?,
    val status: EnumTypeExpertDisponibility?
) : AbstractViewModel(expert)
