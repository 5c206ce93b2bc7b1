/*
 * Declares the Room database abstractly, and AppDatabase_Impl supplies the open helper, the table
 * clearing and the DAO accessors. Callers reach each table through its DAO accessor, and that
 * accessor returns one shared instance per database object.
 */
package com.brabenia.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.pelrinia.printer.room.bean.DocFileRoom;
import com.pelrinia.printer.room.bean.NoteRoom;
import com.pelrinia.printer.room.bean.PrintDetailsRoom;
import com.pelrinia.printer.room.bean.ScanFileRoom;
import com.pelrinia.printer.room.bean.ViewAttributeRoom;
import com.pelrinia.printer.room.bean.WebUrlRoom;
import com.pelrinia.printer.room.dao.DocFileDao;
import com.pelrinia.printer.room.dao.NoteDao;
import com.pelrinia.printer.room.dao.PrintDetailsDao;
import com.pelrinia.printer.room.dao.ScanFileDao;
import com.pelrinia.printer.room.dao.ViewAttributeDao;
import com.pelrinia.printer.room.dao.WebUrlDao;
import com.pelrinia.printer.room.converter.ViewAttributeConverters;

import database.DatabaseHolder;

/**
 * Schema version 1 with six entity tables, with the ViewAttribute list converters. exportSchema
 * is off, so no schema file is written.
 */
@TypeConverters({ViewAttributeConverters.class})
@Database(entities= {NoteRoom.class, PrintDetailsRoom.class, WebUrlRoom.class, DocFileRoom.class,
        ViewAttributeRoom.class, ScanFileRoom.class }, version=1, exportSchema=false)
public abstract class AppDatabase extends RoomDatabase {

    public static final DatabaseHolder Companion = DatabaseHolder.INSTANCE;

    // Each accessor is implemented in AppDatabase_Impl by creating the DAO lazily under a lock.
    public abstract NoteDao noteDao();

    public abstract PrintDetailsDao printDetailsDao();

    public abstract WebUrlDao webUrlDao();

    public abstract DocFileDao docFileDao();

    public abstract ViewAttributeDao viewAttributeDao();

    public abstract ScanFileDao scanFileDao();

    // A static, publicly writable slot for a database instance. Neither this class nor its
    // implementation assigns it.
    public static AppDatabase INSTANCE;
}
