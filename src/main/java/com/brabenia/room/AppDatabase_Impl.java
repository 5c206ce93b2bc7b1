/*
 * Implements AppDatabase: it builds the SQLite open helper and the invalidation tracker, wipes
 * every table on request, and hands out one lazily created DAO per type. Room calls
 * createOpenHelper and createInvalidationTracker while building the database. OpenHelperCallback
 * later reports the opened database through onOpened, which starts invalidation tracking on it.
 * The six table names appear both in the tracker list and in clearAllTables, and both must stay in
 * step with the entities declared on AppDatabase.
 */
package com.brabenia.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelrinia.printer.room.dao.DocFileDao;
import com.pelrinia.printer.room.dao.DocFileDao_Impl;
import com.pelrinia.printer.room.dao.NoteDao;
import com.pelrinia.printer.room.dao.NoteDao_Impl;
import com.pelrinia.printer.room.dao.PrintDetailsDao;
import com.pelrinia.printer.room.dao.PrintDetailsDao_Impl;
import com.pelrinia.printer.room.dao.ScanFileDao;
import com.pelrinia.printer.room.dao.ScanFileDao_Impl;
import com.pelrinia.printer.room.dao.ViewAttributeDao;
import com.pelrinia.printer.room.dao.ViewAttributeDao_Impl;
import com.pelrinia.printer.room.dao.WebUrlDao;
import com.pelrinia.printer.room.dao.WebUrlDao_Impl;

import database.OpenHelperCallback;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked first read in each getter sees a fully built DAO. Each field
     * is written at most once, under the lock.
     */
    private volatile NoteDao _noteDao;

    private volatile PrintDetailsDao _printDetailsDao;

    private volatile WebUrlDao _webUrlDao;

    private volatile DocFileDao _docFileDao;

    private volatile ViewAttributeDao _viewAttributeDao;

    private volatile ScanFileDao _scanFileDao;

    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The two strings are the identity and legacy schema hashes that RoomOpenHelper compares
        // with those stored in an existing database when it opens.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenHelperCallback(this), "cf571ac460d219a165df8b9129b1d684", "46f14d026ff0aae512cd4e94da12f6a6");
        // The helper uses the configured file name, and the RoomOpenHelper becomes its callback
        // for creating, checking and migrating the schema.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no database views, so both maps stay empty.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[] { "Note", "PrintDetailsRoom", "WebUrlRoom", "DocFileRoom", "ViewAttributeRoom", "ScanFileRoom" });
    }

    public void clearAllTables() {
        // Fails on the main thread unless main-thread queries were allowed, because the deletes
        // and VACUUM below block.
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // All six deletes commit together, or endTransaction rolls them back if an exception
            // is thrown.
            beginTransaction();
            _db.execSQL("DELETE FROM `Note`");
            _db.execSQL("DELETE FROM `PrintDetailsRoom`");
            _db.execSQL("DELETE FROM `WebUrlRoom`");
            _db.execSQL("DELETE FROM `DocFileRoom`");
            _db.execSQL("DELETE FROM `ViewAttributeRoom`");
            _db.execSQL("DELETE FROM `ScanFileRoom`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs in finally, after the transaction ends. A full WAL checkpoint moves the log
            // into the main file, and then VACUUM shrinks that file. VACUUM is skipped while an
            // outer transaction is still open, because SQLite refuses it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction())
                _db.execSQL("VACUUM");
        }
    }

    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Each DAO maps to an empty list, so no DAO needs a provided type converter instance when
        // the database is built.
        _typeConvertersMap.put(NoteDao.class, Collections.emptyList());
        _typeConvertersMap.put(WebUrlDao.class, Collections.emptyList());
        _typeConvertersMap.put(DocFileDao.class, Collections.emptyList());
        _typeConvertersMap.put(PrintDetailsDao.class, Collections.emptyList());
        _typeConvertersMap.put(ViewAttributeDao.class, Collections.emptyList());
        _typeConvertersMap.put(ScanFileDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are declared, so the set is empty.
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Version 1 has no auto-migrations, so an empty fixed-size list is returned.
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    // OpenHelperCallback (package database) opens the database through these two.
    public void onOpened(@NonNull SupportSQLiteDatabase db) {
        // Stores the open database in RoomDatabase's field before the tracker is set up on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    public List<? extends Callback> getCallbacks() {
        // Returns the callbacks registered through the builder, so OpenHelperCallback can forward
        // open events to them.
        return mCallbacks;
    }

    public NoteDao noteDao() {
        // This first read takes no lock. The null check is repeated under the lock, so threads
        // racing here still create only one NoteDao_Impl.
        if (this._noteDao != null)
            return this._noteDao;
        synchronized (this) {
            if (this._noteDao == null) {
                // The DAO is fully built before it is assigned to the volatile field, so other
                // threads never see a partly built instance.
                this._noteDao = new NoteDao_Impl(this);
            }
            return this._noteDao;
        }
    }

    /**
     * Same double-checked lazy creation as noteDao.
     */
    public PrintDetailsDao printDetailsDao() {
        if (this._printDetailsDao != null)
            return this._printDetailsDao;
        synchronized (this) {
            if (this._printDetailsDao == null)
                this._printDetailsDao = new PrintDetailsDao_Impl(this);
            return this._printDetailsDao;
        }
    }

    /**
     * Same pattern; the DAO is built around this database instance.
     */
    public WebUrlDao webUrlDao() {
        if (this._webUrlDao != null)
            return this._webUrlDao;
        synchronized (this) {
            if (this._webUrlDao == null)
                this._webUrlDao = new WebUrlDao_Impl(this);
            return this._webUrlDao;
        }
    }

    public DocFileDao docFileDao() {
        if (this._docFileDao != null)
            return this._docFileDao;
        synchronized (this) {
            if (this._docFileDao == null)
                this._docFileDao = new DocFileDao_Impl(this);
            return this._docFileDao;
        }
    }

    public ViewAttributeDao viewAttributeDao() {
        if (this._viewAttributeDao != null)
            return this._viewAttributeDao;
        synchronized (this) {
            if (this._viewAttributeDao == null)
                this._viewAttributeDao = new ViewAttributeDao_Impl(this);
            return this._viewAttributeDao;
        }
    }

    /**
     * Same pattern. All the getters lock on this database object, so the first creations of
     * different DAOs also wait on each other.
     */
    public ScanFileDao scanFileDao() {
        if (this._scanFileDao != null)
            return this._scanFileDao;
        synchronized (this) {
            if (this._scanFileDao == null)
                this._scanFileDao = new ScanFileDao_Impl(this);
            return this._scanFileDao;
        }
    }
}
