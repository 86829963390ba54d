/*
 * Stores and reads sector rows through Room with suspend-style methods. The constructor builds one
 * insert-or-replace adapter and one shared delete statement, which insert and deleteById reuse.
 * Each method passes a Callable to CoroutinesRoom.execute, with writes marked as transactional and
 * reads not. Read methods acquire a RoomSQLiteQuery, turn cursor rows into Entry objects from the
 * columns id, name, acronym, isMain and isSelected, and close the cursor and release the query in
 * a finally block. Write methods wrap their statement in begin, mark-successful and end
 * transaction calls.
 */
package app.data.repository;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.Entry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SectorDaoImpl implements EntryRepository {
    public final RoomDatabase database;
    /**
     * Reused for every insert call; it binds one Entry into the five placeholders of its INSERT
     * query.
     */
    public final EntityInsertionAdapter<Entry> insertionAdapter;
    /**
     * A single compiled delete statement shared by all deleteById calls, so each caller must
     * acquire it before use and release it afterwards.
     */
    public final SharedSQLiteStatement deleteByIdStatement;

    public SectorDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<Entry>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Entry entry) {
                // Placeholder positions follow the column list in createQuery: 1 id, 2 name, 3
                // acronym, 4 isMain, 5 isSelected. Reordering either one without the other stores
                // values in the wrong columns.
                statement.bindLong(1, entry.getEntryId());
                // A null name is written as SQL NULL through bindNull instead of being passed to
                // bindString.
                if (entry.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entry.getName());
                }
                if (entry.getAcronym() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entry.getAcronym());
                }
                // Flags are stored as integers, so a flagged entry becomes 1 in isMain. The
                // readers below turn any nonzero value back into true.
                statement.bindLong(4, (long) (entry.getFlagged() ? 1 : 0));
                statement.bindLong(5, (long) (entry.getSelected() ? 1 : 0));
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a row with an existing id overwrite the old row instead of
                // failing on the key, so insert also serves as an update.
                return "INSERT OR REPLACE INTO `sector` (`id`,`name`,`acronym`,`isMain`,`isSelected`) VALUES (?,?,?,?,?)";
            }
        };
        deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM sector WHERE id = ?";
            }
        };
    }

    @Override
    public Object deleteById(long id,
        Continuation<? super Unit> $completion) {
        // The true flag tells Room this callable runs a transaction.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = deleteByIdStatement.acquire();
                // The id fills the only placeholder in the DELETE query. An id with no row deletes
                // nothing and raises no error.
                statement.bindLong(1, id);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Without this call, endTransaction rolls the delete back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Runs even when the update throws, so the shared statement is always returned
                    // for the next caller.
                    deleteByIdStatement.release(statement);
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(Continuation<? super List<Entry>> $completion) {
        // The 0 is the number of bind arguments, since this query has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `sector`.`id` AS `id`, `sector`.`name` AS `name`, `sector`.`acronym` AS `acronym`, `sector`.`isMain` AS `isMain`, `sector`.`isSelected` AS `isSelected` FROM sector",
                0);
        // false marks a plain read that runs outside any transaction.
        return CoroutinesRoom.execute(database, false, new Callable<List<Entry>>() {
            @Override
            public List<Entry> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<Entry> list;
                try {
                    // Column indexes are looked up once by alias before the loop.
                    // getColumnIndexOrThrow throws if a column is absent from the result.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int acronymIndex = CursorUtil.getColumnIndexOrThrow(cursor, "acronym");
                    int isMainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMain");
                    int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                    // Sized to the row count. An empty table gives an empty list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.getString(nameIndex);
                        String acronym = cursor.getString(acronymIndex);
                        // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
                        boolean isMain = cursor.getInt(isMainIndex) != 0;
                        boolean isSelected = cursor.getInt(isSelectedIndex) != 0;
                        list.add(new Entry(id, name, acronym, isMain, isSelected));
                    }
                } finally {
                    // Closing and releasing here frees the cursor and the pooled query even if
                    // mapping a row throws.
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }, $completion);
    }

    @Override
    public Object insert(Entry entry, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entry);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllSnapshot(Continuation<? super List<Entry>> $completion) {
        // IS 1 keeps only rows whose isSelected is exactly 1, so rows holding 0 or NULL are left
        // out. Insert writes either 0 or 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `sector`.`id` AS `id`, `sector`.`name` AS `name`, `sector`.`acronym` AS `acronym`, `sector`.`isMain` AS `isMain`, `sector`.`isSelected` AS `isSelected` FROM sector WHERE isSelected IS 1",
                0);
        return CoroutinesRoom.execute(database, false, new Callable<List<Entry>>() {
            @Override
            public List<Entry> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<Entry> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int acronymIndex = CursorUtil.getColumnIndexOrThrow(cursor, "acronym");
                    int isMainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMain");
                    int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.getString(nameIndex);
                        String acronym = cursor.getString(acronymIndex);
                        boolean isMain = cursor.getInt(isMainIndex) != 0;
                        boolean isSelected = cursor.getInt(isSelectedIndex) != 0;
                        list.add(new Entry(id, name, acronym, isMain, isSelected));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }, $completion);
    }

    @Override
    public Object getFirst(Continuation<? super Entry> $completion) {
        // Returns at most one row whose isMain is 1. Because there is no ORDER BY, the row picked
        // among several such rows is not fixed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `sector`.`id` AS `id`, `sector`.`name` AS `name`, `sector`.`acronym` AS `acronym`, `sector`.`isMain` AS `isMain`, `sector`.`isSelected` AS `isSelected` FROM sector WHERE isMain IS 1 LIMIT 1",
                0);
        return CoroutinesRoom.execute(database, false, new Callable<Entry>() {
            @Override
            public Entry call() throws Exception {
                // Stays null when no row matches, so the caller then receives null.
                Entry entry = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int acronymIndex = CursorUtil.getColumnIndexOrThrow(cursor, "acronym");
                    int isMainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMain");
                    int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                    // moveToFirst returns false on an empty result, which skips the mapping.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.getString(nameIndex);
                        String acronym = cursor.getString(acronymIndex);
                        boolean isMain = cursor.getInt(isMainIndex) != 0;
                        boolean isSelected = cursor.getInt(isSelectedIndex) != 0;
                        entry = new Entry(id, name, acronym, isMain, isSelected);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return entry;
            }
        }, $completion);
    }
}
