package com.pelrinia.printer.room.dao;

import androidx.room.Dao;

/**
 * No caller queries the WebUrlRoom table yet.
 */
@Dao
public interface WebUrlDao {
}
