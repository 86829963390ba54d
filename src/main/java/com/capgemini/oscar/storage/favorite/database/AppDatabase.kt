/*
 * Room database with tables for four entities: stored items, color tags, news and entries. The
 * schema is at version 1 and is not exported. Dates are converted through DateStringConverter, and
 * Room's generated subclass implements each abstract accessor.
 */
package com.capgemini.oscar.storage.favorite.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.data.model.Entry
import app.data.repository.EntryRepository
import app.data.folder.ItemDao
import app.data.folder.TagDao
import app.data.news.NewsDao
import app.storage.convert.DateStringConverter
import app.storage.model.ColorTag
import app.storage.model.StoredItem
import news.model.NewsEntity

@Database(entities = [StoredItem::class, ColorTag::class, NewsEntity::class, Entry::class], version = 1, exportSchema = false)
@TypeConverters(DateStringConverter::class)
abstract class AppDatabase : RoomDatabase() {
  abstract fun itemDao(): ItemDao
  abstract fun tagDao(): TagDao
  abstract fun newsDao(): NewsDao
  abstract fun sectorDao(): EntryRepository
}
