/*
 * Room access to WebUrlRoom rows: insert returns the new row id, and getAll returns every row
 * without a set order.
 */
package com.pelrinia.printer.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.pelrinia.printer.room.bean.WebUrlRoom;

import java.util.List;

/**
 * The web print screen's list of sites.
 */
@Dao
public interface WebUrlDao {
    @Insert
    long insert(WebUrlRoom webUrlRoom);

    @Query("SELECT * FROM WebUrlRoom")
    List<WebUrlRoom> getAll();
}
