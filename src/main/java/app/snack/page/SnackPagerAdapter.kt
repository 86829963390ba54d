/*
 * Builds the base pager adapter with one page per template, where the builder for an index calls
 * createSnack on that template's view model with its universe and the index.
 */
package app.snack.page

import app.ixvenia.ui.SnackPagerAdapter as BasePageAdapter

class SnackPagerAdapter(val templates: List<SnackTemplate>) :
    BasePageAdapter(templates.size, { index: Int ->
        index.let { templates[it] }.run { viewModel.createSnack(universe, index) }
    })
