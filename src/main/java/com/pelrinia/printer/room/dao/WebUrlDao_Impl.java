/*
 * Implements WebUrlDao on a RoomDatabase. Inserts go through an EntityInsertionAdapter that binds
 * id, url and name, inside a transaction, and return the new rowid. getAll runs a pooled
 * RoomSQLiteQuery and reads each cursor row into a WebUrlRoom by column name. The cursor and query
 * are freed in finally.
 */
package com.pelrinia.printer.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrinia.printer.room.bean.WebUrlRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WebUrlDao_Impl implements WebUrlDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WebUrlRoom> __insertionAdapterOfWebUrlRoom;

  public WebUrlDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebUrlRoom = new EntityInsertionAdapter<WebUrlRoom>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns the next rowid, while an id of 5 is
        // inserted as 5. A clash with an existing id aborts the insert and throws.
        return "INSERT OR ABORT INTO `WebUrlRoom` (`id`,`url`,`name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WebUrlRoom value) {
        statement.bindLong(1, value.getId());
        // url and name are bound as strings, so the entity must hold non-null values for them
        // here.
        statement.bindString(2, value.getUrl());
        statement.bindString(3, value.getName());
      }
    };
  }

  @Override
  public long insert(final WebUrlRoom webUrlRoom) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The rowid is returned only after the transaction is marked successful; if the insert
      // throws, endTransaction rolls it back.
      final long _result = __insertionAdapterOfWebUrlRoom.insertAndReturnId(webUrlRoom);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WebUrlRoom> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WebUrlRoom", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized by the cursor's row count, so it does not grow while filling.
      final List<WebUrlRoom> _result = new ArrayList<WebUrlRoom>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WebUrlRoom _item = new WebUrlRoom();
        // Columns are found by name, and a missing column throws rather than reading the wrong
        // one.
        _item.setId(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")));
        _item.setUrl(_cursor.getString(_cursor.getColumnIndexOrThrow("url")));
        _item.setName(_cursor.getString(_cursor.getColumnIndexOrThrow("name")));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
