/*
 * Room query that deletes every PrintDetailsRoom row whose mac matches the argument.
 */
package com.pelrinia.printer.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface PrintDetailsDao {
    @Query("DELETE FROM PrintDetailsRoom WHERE mac = :mac")
    void deleteByMacPrintDetails(String mac);
}
