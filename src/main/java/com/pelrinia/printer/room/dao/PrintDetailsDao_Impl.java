/*
 * Implements the mac delete on a RoomDatabase. The constructor defines one SharedSQLiteStatement
 * holding the query. Each call acquires that statement, binds the mac, runs the delete inside a
 * transaction, and hands the statement back.
 */
package com.pelrinia.printer.room.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrintDetailsDao_Impl implements PrintDetailsDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByMacPrintDetails;

  public PrintDetailsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteByMacPrintDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PrintDetailsRoom WHERE mac = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteByMacPrintDetails(final String mac) {
    // Room refuses this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMacPrintDetails.acquire();
    int _argIndex = 1;
    // A null mac binds SQL NULL, and "mac = NULL" is never true, so no row is deleted.
    if (mac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mac);
    }
    try {
      // The delete commits only if setTransactionSuccessful runs; if it throws first,
      // endTransaction rolls it back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement is released in the outer finally, so it returns to the share even when the
      // transaction throws.
      __preparedStmtOfDeleteByMacPrintDetails.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
