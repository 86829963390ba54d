/*
 * Reads and writes rows of the favorite table as suspending calls: each method wraps its SQL work
 * in a Callable and passes it with the caller's continuation to CoroutinesRoom.execute, whose
 * Object result is either the value or a suspension marker. Inserts and deletes reuse an adapter
 * and a statement built once in the constructor. Each read binds a pooled RoomSQLiteQuery before
 * scheduling and releases it after closing the cursor. One date converter formats both timestamp
 * columns on write and parses them on read, so stored text and loaded Dates depend on the same
 * format.
 */
package app.data.folder;

import android.database.Cursor;

import app.storage.convert.DateStringConverter;
import app.storage.model.StoredItem;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over the favorite table. Every method hands a Callable to CoroutinesRoom.execute with the continuation.
 * Writes pass true and reads pass false.
 */
public final class FavoriteDaoImpl implements FavoriteDao {
  /**
   * Handle shared by every statement, transaction and query here; the adapters below are bound to
   * it too.
   */
  public final RoomDatabase __db;

  /**
   * One instance serves format on insert and parse on read, so any change to its format applies to
   * both directions.
   */
  public final DateStringConverter __dateStringConverter = new DateStringConverter();

  /**
   * Built once in the constructor and reused by every insertItem call.
   */
  public final EntityInsertionAdapter<StoredItem> __insertionAdapterOfStoredItem;

  /**
   * Delete-by-id statement shared across calls; each use must acquire it, bind the id and release
   * it, as deleteItem does.
   */
  public final SharedSQLiteStatement __deletionAdapterOfStoredItem;

  public FavoriteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoredItem = new EntityInsertionAdapter<StoredItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides on a key replace the stored one instead of failing
        // the insert; the seven placeholders are filled by position in bind.
        return "INSERT OR REPLACE INTO `favorite` (`id`,`itemId`,`folderId`,`kind`,`createAt`,`modifiedAt`,`data`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoredItem value) {
        // Positions 1 to 7 follow the column list in createQuery; changing one order without the
        // other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        stmt.bindLong(3, value.getFolderId());
        // Nullable fields take bindNull, since bindString does not accept null.
        if (value.getKind() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKind());
        }
        final String _tmp;
        // Both dates are stored as the converter's text; a null from format becomes SQL NULL.
        _tmp = __dateStringConverter.format(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateStringConverter.format(value.getModifiedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getPayload() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPayload());
        }
      }
    };
    this.__deletionAdapterOfStoredItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the row id that deleteItem binds.
        return "DELETE FROM favorite WHERE id = ?";
      }
    };
    // Built but never kept or used.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM favorite WHERE folderId = ?";
      }
    };
  }

  @Override
  public Object insertItem(final StoredItem item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction runs before the try and endTransaction runs in the finally block, so the pair stays matched
        // even when the insert throws.
        __db.beginTransaction();
        try {
          // If this throws, setTransactionSuccessful is skipped, endTransaction rolls back, and
          // the exception reaches the caller through the coroutine.
          __insertionAdapterOfStoredItem.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteItem(final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement comes from the adapter and is handed back through release in the finally
        // block, after endTransaction, on every path.
        final SupportSQLiteStatement _stmt = __deletionAdapterOfStoredItem.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so an id with no row completes normally with
          // nothing deleted.
          _stmt.executeUpdateDelete();
          // Without this mark endTransaction would undo the delete.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __deletionAdapterOfStoredItem.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getItemsBefore(final long folderId, final Continuation<? super List<StoredItem>> continuation) {
    // Filters to one folder and sorts by modifiedAt descending; that column holds the converter's
    // text, so the order is the order of those strings.
    final String _sql = "SELECT `favorite`.`id` AS `id`, `favorite`.`itemId` AS `itemId`, `favorite`.`folderId` AS `folderId`, `favorite`.`kind` AS `kind`, `favorite`.`createAt` AS `createAt`, `favorite`.`modifiedAt` AS `modifiedAt`, `favorite`.`data` AS `data` FROM favorite WHERE folderId = ? ORDER BY modifiedAt DESC";
    // Pooled query with one argument slot; it goes back to the pool in the finally block of the
    // Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound outside the Callable, so the query is complete before the block is scheduled.
    _statement.bindLong(_argIndex, folderId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<StoredItem>>() {
      @Override
      public List<StoredItem> call() throws Exception {
        // false means the cursor is read directly rather than copied first; no cancellation signal
        // is given.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws IllegalArgumentException when the column is absent, so a renamed
          // column fails at once rather than reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          // Sized to the row count; no rows give an empty list, never null.
          final List<StoredItem> _result = new ArrayList<StoredItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StoredItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpKind;
            _tmpKind = _cursor.getString(_cursorIndexOfKind);
            final Date _tmpCreatedAt;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
            // The same converter that formatted the text on insert turns it back into a Date.
            _tmpCreatedAt = __dateStringConverter.parse(_tmp);
            final Date _tmpModifiedAt;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfModifiedAt);
            _tmpModifiedAt = __dateStringConverter.parse(_tmp_1);
            final String _tmpPayload;
            _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
            // Arguments follow column order, the same order that bind uses on insert.
            _item = new StoredItem(_tmpId,_tmpItemId,_tmpFolderId,_tmpKind,_tmpCreatedAt,_tmpModifiedAt,_tmpPayload);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on success and on failure: the cursor closes first, then the query returns to the
          // pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getItemsByTag(final long itemId, final Continuation<? super List<StoredItem>> continuation) {
    // Matches on itemId only; with no ORDER BY, SQLite gives no guaranteed row order.
    final String _sql = "SELECT `favorite`.`id` AS `id`, `favorite`.`itemId` AS `itemId`, `favorite`.`folderId` AS `folderId`, `favorite`.`kind` AS `kind`, `favorite`.`createAt` AS `createAt`, `favorite`.`modifiedAt` AS `modifiedAt`, `favorite`.`data` AS `data` FROM favorite WHERE itemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<StoredItem>>() {
      @Override
      public List<StoredItem> call() throws Exception {
        // Same read path as getItemsBefore: direct cursor, column lookups that throw when a column
        // is absent, one StoredItem per row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          // An itemId with no rows yields an empty list.
          final List<StoredItem> _result = new ArrayList<StoredItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StoredItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpKind;
            _tmpKind = _cursor.getString(_cursorIndexOfKind);
            final Date _tmpCreatedAt;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateStringConverter.parse(_tmp);
            final Date _tmpModifiedAt;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfModifiedAt);
            _tmpModifiedAt = __dateStringConverter.parse(_tmp_1);
            final String _tmpPayload;
            _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
            _item = new StoredItem(_tmpId,_tmpItemId,_tmpFolderId,_tmpKind,_tmpCreatedAt,_tmpModifiedAt,_tmpPayload);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and pooled query are both given back whatever the loop does.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
