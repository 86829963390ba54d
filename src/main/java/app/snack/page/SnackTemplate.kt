/*
 * Pairs a snack view model with the universe it is created in.
 */
package app.snack.page

import app.ui.common.Universe

class SnackTemplate(
    val viewModel: IxveNia.SnackViewModel,
    val universe: Universe
)
