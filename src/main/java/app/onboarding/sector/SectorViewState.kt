/*
 * Immutable snapshot of sector rows plus the isMainSelected flag.
 */
package app.onboarding.sector

import app.ui.win.model.AbstractViewModel

data class SectorViewState(val sectors: List<AbstractViewModel>, val isMainSelected: Boolean)
