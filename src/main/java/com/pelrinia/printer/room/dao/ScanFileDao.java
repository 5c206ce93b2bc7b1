/*
 * Room access to ScanFileRoom rows. Insert returns the new row id, and delete and update match
 * rows by primary key. The queries select by file name, id or model, and the model lists are
 * newest createTimeMillis first.
 */
package com.pelrinia.printer.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.pelrinia.printer.room.bean.ScanFileRoom;

import java.util.List;

@Dao
public interface ScanFileDao {
    @Insert
    long insert(ScanFileRoom scanFileRoom);

    @Delete
    void delete(ScanFileRoom scanFileRoom);

    @Update
    void update(ScanFileRoom scanFileRoom);

    @Query("DELETE FROM ScanFileRoom WHERE fileName = :fileName")
    void deleteByName(String fileName);

    @Query("SELECT * FROM ScanFileRoom WHERE model = :model order by createTimeMillis desc")
    List<ScanFileRoom> getScanFilesByType(String model);

    @Query("SELECT * FROM ScanFileRoom WHERE model = :model order by createTimeMillis desc")
    List<ScanFileRoom> getScanFilesByTypes(String model);

    /**
     * Room returns null when no row has this file name.
     */
    @Query("SELECT * FROM ScanFileRoom WHERE fileName = :fileName")
    ScanFileRoom getBeanByFileName(String fileName);

    /**
     * Null when no row has the id; ScanDocFragment skips such ids.
     */
    @Query("SELECT * FROM ScanFileRoom WHERE id = :id")
    ScanFileRoom getBeanById(long id);
}
