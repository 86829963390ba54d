package com.capgemini.oscar.storage.favorite.database

import androidx.room.RoomDatabase
import app.data.repository.EntryRepository
import app.data.folder.ItemDao
import app.data.folder.TagDao
import app.data.news.NewsDao

/**
 * Room's generated subclass implements each abstract accessor below.
 */
abstract class AppDatabase : RoomDatabase() {
  abstract fun itemDao(): ItemDao
  abstract fun tagDao(): TagDao
  abstract fun newsDao(): NewsDao
  abstract fun entryRepository(): EntryRepository
}
