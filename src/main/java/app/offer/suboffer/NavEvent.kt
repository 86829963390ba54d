package app.offer.suboffer

/**
 * Base type for the events that OfferNavigator publishes to OfferNavFragment.
 */
abstract class NavEvent
