package com.pelrinia.printer.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.pelrinia.printer.room.bean.NoteRoom;

import java.util.List;

@Dao
public interface NoteDao {
    /**
     * Returns the generated id, which replaces the note id the caller held.
     */
    @Insert
    long insert(NoteRoom noteRoom);

    /**
     * Null when no note has this id with this type.
     */
    @Query("SELECT * FROM Note WHERE id = :id AND type = :type")
    NoteRoom get(long id, int type);

    @Query("UPDATE Note SET update_timemillis = :timeMillis WHERE id = :id")
    void updateTimemillis(long id, long timeMillis);

    /**
     * Most recently saved first.
     */
    @Query("SELECT * FROM Note WHERE type = :type ORDER BY update_timemillis DESC")
    List<NoteRoom> getAll(int type);

    @Delete
    void delete(List<NoteRoom> noteRooms);
}
