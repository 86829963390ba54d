/*
 * Navigation event carrying the source-view arguments for opening a child screen.
 */
package app.cxo

import app.transition.navigation.BaseNavigationFragment

class ChildNavEvent(
    val childNavigation: BaseNavigationFragment.SourceViewArgs
): NavEvent()
