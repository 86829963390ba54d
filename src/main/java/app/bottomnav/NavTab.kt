package app.bottomnav

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.capgemini.oscar.R

/**
 * Tab type
 *
 * Defines tab icon and title
 *
 * @property iconRes is tab icon resource id
 * @property title is tab title resource id
 */
enum class NavTab(
    @DrawableRes val iconRes: Int,
    @StringRes val title: Int
) {

    NEWS(
        R.drawable.ic_on_br_tab_news,
        R.string.tab_news
    ),

    PORTFOLIO(
        R.drawable.ic_on_br_tab_portfolio,
        R.string.tab_portfolio
    ),

    CXO(
        R.drawable.ic_on_br_tab_cxo,
        R.string.tab_cxo
    ),

    /**
     * INDUSTRY takes its icon and title from the iot resources, so renaming the entry leaves them
     * unchanged.
     */
    INDUSTRY( //iot
        R.drawable.ic_on_br_tab_iot,
        R.string.tab_iot
    ),

    MORE(
        R.drawable.ic_on_br_tab_more,
        R.string.tab_more
    ),

    SEARCH(
        R.drawable.ic_on_br_tab_search,
        R.string.tab_search
    )

}
