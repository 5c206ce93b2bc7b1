package com.pelrinia.printer.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.pelrinia.printer.room.bean.DocFileRoom;

import java.util.List;

@Dao
public interface DocFileDao {
    @Insert
    void insertDocFile(DocFileRoom docFileRoom);

    /**
     * Callers delete a record rebuilt from a list item, without its id, so it is matched by type
     * and name.
     */
    @Query("DELETE FROM DocFileRoom WHERE type = :type AND name = :name")
    void deleteDocFile(int type, String name);

    @Query("DELETE FROM DocFileRoom WHERE name = :name")
    void deleteByName(String name);

    /**
     * Newest first.
     */
    @Query("SELECT * FROM DocFileRoom WHERE type = :type ORDER BY id DESC")
    List<DocFileRoom> getDocFiles(int type);
}
