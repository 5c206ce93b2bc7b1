/*
 * Stores, changes and reads ScanFileRoom rows in the ScanFileRoom table of a Room database,
 * implementing ScanFileDao. The constructor builds one insert adapter, one delete adapter, one
 * update adapter and one shared delete-by-fileName statement, all tied to the same database handle
 * and reused by every later call. Each write runs in its own transaction that is marked successful
 * only after its statement returns, so an exception rolls the write back. Each read binds its one
 * argument and runs a query. It then maps every column by name onto a new ScanFileRoom, and
 * finally closes the cursor and releases the statement.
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

import com.pelrinia.printer.room.bean.ScanFileRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScanFileDao_Impl implements ScanFileDao {
  // Database handle shared by every adapter, statement and query below; each method checks it
  // before opening its own transaction or query on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScanFileRoom> __insertionAdapterOfScanFileRoom;

  // Deletes by primary key only; every other field of the passed object is ignored.
  private final EntityDeletionOrUpdateAdapter<ScanFileRoom> __deletionAdapterOfScanFileRoom;

  private final EntityDeletionOrUpdateAdapter<ScanFileRoom> __updateAdapterOfScanFileRoom;

  // Reusable DELETE keyed by fileName; a caller must acquire it and release it after use, as
  // deleteByName does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByName;

  public ScanFileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScanFileRoom = new EntityInsertionAdapter<ScanFileRoom>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) stores NULL when the bound id is 0, so an object with id 0 lets SQLite
        // choose the key if id is the integer primary key, while a non-zero id is written as
        // given. OR ABORT makes a constraint conflict throw and undo this statement.
        return "INSERT OR ABORT INTO `ScanFileRoom` (`id`,`model`,`filePath`,`fileName`,`contrast`,`brightness`,`curvePath`,`createTimeMillis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ScanFileRoom value) {
        // Placeholder numbers must follow the column list in createQuery: 1 id, 2 model, 3
        // filePath, 4 fileName, 5 contrast, 6 brightness, 7 curvePath, 8 createTimeMillis.
        statement.bindLong(1, value.getId());
        // Nullable String columns get bindNull; the numeric columns are bound with bindLong and
        // never as NULL.
        if (value.getModel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getModel());
        }
        if (value.getFilePath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getFilePath());
        }
        if (value.getFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFileName());
        }
        statement.bindLong(5, value.getContrast());
        statement.bindLong(6, value.getBrightness());
        if (value.getCurvePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCurvePath());
        }
        statement.bindLong(8, value.getCreateTimeMillis());
      }
    };
    this.__deletionAdapterOfScanFileRoom = new EntityDeletionOrUpdateAdapter<ScanFileRoom>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // If no row has the bound id, nothing is removed and no error is raised.
        return "DELETE FROM `ScanFileRoom` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ScanFileRoom value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfScanFileRoom = new EntityDeletionOrUpdateAdapter<ScanFileRoom>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SET id rebinds the same id the WHERE clause matches, so the row keeps its key and every
        // other column is overwritten from the object; an id with no row changes nothing.
        return "UPDATE OR ABORT `ScanFileRoom` SET `id` = ?,`model` = ?,`filePath` = ?,`fileName` = ?,`contrast` = ?,`brightness` = ?,`curvePath` = ?,`createTimeMillis` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ScanFileRoom value) {
        statement.bindLong(1, value.getId());
        if (value.getModel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getModel());
        }
        if (value.getFilePath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getFilePath());
        }
        if (value.getFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFileName());
        }
        statement.bindLong(5, value.getContrast());
        statement.bindLong(6, value.getBrightness());
        if (value.getCurvePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCurvePath());
        }
        statement.bindLong(8, value.getCreateTimeMillis());
        // The ninth placeholder feeds the WHERE clause and must be the object's current id, or a
        // different row would be matched.
        statement.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Binding null here yields fileName = NULL, which SQL never treats as true, so a null name
        // deletes no rows.
        final String _query = "DELETE FROM ScanFileRoom WHERE fileName = ?";
        return _query;
      }
    };
  }

  // No type converters are needed because every column is bound as a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final ScanFileRoom scanFileRoom) {
    // Throws if the calling thread is inside a suspending (coroutine) transaction on this
    // database, which these blocking calls may not enter.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's rowid, which for an id of 0 is the key SQLite picked. A conflict
      // throws before setTransactionSuccessful, so endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfScanFileRoom.insertAndReturnId(scanFileRoom);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScanFileRoom scanFileRoom) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which this void method drops.
      __deletionAdapterOfScanFileRoom.handle(scanFileRoom);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ScanFileRoom scanFileRoom) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScanFileRoom.handle(scanFileRoom);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByName(final String fileName) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if it is already in use; the
    // statement is bound before the transaction starts.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
    int _argIndex = 1;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    __db.beginTransaction();
    try {
      // Removes every row with exactly this name, so several rows sharing one name all go at once.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction and in finally, so the statement goes back for reuse
      // even when the delete throws.
      __preparedStmtOfDeleteByName.release(_stmt);
    }
  }

  @Override
  public List<ScanFileRoom> getScanFilesByType(final String model) {
    // Newest first by createTimeMillis; a null model yields an empty list, since model = NULL is
    // never true.
    final String _sql = "SELECT * FROM ScanFileRoom WHERE model = ? order by createTimeMillis desc";
    // Query object with one argument slot; it is handed back by release() in the finally block and
    // must not be used afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (model == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, model);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for no cursor copy, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfContrast = CursorUtil.getColumnIndexOrThrow(_cursor, "contrast");
      final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
      final int _cursorIndexOfCurvePath = CursorUtil.getColumnIndexOrThrow(_cursor, "curvePath");
      final int _cursorIndexOfCreateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeMillis");
      // getCount sizes the list up front; with no rows the loop never runs and an empty list, not
      // null, is returned.
      final List<ScanFileRoom> _result = new ArrayList<ScanFileRoom>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScanFileRoom _item;
        _item = new ScanFileRoom();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        // isNull checks turn SQL NULL into Java null for each String column before any getString
        // call.
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _item.setModel(null);
        } else {
          _item.setModel(_cursor.getString(_cursorIndexOfModel));
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.setFilePath(null);
        } else {
          _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        }
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.setFileName(null);
        } else {
          _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        }
        _item.setContrast(_cursor.getInt(_cursorIndexOfContrast));
        _item.setBrightness(_cursor.getInt(_cursorIndexOfBrightness));
        if (_cursor.isNull(_cursorIndexOfCurvePath)) {
          _item.setCurvePath(null);
        } else {
          _item.setCurvePath(_cursor.getString(_cursorIndexOfCurvePath));
        }
        _item.setCreateTimeMillis(_cursor.getLong(_cursorIndexOfCreateTimeMillis));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close and release run even when mapping throws, so a failed read never leaves the cursor
      // open or the query object held.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScanFileRoom> getScanFilesByTypes(final String model) {
    // Runs the same SQL and the same mapping as getScanFilesByType, so for the same model both
    // return the same rows in the same order.
    final String _sql = "SELECT * FROM ScanFileRoom WHERE model = ? order by createTimeMillis desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (model == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, model);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfContrast = CursorUtil.getColumnIndexOrThrow(_cursor, "contrast");
      final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
      final int _cursorIndexOfCurvePath = CursorUtil.getColumnIndexOrThrow(_cursor, "curvePath");
      final int _cursorIndexOfCreateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeMillis");
      final List<ScanFileRoom> _result = new ArrayList<ScanFileRoom>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScanFileRoom _item;
        _item = new ScanFileRoom();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _item.setModel(null);
        } else {
          _item.setModel(_cursor.getString(_cursorIndexOfModel));
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.setFilePath(null);
        } else {
          _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        }
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.setFileName(null);
        } else {
          _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        }
        _item.setContrast(_cursor.getInt(_cursorIndexOfContrast));
        _item.setBrightness(_cursor.getInt(_cursorIndexOfBrightness));
        if (_cursor.isNull(_cursorIndexOfCurvePath)) {
          _item.setCurvePath(null);
        } else {
          _item.setCurvePath(_cursor.getString(_cursorIndexOfCurvePath));
        }
        _item.setCreateTimeMillis(_cursor.getLong(_cursorIndexOfCreateTimeMillis));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScanFileRoom getBeanByFileName(final String fileName) {
    // No ORDER BY or LIMIT: if several rows share the name, moveToFirst takes whichever row SQLite
    // returns first and the rest are dropped.
    final String _sql = "SELECT * FROM ScanFileRoom WHERE fileName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name matches no row, so the method then returns null.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfContrast = CursorUtil.getColumnIndexOrThrow(_cursor, "contrast");
      final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
      final int _cursorIndexOfCurvePath = CursorUtil.getColumnIndexOrThrow(_cursor, "curvePath");
      final int _cursorIndexOfCreateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeMillis");
      final ScanFileRoom _result;
      // An empty cursor makes moveToFirst false, and the method returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        _result = new ScanFileRoom();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _result.setModel(null);
        } else {
          _result.setModel(_cursor.getString(_cursorIndexOfModel));
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _result.setFilePath(null);
        } else {
          _result.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        }
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _result.setFileName(null);
        } else {
          _result.setFileName(_cursor.getString(_cursorIndexOfFileName));
        }
        _result.setContrast(_cursor.getInt(_cursorIndexOfContrast));
        _result.setBrightness(_cursor.getInt(_cursorIndexOfBrightness));
        if (_cursor.isNull(_cursorIndexOfCurvePath)) {
          _result.setCurvePath(null);
        } else {
          _result.setCurvePath(_cursor.getString(_cursorIndexOfCurvePath));
        }
        _result.setCreateTimeMillis(_cursor.getLong(_cursorIndexOfCreateTimeMillis));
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
  public ScanFileRoom getBeanById(final long id) {
    final String _sql = "SELECT * FROM ScanFileRoom WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long id is bound directly; a primitive argument has no null case.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfContrast = CursorUtil.getColumnIndexOrThrow(_cursor, "contrast");
      final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
      final int _cursorIndexOfCurvePath = CursorUtil.getColumnIndexOrThrow(_cursor, "curvePath");
      final int _cursorIndexOfCreateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeMillis");
      final ScanFileRoom _result;
      // Returns null when no row has this id; otherwise only the first row is mapped.
      if (_cursor.moveToFirst()) {
        _result = new ScanFileRoom();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _result.setModel(null);
        } else {
          _result.setModel(_cursor.getString(_cursorIndexOfModel));
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _result.setFilePath(null);
        } else {
          _result.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        }
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _result.setFileName(null);
        } else {
          _result.setFileName(_cursor.getString(_cursorIndexOfFileName));
        }
        _result.setContrast(_cursor.getInt(_cursorIndexOfContrast));
        _result.setBrightness(_cursor.getInt(_cursorIndexOfBrightness));
        if (_cursor.isNull(_cursorIndexOfCurvePath)) {
          _result.setCurvePath(null);
        } else {
          _result.setCurvePath(_cursor.getString(_cursorIndexOfCurvePath));
        }
        _result.setCreateTimeMillis(_cursor.getLong(_cursorIndexOfCreateTimeMillis));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
