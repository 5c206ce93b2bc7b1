package com.brabenia.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.brabenia.room.bean.DocFileRoom;
import com.brabenia.room.bean.NoteRoom;
import com.brabenia.room.bean.PrintDetailsRoom;
import com.brabenia.room.bean.ScanFileRoom;
import com.brabenia.room.bean.ViewAttributeRoom;
import com.brabenia.room.bean.WebUrlRoom;
import com.brabenia.room.dao.DocFileDao;
import com.brabenia.room.dao.NoteDao;
import com.brabenia.room.dao.PrintDetailsDao;
import com.brabenia.room.dao.ScanFileDao;
import com.brabenia.room.dao.ViewAttributeDao;
import com.brabenia.room.dao.WebUrlDao;
import com.pelrinia.printer.label.window.DispatchHolder;

import database.AppDatabaseCompanion;

/**
 * Schema version 1 with six entity tables, with type converters from DispatchHolder. exportSchema
 * is off, so no schema file is written.
 */
@TypeConverters({DispatchHolder.class})
@Database(entities= {NoteRoom.class, PrintDetailsRoom.class, WebUrlRoom.class, DocFileRoom.class,
        ViewAttributeRoom.class, ScanFileRoom.class }, version=1, exportSchema=false)
public abstract class AppDatabase extends RoomDatabase {

    public static final AppDatabaseCompanion Companion = new AppDatabaseCompanion();

    // Each accessor is implemented in AppDatabase_Impl and returns one cached DAO per database
    // instance.
    public abstract NoteDao noteDao();

    public abstract PrintDetailsDao printDetailsDao();

    public abstract WebUrlDao webUrlDao();

    public abstract DocFileDao docFileDao();

    public abstract ViewAttributeDao viewAttributeDao();

    public abstract ScanFileDao scanFileDao();

    public static AppDatabase INSTANCE;
}
