/*
 * Requires implementers to expose a favoriteId and a FavoriteKind value.
 */
package com.capgemini.oscar.api.models.favorite

import app.favorite.FavoriteKind

interface FavoriteSavable {
    val favoriteId: Long
    val favoriteKind: FavoriteKind
}
