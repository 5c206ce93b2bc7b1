/*
 * Declares the Room operations on ViewAttributeRoom rows: insert, upsert, delete and update by
 * whole object, plus lookups and edits keyed by id, createTime or saveName.
 */
package com.pelrinia.printer.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;
import androidx.room.Upsert;

import com.pelrinia.printer.room.bean.ViewAttributeRoom;

import java.util.List;

@Dao
public interface ViewAttributeDao {
    @Insert
    void insert(ViewAttributeRoom viewAttributeRoom);

    @Upsert
    long upsert(ViewAttributeRoom viewAttributeRoom);

    @Delete
    void delete(ViewAttributeRoom viewAttributeRoom);

    @Update
    void update(ViewAttributeRoom viewAttributeRoom);

    /**
     * Renames only the row with this id; an unknown id changes nothing.
     */
    @Query("UPDATE ViewAttributeRoom SET saveName = :newName WHERE id = :id")
    void updateNameById(long id, String newName);

    @Query("SELECT * FROM ViewAttributeRoom WHERE id = :id")
    ViewAttributeRoom getViewAttributeRoomById(long id);

    /**
     * LIMIT 1 gives one matching row or null; with several matches and no ORDER BY, which one
     * returns is unspecified.
     */
    @Query("SELECT * FROM ViewAttributeRoom WHERE createTime = :createTime LIMIT 1")
    ViewAttributeRoom findByCreateTime(String createTime);

    @Query("SELECT * FROM ViewAttributeRoom WHERE saveName = :saveName LIMIT 1")
    ViewAttributeRoom findByName(String saveName);

    /**
     * Highest id comes first.
     */
    @Query("SELECT * FROM ViewAttributeRoom ORDER BY id DESC")
    List<ViewAttributeRoom> getAllViewAttributeRooms();

    @Query("DELETE FROM ViewAttributeRoom WHERE id = :id")
    void deleteById(long id);

}
