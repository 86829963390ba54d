/*
 * Implements NewsDao over the news table, whose rows hold a nullable id and an itemId. insert and
 * deleteById run in explicit transactions through CoroutinesRoom.execute with the transactional
 * flag set. getById and getAll bind a RoomSQLiteQuery and convert each cursor row to a NewsEntity.
 * getById matches the itemId column while deleteById matches id, so the two methods take different
 * keys.
 */
package app.data.news;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import news.model.NewsEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDao_Impl implements NewsDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE overwrites a row that conflicts on a unique column instead of failing.
  private final EntityInsertionAdapter<NewsEntity> __insertionAdapterOfNewsEntity;

  // Pooled DELETE statement; each acquire in deleteById is matched by a release in its finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsEntity = new EntityInsertionAdapter<NewsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `news` (`id`,`itemId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsEntity value) {
        // A null id is written as NULL rather than 0; itemId is a primitive and is always bound.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getItemId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM news WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final NewsEntity newsEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs inside the transaction, so a failing insert leaves nothing behind when
          // endTransaction rolls back.
          __insertionAdapterOfNewsEntity.insert(newsEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Taken from the shared pool before the transaction and handed back in finally after the
        // transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // The affected-row count is ignored, so an unknown id is a silent no-op.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getById(final long id, final Continuation<? super NewsEntity> $completion) {
    // The argument is compared with itemId. For example, getById(42) returns the row whose itemId
    // is 42, whatever its id.
    final String _sql = "SELECT * FROM news WHERE itemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(__db, false, new Callable<NewsEntity>() {
      @Override
      public NewsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final NewsEntity _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_newsModelNewsEntity(_cursor);
          } else {
            // No match gives null. If several rows share the itemId, the first one the cursor
            // returns is used.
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
  public Object getAll(final Continuation<? super List<NewsEntity>> $completion) {
    final String _sql = "SELECT * FROM news";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<NewsEntity>>() {
      @Override
      public List<NewsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table returns an empty list.
          final List<NewsEntity> _result = new ArrayList<NewsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_newsModelNewsEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  private NewsEntity __entityCursorConverter_newsModelNewsEntity(Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
    final Long _tmpId;
    // Checked with isNull so that a NULL id comes back as null instead of 0.
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final long _tmpItemId;
    _tmpItemId = cursor.getLong(_cursorIndexOfItemId);
    return new NewsEntity(_tmpId,_tmpItemId);
  }
}
