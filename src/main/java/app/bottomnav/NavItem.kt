package app.bottomnav

import android.content.Context
import com.capgemini.oscar.ui.bottomnav.BottomNavBar

/**
 * Tab item for creating dynamic bottom nav tab
 *
 * @property item is tab item info
 * @property type is type for identifier
 */
class NavItem(
    val item: BottomNavBar.Item,
    val type: NavTab
) {

    companion object NavItemFactory {

        /**
         * The title string is resolved once here from the context; the icon stays a resource id.
         */
        fun create(
            context: Context,
            type: NavTab
        ) = NavItem(
            BottomNavBar.Item(
                icon = type.iconRes,
                name = context.getString(type.title)
            ),
            type
        )

    }

}
