package app.data.folder;

import android.database.Cursor;

import app.storage.convert.DateStringConverter;
import app.storage.model.StoredItem;

import e.w.k_2;
import e.w.n_2;
import e.w.q;
import e.y.a.f_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over the favorite table. Every method hands a Callable to e.w.a.a with the continuation.
 * Writes pass true and reads pass false.
 */
public final class FavoriteDaoImpl implements FavoriteDao {
  public final k_2 __db;

  public final DateStringConverter __dateStringConverter = new DateStringConverter();

  public final e.w.d_2<StoredItem> __insertionAdapterOfStoredItem;

  public final q __deletionAdapterOfStoredItem;

  public FavoriteDaoImpl(k_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoredItem = new e.w.d_2<StoredItem>(__db) {
      @Override
      public String d() {
        // A conflicting row is replaced instead of failing the insert. The column is spelled
        // createAt, and bind positions 1 to 7 must follow this column order.
        return "INSERT OR REPLACE INTO `favorite` (`id`,`itemId`,`folderId`,`kind`,`createAt`,`modifiedAt`,`data`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void g(f_2 stmt, StoredItem value) {
        // id, itemId and folderId are always bound as numbers. kind, both dates and the payload
        // bind NULL when they are null.
        stmt.M(1, value.getId());
        stmt.M(2, value.getItemId());
        stmt.M(3, value.getFolderId());
        if (value.getKind() == null) {
          stmt.i0(4);
        } else {
          stmt.o(4, value.getKind());
        }
        final String _tmp;
        // Dates are stored as the converter's string form. A null result is stored as NULL.
        _tmp = __dateStringConverter.format(value.getCreatedAt());
        if (_tmp == null) {
          stmt.i0(5);
        } else {
          stmt.o(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateStringConverter.format(value.getModifiedAt());
        if (_tmp_1 == null) {
          stmt.i0(6);
        } else {
          stmt.o(6, _tmp_1);
        }
        if (value.getPayload() == null) {
          stmt.i0(7);
        } else {
          stmt.o(7, value.getPayload());
        }
      }
    };
    this.__deletionAdapterOfStoredItem = new q(__db) {
      @Override
      public String d() {
        // Has one parameter, the row id, which deleteItem binds at index 1.
        return "DELETE FROM favorite WHERE id = ?";
      }
    };
    // Built but never kept or used.
    new q(__db) {
      @Override
      public String d() {
        return "DELETE FROM favorite WHERE folderId = ?";
      }
    };
  }

  @Override
  public Object insertItem(final StoredItem item, final Continuation<? super Unit> continuation) {
    return e.w.a.a(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // c() runs before the try and h() runs in the finally block, so the pair stays matched
        // even when the insert throws.
        __db.c();
        try {
          __insertionAdapterOfStoredItem.h(item);
          __db.u();
          return Unit.INSTANCE;
        } finally {
          __db.h();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteItem(final long id, final Continuation<? super Unit> continuation) {
    return e.w.a.a(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement comes from the adapter and is handed back through f() in the finally
        // block, after h(), on every path.
        final f_2 _stmt = __deletionAdapterOfStoredItem.a();
        _stmt.M(1, id);
        __db.c();
        try {
          _stmt.r();
          __db.u();
          return Unit.INSTANCE;
        } finally {
          __db.h();
          __deletionAdapterOfStoredItem.f(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getItemsBefore(final long folderId, final Continuation<? super List<StoredItem>> continuation) {
    // Returns one folder's rows, latest modifiedAt first. The column holds the converter's
    // strings, so this is text order; it matches time order only if the format sorts that way.
    final String _sql = "SELECT `favorite`.`id` AS `id`, `favorite`.`itemId` AS `itemId`, `favorite`.`folderId` AS `folderId`, `favorite`.`kind` AS `kind`, `favorite`.`createAt` AS `createAt`, `favorite`.`modifiedAt` AS `modifiedAt`, `favorite`.`data` AS `data` FROM favorite WHERE folderId = ? ORDER BY modifiedAt DESC";
    final n_2 _statement = n_2.m(_sql, 1);
    int _argIndex = 1;
    _statement.M(_argIndex, folderId);
    return e.w.a.a(__db, false, new Callable<List<StoredItem>>() {
      @Override
      public List<StoredItem> call() throws Exception {
        final Cursor _cursor = e.w.u.c.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = e.w.u.b.b(_cursor, "id");
          final int _cursorIndexOfItemId = e.w.u.b.b(_cursor, "itemId");
          final int _cursorIndexOfFolderId = e.w.u.b.b(_cursor, "folderId");
          final int _cursorIndexOfKind = e.w.u.b.b(_cursor, "kind");
          final int _cursorIndexOfCreatedAt = e.w.u.b.b(_cursor, "createAt");
          final int _cursorIndexOfModifiedAt = e.w.u.b.b(_cursor, "modifiedAt");
          final int _cursorIndexOfPayload = e.w.u.b.b(_cursor, "data");
          // The capacity is preset to the row count. No matching rows gives an empty list, never
          // null.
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
            // Dates are rebuilt with the same converter that wrote them. Changing its format
            // breaks rows already stored.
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
          // The cursor is closed and the statement released in the finally block, on success and
          // on failure.
          _cursor.close();
          _statement.G();
        }
      }
    }, continuation);
  }

  @Override
  public Object getItemsByTag(final long itemId, final Continuation<? super List<StoredItem>> continuation) {
    // Has no ORDER BY, so the rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT `favorite`.`id` AS `id`, `favorite`.`itemId` AS `itemId`, `favorite`.`folderId` AS `folderId`, `favorite`.`kind` AS `kind`, `favorite`.`createAt` AS `createAt`, `favorite`.`modifiedAt` AS `modifiedAt`, `favorite`.`data` AS `data` FROM favorite WHERE itemId = ?";
    final n_2 _statement = n_2.m(_sql, 1);
    int _argIndex = 1;
    _statement.M(_argIndex, itemId);
    return e.w.a.a(__db, false, new Callable<List<StoredItem>>() {
      @Override
      public List<StoredItem> call() throws Exception {
        final Cursor _cursor = e.w.u.c.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = e.w.u.b.b(_cursor, "id");
          final int _cursorIndexOfItemId = e.w.u.b.b(_cursor, "itemId");
          final int _cursorIndexOfFolderId = e.w.u.b.b(_cursor, "folderId");
          final int _cursorIndexOfKind = e.w.u.b.b(_cursor, "kind");
          final int _cursorIndexOfCreatedAt = e.w.u.b.b(_cursor, "createAt");
          final int _cursorIndexOfModifiedAt = e.w.u.b.b(_cursor, "modifiedAt");
          final int _cursorIndexOfPayload = e.w.u.b.b(_cursor, "data");
          // No matching rows gives an empty list, never null.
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
          _cursor.close();
          _statement.G();
        }
      }
    }, continuation);
  }
}
