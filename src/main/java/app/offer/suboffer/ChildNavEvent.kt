package app.offer.suboffer

import app.transition.navigation.BaseNavigationFragment.SourceViewArgs

/**
 * Navigation event carrying the arguments needed to open a sub-offer screen.
 */
class ChildNavEvent(val childNavigation:SourceViewArgs): NavEvent()
