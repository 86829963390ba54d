/*
 * Gives each navigation reason the ordered steps that follow it, and REASON_ADVISE has none.
 */
package com.capgemini.oscar.api.models.search

enum class EnumNavigation(val nav: List<EnumStepPerfectMatch>) {
    REASON_MEETING(listOf(EnumStepPerfectMatch.PLACE, EnumStepPerfectMatch.LANGUAGE, EnumStepPerfectMatch.CLIENT)),
    REASON_RFX(listOf(EnumStepPerfectMatch.LANGUAGE)),
    REASON_ADVISE(emptyList())
}
