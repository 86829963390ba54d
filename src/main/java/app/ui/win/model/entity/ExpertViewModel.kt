/*
 * Wraps an Expert with optional display strings; equality and hashing come from the Expert alone,
 * so none of the text fields affects them.
 */
package app.ui.win.model.entity

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.expert.EnumTypeExpertDisponibility
import com.capgemini.oscar.api.models.expert.Expert

class ExpertViewModel(
    expert: Expert,
    val name: String?,
    val sector: String?,
    val location: String?,
    val description: String?,
    val acronym: String?,
    disponibility: EnumTypeExpertDisponibility?
) : AbstractViewModel(expert)
