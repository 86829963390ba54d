package com.capgemini.oscar.api.models.news

import com.capgemini.oscar.api.models.favorite.FavoriteSavable

/**
 * Common type for news that can be saved as favorite.
 */
interface AbstractNews : FavoriteSavable
