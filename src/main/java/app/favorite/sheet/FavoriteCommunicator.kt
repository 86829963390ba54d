package app.favorite.sheet

/**
 * Implemented by screens and managers that open the favourite folder sheets and get the picked
 * folder back.
 */
interface FavoriteCommunicator : BottomSheetFavoriteCallback
