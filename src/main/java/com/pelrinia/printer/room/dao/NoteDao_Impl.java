/*
 * Carries out NoteDao against the Note table through Room: the constructor prepares an insertion
 * adapter, a deletion adapter keyed on id and a shared update statement, and each write wraps its
 * statement in a transaction that rolls back if anything throws. The two reads bind their
 * arguments into pooled queries, build each NoteRoom from type and width, then set the id and both
 * times; the single-note read gives null when no row matches.
 */
package com.pelrinia.printer.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.pelrinia.printer.room.bean.NoteRoom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDao_Impl implements NoteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NoteRoom> __insertionAdapterOfNoteRoom;

  // Deletes by id alone; the other fields of a passed note play no part.
  private final EntityDeletionOrUpdateAdapter<NoteRoom> __deletionAdapterOfNoteRoom;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTimemillis;

  public NoteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteRoom = new EntityInsertionAdapter<NoteRoom>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders follow this column list, with id third; nullif stores an id of 0 as NULL so
        // the database picks one, and insert returns it.
        return "INSERT OR ABORT INTO `Note` (`type`,`width`,`id`,`create_timemillis`,`update_timemillis`) VALUES (?,?,nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NoteRoom entity) {
        statement.bindLong(1, entity.getType());
        // The float width is bound as a double and read back with getFloat.
        statement.bindDouble(2, entity.getWidth());
        statement.bindLong(3, entity.getId());
        statement.bindLong(4, entity.getCreateTimeMillis());
        statement.bindLong(5, entity.getUpdateTimeMillis());
      }
    };
    this.__deletionAdapterOfNoteRoom = new EntityDeletionOrUpdateAdapter<NoteRoom>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A note whose id is not in the table removes no row and raises no error.
        return "DELETE FROM `Note` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NoteRoom entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateTimemillis = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Note SET update_timemillis = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final NoteRoom noteRoom) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the row id of the new row; if the insert throws, the exception passes through the
      // finally, which rolls back.
      final long _result = __insertionAdapterOfNoteRoom.insertAndReturnId(noteRoom);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<NoteRoom> noteRooms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All notes go in one transaction: if one delete throws, none stays deleted. An empty list
      // runs no statement.
      __deletionAdapterOfNoteRoom.handleMultiple(noteRooms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTimemillis(final long id, final long timeMillis) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimemillis.acquire();
    int _argIndex = 1;
    // timeMillis fills the first placeholder because SET precedes WHERE in the SQL; swapping them
    // would write the id as the time.
    _stmt.bindLong(_argIndex, timeMillis);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // An id with no row updates nothing; the changed-row count is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTimemillis.release(_stmt);
    }
  }

  @Override
  public NoteRoom get(final long id, final int type) {
    final String _sql = "SELECT * FROM Note WHERE id = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name and a missing one throws, so the numeric reads below never use a
      // wrong index.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "create_timemillis");
      final int _cursorIndexOfUpdateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "update_timemillis");
      final NoteRoom _result;
      // Only the first matching row is read; with no row the result is null.
      if (_cursor.moveToFirst()) {
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        // Type and width go through the constructor, the remaining fields through setters after
        // it.
        _result = new NoteRoom(_tmpType,_tmpWidth);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpCreateTimeMillis;
        _tmpCreateTimeMillis = _cursor.getLong(_cursorIndexOfCreateTimeMillis);
        _result.setCreateTimeMillis(_tmpCreateTimeMillis);
        final long _tmpUpdateTimeMillis;
        _tmpUpdateTimeMillis = _cursor.getLong(_cursorIndexOfUpdateTimeMillis);
        _result.setUpdateTimeMillis(_tmpUpdateTimeMillis);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NoteRoom> getAll(final int type) {
    // updateTimemillis changes this sort key, so a note given a later time moves to the top.
    final String _sql = "SELECT * FROM Note WHERE type = ? ORDER BY update_timemillis DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "create_timemillis");
      final int _cursorIndexOfUpdateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "update_timemillis");
      // No matching rows gives an empty list, not null.
      final List<NoteRoom> _result = new ArrayList<NoteRoom>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NoteRoom _item;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        _item = new NoteRoom(_tmpType,_tmpWidth);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpCreateTimeMillis;
        _tmpCreateTimeMillis = _cursor.getLong(_cursorIndexOfCreateTimeMillis);
        _item.setCreateTimeMillis(_tmpCreateTimeMillis);
        final long _tmpUpdateTimeMillis;
        _tmpUpdateTimeMillis = _cursor.getLong(_cursorIndexOfUpdateTimeMillis);
        _item.setUpdateTimeMillis(_tmpUpdateTimeMillis);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty: the note fields are plain numbers that need no type converter.
    return Collections.emptyList();
  }
}
