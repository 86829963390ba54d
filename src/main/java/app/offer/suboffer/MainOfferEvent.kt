package app.offer.suboffer

/**
 * Navigation event that sends the offer host back to its main screen.
 */
class MainOfferEvent: NavEvent()
