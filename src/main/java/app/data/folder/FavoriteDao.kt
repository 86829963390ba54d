package app.data.folder

import androidx.room.Dao

/**
 * The favorite table's DAO; FavoriteDaoImpl is its generated implementation.
 */
@Dao
interface FavoriteDao : ItemDao
