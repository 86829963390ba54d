/*
 * Implements TagDao's suspend methods over the tags table of a Room database, mapping each row to
 * a ColorTag. Every method hands a Callable to CoroutinesRoom.execute, passing true for the two
 * writes and false for the three reads. Writes go through an insertion adapter or a shared DELETE
 * statement inside an explicit transaction. Reads bind a RoomSQLiteQuery, convert rows with one
 * converter, and release both the cursor and the query in finally. One DateStringConverter turns
 * modified_at into text on write and back into a Date on read.
 */
package app.data.folder;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.storage.convert.DateStringConverter;
import app.storage.model.ColorTag;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TagDao_Impl implements TagDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE means that inserting a tag whose tag_id already exists replaces that row
  // instead of failing.
  private final EntityInsertionAdapter<ColorTag> __insertionAdapterOfColorTag;

  private final DateStringConverter __dateStringConverter = new DateStringConverter();

  // One compiled DELETE reused across calls; each acquire must be paired with a release, which
  // deleteTag does in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTag;

  public TagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfColorTag = new EntityInsertionAdapter<ColorTag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tags` (`tag_id`,`color`,`modified_at`,`name`,`isEnabled`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColorTag value) {
        // Placeholder positions follow the column order of the INSERT: tag_id, color, modified_at,
        // name, isEnabled.
        stmt.bindLong(1, value.getTagId());
        if (value.getColor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getColor());
        }
        final String _tmp;
        // Whatever the converter returns is bound as text, and a null result is written as NULL.
        _tmp = __dateStringConverter.format(value.getModifiedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final int _tmp_1;
        // Booleans are stored as 1 or 0; the row converter reads any non-zero value back as true.
        _tmp_1 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tags WHERE tag_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertTag(final ColorTag tag, final Continuation<? super Unit> $completion) {
    // The true flag tells Room this work writes. The explicit begin and end below still decide
    // whether it commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfColorTag.insert(tag);
          // Marking success before endTransaction commits the insert. If insert throws, this line
          // is skipped and endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTag(final long tagId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired and bound before the transaction starts; the statement goes back to the pool in
        // finally, even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTag.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, tagId);
        __db.beginTransaction();
        try {
          // The affected-row count is not checked, so deleting an id that is not present completes
          // without error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTag.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getFirstTag(final Continuation<? super ColorTag> $completion) {
    // Without ORDER BY, the row returned as first is whichever one SQLite yields first.
    final String _sql = "SELECT * FROM tags";
    // Acquired outside the Callable and released inside its finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<ColorTag>() {
      @Override
      public ColorTag call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ColorTag _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_appStorageModelColorTag(_cursor);
          } else {
            // An empty table yields null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllTags(final Continuation<? super List<ColorTag>> $completion) {
    final String _sql = "SELECT * FROM tags";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<ColorTag>>() {
      @Override
      public List<ColorTag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Pre-sized from the row count; an empty table gives an empty list, never null.
          final List<ColorTag> _result = new ArrayList<ColorTag>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_appStorageModelColorTag(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTag(final long tagId, final Continuation<? super ColorTag> $completion) {
    final String _sql = "SELECT * FROM tags WHERE tag_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before the Callable runs; a tag_id with no row returns null.
    _statement.bindLong(_argIndex, tagId);
    return CoroutinesRoom.execute(__db, false, new Callable<ColorTag>() {
      @Override
      public ColorTag call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ColorTag _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_appStorageModelColorTag(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Column indices are looked up by name on each call, so a renamed or missing column makes
  // getColumnIndexOrThrow throw instead of reading the wrong field. Values go to the ColorTag
  // constructor in the order tagId, color, modifiedAt, name, isEnabled, and modified_at text is
  // parsed back into a Date by the same converter used on write.
  private ColorTag __entityCursorConverter_appStorageModelColorTag(Cursor cursor) {
    final ColorTag _entity;
    final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(cursor, "tag_id");
    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
    final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(cursor, "modified_at");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "isEnabled");
    final long _tmpTagId;
    _tmpTagId = cursor.getLong(_cursorIndexOfTagId);
    final String _tmpColor;
    _tmpColor = cursor.getString(_cursorIndexOfColor);
    final java.util.Date _tmpModifiedAt;
    _tmpModifiedAt = __dateStringConverter.parse(cursor.getString(_cursorIndexOfModifiedAt));
    final String _tmpName;
    _tmpName = cursor.getString(_cursorIndexOfName);
    final boolean _tmpIsEnabled;
    // For example, a stored 1 reads as true and a stored 0 as false.
    _tmpIsEnabled = cursor.getInt(_cursorIndexOfIsEnabled) != 0;
    _entity = new ColorTag(_tmpTagId,_tmpColor,_tmpModifiedAt,_tmpName,_tmpIsEnabled);
    return _entity;
  }
}
