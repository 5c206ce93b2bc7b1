/*
 * Stores ViewAttributeRoom records in a SQLite table through Room and rebuilds them from query
 * results, one column per entity field. Each write opens a transaction on the shared RoomDatabase,
 * marks it successful only after the statement returns, and ends it in a finally block, so an
 * exception leaves no partial change. Each read binds its arguments to a pooled RoomSQLiteQuery,
 * walks the Cursor, and fills a new entity column by column, closing the cursor and releasing the
 * query afterwards. One ViewAttributeConverters instance turns the list field into a single string
 * column on every write and back into a list on every read. All adapters and shared statements are
 * built once in the constructor and reused by every call on this instance.
 */
package com.pelrinia.printer.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrinia.printer.room.bean.ViewAttributeRoom;
import com.pelrinia.printer.room.converter.ViewAttributeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewAttributeDao_Impl implements ViewAttributeDao {
  // Database that every adapter and statement below is compiled against and on which each write
  // opens and ends its transaction.
  private final RoomDatabase __db;

  // Adds a full row for an entity, using INSERT OR ABORT, so a clash on an existing key makes the
  // call throw.
  private final EntityInsertionAdapter<ViewAttributeRoom> __insertionAdapterOfViewAttributeRoom;

  // Removes the row whose id equals the entity's id, and reads no other field for the match.
  private final EntityDeletionOrUpdateAdapter<ViewAttributeRoom> __deletionAdapterOfViewAttributeRoom;

  // Rewrites all nine columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<ViewAttributeRoom> __updateAdapterOfViewAttributeRoom;

  // Statement reused between calls to change only the saveName column; it is taken with acquire
  // and handed back with release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNameById;

  // Statement reused between calls to remove a row by id alone, without needing a whole entity.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Pairs a plain insert with a full update. The upsert tries the insert first and runs the update
  // when the insert hits a unique-key conflict.
  private final EntityUpsertionAdapter<ViewAttributeRoom> __upsertionAdapterOfViewAttributeRoom;

  // Shared by every binder and cursor reader in this class, so the list column is encoded and
  // decoded the same way on both paths.
  private final ViewAttributeConverters __viewAttributeConverters = new ViewAttributeConverters();

  public ViewAttributeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Bind order here must follow the column order in the INSERT text: id, saveName, createTime,
    // specification, filePath, paperType, isHorizontal, list, printTemplate.
    this.__insertionAdapterOfViewAttributeRoom = new EntityInsertionAdapter<ViewAttributeRoom>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so the table's key column picks the value itself;
        // any other id, for example 7, is stored as given.
        return "INSERT OR ABORT INTO `ViewAttributeRoom` (`id`,`saveName`,`createTime`,`specification`,`filePath`,`paperType`,`isHorizontal`,`list`,`printTemplate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ViewAttributeRoom entity) {
        // The id is bound as-is. The SQL, not this code, maps 0 to NULL.
        statement.bindLong(1, entity.getId());
        // A null String is bound as SQL NULL, because bindString needs a non-null value.
        if (entity.getSaveName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSaveName());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCreateTime());
        }
        if (entity.getSpecification() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSpecification());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFilePath());
        }
        statement.bindLong(6, entity.getPaperType());
        // The boolean is stored as an integer: true becomes 1 and false becomes 0. The readers
        // below turn any non-zero value back into true.
        final int _tmp = entity.isHorizontal() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // The whole list is packed into one string by the converter. When the converter returns
        // null, the column is written as NULL.
        final String _tmp_1 = __viewAttributeConverters.fromViewAttributeList(entity.getList());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        if (entity.getPrintTemplate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPrintTemplate());
        }
      }
    };
    this.__deletionAdapterOfViewAttributeRoom = new EntityDeletionOrUpdateAdapter<ViewAttributeRoom>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the entity's id is bound. If no row has that id, the delete simply affects nothing.
        return "DELETE FROM `ViewAttributeRoom` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ViewAttributeRoom entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfViewAttributeRoom = new EntityDeletionOrUpdateAdapter<ViewAttributeRoom>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The SET list includes id, bound from the same getter as the WHERE id, so the row's key
        // is written back unchanged. OR ABORT makes a constraint failure throw.
        return "UPDATE OR ABORT `ViewAttributeRoom` SET `id` = ?,`saveName` = ?,`createTime` = ?,`specification` = ?,`filePath` = ?,`paperType` = ?,`isHorizontal` = ?,`list` = ?,`printTemplate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ViewAttributeRoom entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getSaveName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSaveName());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCreateTime());
        }
        if (entity.getSpecification() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSpecification());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFilePath());
        }
        statement.bindLong(6, entity.getPaperType());
        final int _tmp = entity.isHorizontal() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final String _tmp_1 = __viewAttributeConverters.fromViewAttributeList(entity.getList());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        if (entity.getPrintTemplate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPrintTemplate());
        }
        // The tenth parameter is the WHERE id. With id 7, both parameter 1 and parameter 10 are 7,
        // so only row 7 is rewritten.
        statement.bindLong(10, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateNameById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes only saveName and leaves every other column of the matched row as it was.
        final String _query = "UPDATE ViewAttributeRoom SET saveName = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes by key alone. An id that matches no row deletes nothing and raises no error.
        final String _query = "DELETE FROM ViewAttributeRoom WHERE id = ?";
        return _query;
      }
    };
    // The first adapter is the insert half of the upsert and the second is the update half. Both
    // bind the same nine fields in the same order.
    this.__upsertionAdapterOfViewAttributeRoom = new EntityUpsertionAdapter<ViewAttributeRoom>(new EntityInsertionAdapter<ViewAttributeRoom>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Uses no OR clause, so a key clash fails the insert, which is the failure the upsert
        // reacts to by switching to the update.
        return "INSERT INTO `ViewAttributeRoom` (`id`,`saveName`,`createTime`,`specification`,`filePath`,`paperType`,`isHorizontal`,`list`,`printTemplate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ViewAttributeRoom entity) {
        // As in the plain insert, an id of 0 becomes NULL through nullif, so a new entity with id
        // 0 always goes down the insert path.
        statement.bindLong(1, entity.getId());
        if (entity.getSaveName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSaveName());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCreateTime());
        }
        if (entity.getSpecification() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSpecification());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFilePath());
        }
        statement.bindLong(6, entity.getPaperType());
        final int _tmp = entity.isHorizontal() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final String _tmp_1 = __viewAttributeConverters.fromViewAttributeList(entity.getList());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        if (entity.getPrintTemplate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPrintTemplate());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<ViewAttributeRoom>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same full-row rewrite as the update adapter above, without OR ABORT. The WHERE id again
        // uses the entity's own id.
        return "UPDATE `ViewAttributeRoom` SET `id` = ?,`saveName` = ?,`createTime` = ?,`specification` = ?,`filePath` = ?,`paperType` = ?,`isHorizontal` = ?,`list` = ?,`printTemplate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ViewAttributeRoom entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getSaveName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSaveName());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCreateTime());
        }
        if (entity.getSpecification() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSpecification());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFilePath());
        }
        statement.bindLong(6, entity.getPaperType());
        final int _tmp = entity.isHorizontal() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final String _tmp_1 = __viewAttributeConverters.fromViewAttributeList(entity.getList());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        if (entity.getPrintTemplate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPrintTemplate());
        }
        // Parameter 10 repeats the id from parameter 1 so the WHERE clause targets the row the
        // failed insert collided with.
        statement.bindLong(10, entity.getId());
      }
    });
  }

  // Inserts one entity inside its own transaction. Any exception from the adapter reaches the
  // caller.
  @Override
  public void insert(final ViewAttributeRoom attribute) {
    // Room check that this blocking call is not made while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfViewAttributeRoom.insert(attribute);
      // Reached only if the insert returned normally. If it threw, this line is skipped and
      // endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by the entity's id inside a transaction. A missing row is not an error.
  @Override
  public void delete(final ViewAttributeRoom attribute) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but this method ignores that count.
      __deletionAdapterOfViewAttributeRoom.handle(attribute);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row with the entity's id. If no such row exists, nothing is written and no
  // exception is raised.
  @Override
  public void update(final ViewAttributeRoom attribute) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfViewAttributeRoom.handle(attribute);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Renames one row by key. Passing null for saveName stores NULL in that column.
  @Override
  public void updateNameById(final long id, final String saveName) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement when it is free, so arguments must be bound
    // again on every call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNameById.acquire();
    // Parameter 1 is the new name and parameter 2 is the id, matching the order of the two ? marks
    // in the UPDATE text.
    int _argIndex = 1;
    if (saveName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, saveName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the count of changed rows, which is not used. An unknown id changes 0 rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, whether or not it succeeded, so the next call can
      // reuse the statement.
      __preparedStmtOfUpdateNameById.release(_stmt);
    }
  }

  // Deletes by key alone inside a transaction, using the shared statement that is acquired and
  // released around the call.
  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public ViewAttributeRoom findByName(final String name) {
    // LIMIT 1 with no ORDER BY means that if several rows share a name, which one comes back is
    // not fixed by this query.
    final String _sql = "SELECT * FROM ViewAttributeRoom WHERE saveName = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL. In SQL, saveName = NULL never matches, so a null argument always
    // yields a null result.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal. The false argument asks Room not to copy the
    // cursor into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because the query selects *. A missing column throws instead
      // of reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSpecification = CursorUtil.getColumnIndexOrThrow(_cursor, "specification");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfPaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "paperType");
      final int _cursorIndexOfIsHorizontal = CursorUtil.getColumnIndexOrThrow(_cursor, "isHorizontal");
      final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
      final int _cursorIndexOfPrintTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "printTemplate");
      final ViewAttributeRoom _result;
      // moveToFirst is false on an empty result, and the method then returns null rather than an
      // empty entity.
      if (_cursor.moveToFirst()) {
        _result = new ViewAttributeRoom();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpSaveName;
        // isNull is checked first so that a NULL column stays null in the entity instead of going
        // through getString.
        if (_cursor.isNull(_cursorIndexOfSaveName)) {
          _tmpSaveName = null;
        } else {
          _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
        }
        _result.setSaveName(_tmpSaveName);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpSpecification;
        if (_cursor.isNull(_cursorIndexOfSpecification)) {
          _tmpSpecification = null;
        } else {
          _tmpSpecification = _cursor.getString(_cursorIndexOfSpecification);
        }
        _result.setSpecification(_tmpSpecification);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final int _tmpPaperType;
        _tmpPaperType = _cursor.getInt(_cursorIndexOfPaperType);
        _result.setPaperType(_tmpPaperType);
        final boolean _tmpIsHorizontal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHorizontal);
        // Any non-zero stored value counts as true. For example, 1 gives true and 0 gives false,
        // which reverses the 1/0 encoding used when binding.
        _tmpIsHorizontal = _tmp != 0;
        _result.setHorizontal(_tmpIsHorizontal);
        final String _tmpList;
        if (_cursor.isNull(_cursorIndexOfList)) {
          _tmpList = null;
        } else {
          _tmpList = _cursor.getString(_cursorIndexOfList);
        }
        // The converter receives the raw column text, or null when the column was NULL, and its
        // result becomes the entity's list.
        _result.setList(__viewAttributeConverters.toViewAttributeList(_tmpList));
        final String _tmpPrintTemplate;
        if (_cursor.isNull(_cursorIndexOfPrintTemplate)) {
          _tmpPrintTemplate = null;
        } else {
          _tmpPrintTemplate = _cursor.getString(_cursorIndexOfPrintTemplate);
        }
        _result.setPrintTemplate(_tmpPrintTemplate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same row mapping as findByName, but the match is on createTime.
  @Override
  public ViewAttributeRoom findByCreateTime(final String createTime) {
    // LIMIT 1 keeps only one row when several rows share a createTime. The order among them is not
    // set here.
    final String _sql = "SELECT * FROM ViewAttributeRoom WHERE createTime = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null createTime binds NULL, which no row can equal in SQL, so the result is null.
    if (createTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, createTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSpecification = CursorUtil.getColumnIndexOrThrow(_cursor, "specification");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfPaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "paperType");
      final int _cursorIndexOfIsHorizontal = CursorUtil.getColumnIndexOrThrow(_cursor, "isHorizontal");
      final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
      final int _cursorIndexOfPrintTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "printTemplate");
      final ViewAttributeRoom _result;
      if (_cursor.moveToFirst()) {
        _result = new ViewAttributeRoom();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpSaveName;
        if (_cursor.isNull(_cursorIndexOfSaveName)) {
          _tmpSaveName = null;
        } else {
          _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
        }
        _result.setSaveName(_tmpSaveName);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpSpecification;
        if (_cursor.isNull(_cursorIndexOfSpecification)) {
          _tmpSpecification = null;
        } else {
          _tmpSpecification = _cursor.getString(_cursorIndexOfSpecification);
        }
        _result.setSpecification(_tmpSpecification);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final int _tmpPaperType;
        _tmpPaperType = _cursor.getInt(_cursorIndexOfPaperType);
        _result.setPaperType(_tmpPaperType);
        final boolean _tmpIsHorizontal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHorizontal);
        _tmpIsHorizontal = _tmp != 0;
        _result.setHorizontal(_tmpIsHorizontal);
        final String _tmpList;
        if (_cursor.isNull(_cursorIndexOfList)) {
          _tmpList = null;
        } else {
          _tmpList = _cursor.getString(_cursorIndexOfList);
        }
        _result.setList(__viewAttributeConverters.toViewAttributeList(_tmpList));
        final String _tmpPrintTemplate;
        if (_cursor.isNull(_cursorIndexOfPrintTemplate)) {
          _tmpPrintTemplate = null;
        } else {
          _tmpPrintTemplate = _cursor.getString(_cursorIndexOfPrintTemplate);
        }
        _result.setPrintTemplate(_tmpPrintTemplate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every stored row, newest key first. An empty table gives an empty list, not null.
  @Override
  public List<ViewAttributeRoom> getAllViewAttributeRooms() {
    // ORDER BY id DESC puts the highest id first. With ids 3, 9 and 5, the list order is 9, 5, 3.
    final String _sql = "SELECT * FROM ViewAttributeRoom ORDER BY id DESC";
    // The 0 means this query has no arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSpecification = CursorUtil.getColumnIndexOrThrow(_cursor, "specification");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfPaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "paperType");
      final int _cursorIndexOfIsHorizontal = CursorUtil.getColumnIndexOrThrow(_cursor, "isHorizontal");
      final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
      final int _cursorIndexOfPrintTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "printTemplate");
      // The list is sized up front from the cursor's row count, so it does not grow while rows are
      // added.
      final List<ViewAttributeRoom> _result = new ArrayList<ViewAttributeRoom>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops when they run out.
      while (_cursor.moveToNext()) {
        final ViewAttributeRoom _item;
        _item = new ViewAttributeRoom();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSaveName;
        if (_cursor.isNull(_cursorIndexOfSaveName)) {
          _tmpSaveName = null;
        } else {
          _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
        }
        _item.setSaveName(_tmpSaveName);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpSpecification;
        if (_cursor.isNull(_cursorIndexOfSpecification)) {
          _tmpSpecification = null;
        } else {
          _tmpSpecification = _cursor.getString(_cursorIndexOfSpecification);
        }
        _item.setSpecification(_tmpSpecification);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final int _tmpPaperType;
        _tmpPaperType = _cursor.getInt(_cursorIndexOfPaperType);
        _item.setPaperType(_tmpPaperType);
        final boolean _tmpIsHorizontal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHorizontal);
        _tmpIsHorizontal = _tmp != 0;
        _item.setHorizontal(_tmpIsHorizontal);
        final String _tmpList;
        if (_cursor.isNull(_cursorIndexOfList)) {
          _tmpList = null;
        } else {
          _tmpList = _cursor.getString(_cursorIndexOfList);
        }
        _item.setList(__viewAttributeConverters.toViewAttributeList(_tmpList));
        final String _tmpPrintTemplate;
        if (_cursor.isNull(_cursorIndexOfPrintTemplate)) {
          _tmpPrintTemplate = null;
        } else {
          _tmpPrintTemplate = _cursor.getString(_cursorIndexOfPrintTemplate);
        }
        _item.setPrintTemplate(_tmpPrintTemplate);
        // Each row becomes its own new entity. No object is shared between list entries.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts the entity, or updates the existing row when the insert collides on its key, all in
  // one transaction.
  @Override
  public long upsert(final ViewAttributeRoom attribute) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The value returned here is whatever id the upsertion adapter reports for the
      // insert-or-update it performed.
      long _result = __upsertionAdapterOfViewAttributeRoom.upsertAndReturnId(attribute);
      __db.setTransactionSuccessful();
      // The return happens before the finally block runs, so the transaction is still marked
      // successful before it ends.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one row by key. Returns null when no row has this id.
  @Override
  public ViewAttributeRoom getViewAttributeRoomById(final long id) {
    // Has no LIMIT. The cursor is moved only to its first row, so at most one entity is built.
    final String _sql = "SELECT * FROM ViewAttributeRoom WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A long id is always bound as a value, never as NULL, unlike the string lookups above.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSpecification = CursorUtil.getColumnIndexOrThrow(_cursor, "specification");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfPaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "paperType");
      final int _cursorIndexOfIsHorizontal = CursorUtil.getColumnIndexOrThrow(_cursor, "isHorizontal");
      final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
      final int _cursorIndexOfPrintTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "printTemplate");
      final ViewAttributeRoom _result;
      // An id with no row leaves the cursor empty, so the method takes the null branch.
      if (_cursor.moveToFirst()) {
        _result = new ViewAttributeRoom();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpSaveName;
        if (_cursor.isNull(_cursorIndexOfSaveName)) {
          _tmpSaveName = null;
        } else {
          _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
        }
        _result.setSaveName(_tmpSaveName);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpSpecification;
        if (_cursor.isNull(_cursorIndexOfSpecification)) {
          _tmpSpecification = null;
        } else {
          _tmpSpecification = _cursor.getString(_cursorIndexOfSpecification);
        }
        _result.setSpecification(_tmpSpecification);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final int _tmpPaperType;
        _tmpPaperType = _cursor.getInt(_cursorIndexOfPaperType);
        _result.setPaperType(_tmpPaperType);
        final boolean _tmpIsHorizontal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHorizontal);
        _tmpIsHorizontal = _tmp != 0;
        _result.setHorizontal(_tmpIsHorizontal);
        final String _tmpList;
        if (_cursor.isNull(_cursorIndexOfList)) {
          _tmpList = null;
        } else {
          _tmpList = _cursor.getString(_cursorIndexOfList);
        }
        _result.setList(__viewAttributeConverters.toViewAttributeList(_tmpList));
        final String _tmpPrintTemplate;
        if (_cursor.isNull(_cursorIndexOfPrintTemplate)) {
          _tmpPrintTemplate = null;
        } else {
          _tmpPrintTemplate = _cursor.getString(_cursorIndexOfPrintTemplate);
        }
        _result.setPrintTemplate(_tmpPrintTemplate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because this class creates its own ViewAttributeConverters instead of
  // receiving one from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
