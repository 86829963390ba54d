/*
 * Stores the given OfferAnalytics instance directly in FavoriteActivity's offersAnalytics field,
 * which therefore must be visible from this package.
 */
package app.favorite.folder2;

import app.analytics.OfferAnalytics;

import com.capgemini.oscar.screens.favorite.FavoriteActivity;

public final class FavoriteInjections {

    public static void setFactory(FavoriteActivity favoriteActivity, OfferAnalytics offerAnalytics) {
        favoriteActivity.offersAnalytics = offerAnalytics;
    }
}
