/*
 * Builds the Room database behind AppDatabase with four tables, favorite, tags, news and sector,
 * at schema version 1. createOpenHelper wires a RoomOpenHelper whose delegate creates, drops and
 * validates those tables and runs the registered callbacks, then hands it to the configured open
 * helper factory. Each DAO getter creates its DAO on first call and returns that same instance
 * afterward. clearAllTables empties all four tables in one transaction and then compacts the file.
 */
package com.capgemini.oscar.storage.favorite.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.data.folder.FavoriteDaoImpl;
import app.data.folder.ItemDao;
import app.data.folder.TagDao;
import app.data.folder.TagDao_Impl;
import app.data.news.NewsDao;
import app.data.news.NewsDao_Impl;
import app.data.repository.EntryRepository;
import app.data.repository.SectorDaoImpl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile ItemDao _itemDao;

  private volatile TagDao _tagDao;

  private volatile NewsDao _newsDao;

  private volatile EntryRepository _entryRepository;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to Delegate is the schema version, which RoomOpenHelper compares with the file's
    // stored version to decide whether to create, migrate or simply open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`id` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `folderId` INTEGER NOT NULL, `kind` TEXT NOT NULL, `createAt` TEXT NOT NULL, `modifiedAt` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`tag_id` INTEGER NOT NULL, `color` TEXT NOT NULL, `modified_at` TEXT NOT NULL, `name` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`tag_id`))");
        // news is the only table whose key is AUTOINCREMENT and may be null, so inserting a row
        // with a null id lets SQLite assign the next id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `itemId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sector` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `acronym` TEXT NOT NULL, `isMain` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash stored here is compared on each open with the hash passed to
        // RoomOpenHelper below, and opening fails if they differ.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e962c7eee251d4704bf44777c8b37c8a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration. Callbacks are told only after all four tables are gone.
        _db.execSQL("DROP TABLE IF EXISTS `favorite`");
        _db.execSQL("DROP TABLE IF EXISTS `tags`");
        _db.execSQL("DROP TABLE IF EXISTS `news`");
        _db.execSQL("DROP TABLE IF EXISTS `sector`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Tables already exist at this point because createAllTables runs first, so this only
        // forwards to the callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker is set up on it before any
        // callback runs, so callbacks see a prepared database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, type, notNull flag, primary key position (1 for the key, 0
        // otherwise), default value and origin. These are compared with what the table on disk
        // reports.
        final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(7);
        _columnsFavorite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("folderId", new TableInfo.Column("folderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("createAt", new TableInfo.Column("createAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("modifiedAt", new TableInfo.Column("modifiedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Tables are checked in order and the first mismatch is returned, so a mismatch in
        // favorite hides any mismatch in the later tables.
        final RoomOpenHelper.ValidationResult _resultFavorite = validate(_db, "favorite", _columnsFavorite);
        if (!_resultFavorite.isValid) {
          return _resultFavorite;
        }
        final HashMap<String, TableInfo.Column> _columnsTags = new HashMap<String, TableInfo.Column>(5);
        _columnsTags.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("modified_at", new TableInfo.Column("modified_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _resultTags = validate(_db, "tags", _columnsTags);
        if (!_resultTags.isValid) {
          return _resultTags;
        }
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(2);
        // notNull is false here to match the nullable AUTOINCREMENT key in the CREATE statement.
        // Setting it to true would make an existing file fail validation.
        _columnsNews.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _resultNews = validate(_db, "news", _columnsNews);
        if (!_resultNews.isValid) {
          return _resultNews;
        }
        final HashMap<String, TableInfo.Column> _columnsSector = new HashMap<String, TableInfo.Column>(5);
        _columnsSector.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSector.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSector.put("acronym", new TableInfo.Column("acronym", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSector.put("isMain", new TableInfo.Column("isMain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSector.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The last table's result is returned as it is, valid or not.
        return validate(_db, "sector", _columnsSector);
      }

      private RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase _db, String _table, HashMap<String, TableInfo.Column> _columns) {
        final TableInfo _info = new TableInfo(_table, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, _table);
        if (! _info.equals(_existing)) {
          // The message shows the expected and found table info side by side, and Room puts this
          // message in the exception it raises when validation fails.
          return new RoomOpenHelper.ValidationResult(false, _table + ".\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e962c7eee251d4704bf44777c8b37c8a", "e962c7eee251d4704bf44777c8b37c8a");
    // The file name comes from the configuration, and Room uses a null name for an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only the four base
    // tables are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite","tags","news","sector");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries are allowed, because
    // deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so if one fails before setTransactionSuccessful,
      // every table is rolled back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favorite`");
      _db.execSQL("DELETE FROM `tags`");
      _db.execSQL("DELETE FROM `news`");
      _db.execSQL("DELETE FROM `sector`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even after a failed delete. A full WAL checkpoint writes the log into the main
      // file, and VACUUM then shrinks the file. VACUUM is skipped while an outer transaction is
      // still open, since SQLite refuses to vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no auto-migrations, and the specs set above is empty as well.
    return Arrays.asList();
  }

  @Override
  public ItemDao itemDao() {
    // The volatile field lets this fast path skip the lock once the DAO exists. The second null
    // check inside the lock stops two racing threads from each creating a DAO.
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new FavoriteDaoImpl(this);
        }
        return _itemDao;
      }
    }
  }

  @Override
  public TagDao tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  // Hands out an EntryRepository built as a SectorDaoImpl, created once in the same way as the
  // other DAOs.
  @Override
  public EntryRepository sectorDao() {
    if (_entryRepository != null) {
      return _entryRepository;
    } else {
      synchronized(this) {
        if(_entryRepository == null) {
          _entryRepository = new SectorDaoImpl(this);
        }
        return _entryRepository;
      }
    }
  }
}
