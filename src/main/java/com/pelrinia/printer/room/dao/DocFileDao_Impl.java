/*
 * Carries out DocFileDao's operations on DocFileRoom rows through Room: the constructor prepares
 * an insertion adapter and two shared delete statements that every call reuses. Each write runs in
 * its own transaction, marked successful only after the statement completes. The read binds the
 * type into a pooled query, maps each cursor row to a new DocFileRoom, and frees the cursor and
 * query whatever happens.
 */
package com.pelrinia.printer.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.pelrinia.printer.room.bean.DocFileRoom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocFileDao_Impl implements DocFileDao {
  private final RoomDatabase __db;

  // Holds the INSERT text and binds an entity's seven fields to its placeholders.
  private final EntityInsertionAdapter<DocFileRoom> __insertionAdapterOfDocFileRoom;

  // Compiled once and reused between calls; each acquire must be matched by a release so the next
  // call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDocFile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByName;

  public DocFileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocFileRoom = new EntityInsertionAdapter<DocFileRoom>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so an unsaved entity does not store 0 as its id; OR
        // ABORT makes a constraint clash throw and stop the statement.
        return "INSERT OR ABORT INTO `DocFileRoom` (`id`,`type`,`model`,`uri`,`name`,`createTimeMillis`,`size`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DocFileRoom entity) {
        // Indexes 1 to 7 follow the column list in the INSERT text; changing one without the other
        // stores values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getType());
        // Each nullable text field binds NULL when unset, since bindString takes no null.
        if (entity.getModel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getModel());
        }
        if (entity.getUri() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUri());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getCreateTimeMillis() == null) {
          statement.bindNull(6);
        } else {
          // createTimeMillis and size are stored and read back as strings, not numbers.
          statement.bindString(6, entity.getCreateTimeMillis());
        }
        if (entity.getSize() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSize());
        }
      }
    };
    this.__preparedStmtOfDeleteDocFile = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DocFileRoom WHERE type = ? AND name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DocFileRoom WHERE name = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertDocFile(final DocFileRoom docFileRoom) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocFileRoom.insert(docFileRoom);
      // Without this mark endTransaction rolls back, so an insert that throws stores nothing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDocFile(final int type, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDocFile.acquire();
    int _argIndex = 1;
    // Type fills the first placeholder and name the second, in the order of the WHERE clause.
    _stmt.bindLong(_argIndex, type);
    _argIndex = 2;
    // A null name binds NULL, and name = NULL is never true in SQL, so nothing is deleted then.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    // The outer finally hands the shared statement back even when the delete throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDocFile.release(_stmt);
    }
  }

  @Override
  public void deleteByName(final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
    int _argIndex = 1;
    // Matches by name alone, so rows of every type with this name are removed; a null name removes
    // none.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByName.release(_stmt);
    }
  }

  @Override
  public List<DocFileRoom> getDocFiles(final int type) {
    final String _sql = "SELECT * FROM DocFileRoom WHERE type = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name and a missing one throws, so the reads below do not rely on
      // column order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeMillis");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      // Sized to the row count; no matching rows gives an empty list, never null.
      final List<DocFileRoom> _result = new ArrayList<DocFileRoom>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DocFileRoom _item;
        _item = new DocFileRoom();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpModel;
        // NULL text columns stay null on the entity instead of being read with getString.
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        _item.setUri(_tmpUri);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpCreateTimeMillis;
        if (_cursor.isNull(_cursorIndexOfCreateTimeMillis)) {
          _tmpCreateTimeMillis = null;
        } else {
          _tmpCreateTimeMillis = _cursor.getString(_cursorIndexOfCreateTimeMillis);
        }
        _item.setCreateTimeMillis(_tmpCreateTimeMillis);
        final String _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getString(_cursorIndexOfSize);
        }
        _item.setSize(_tmpSize);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty: every field maps to an integer or text column without a type converter.
    return Collections.emptyList();
  }
}
