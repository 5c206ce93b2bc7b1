/*
 * Gives RoomOpenHelper the steps for AppDatabase's schema at each stage of opening. On a new file
 * createAllTables runs, and then onCreate passes the event to the database's callbacks. A
 * destructive migration calls dropAllTables before the tables are created again. On a version
 * change, onPreMigrate, onValidateSchema and onPostMigrate run around the migrations, and onOpen
 * runs on every open. The table list in createAllTables, dropAllTables and onValidateSchema must
 * stay in step, with the same columns, types and nullability.
 */
package database;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.brabenia.room.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Schema version 1 of AppDatabase: creates and drops the six tables and checks an existing
 * database against the entities.
 */
public final class OpenHelperCallback extends RoomOpenHelper.Delegate {
  /**
   * Supplies the registered RoomDatabase callbacks and receives onOpened.
   */
  private final AppDatabase_Impl database;

  public OpenHelperCallback(AppDatabase_Impl database) {
    // Room compares version 1 with the version stored in the file. A different number sends the
    // open through migration, or through destructive recreation where that is allowed.
    super(1);
    this.database = database;
  }

  @Override
  public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
    // Each CREATE uses IF NOT EXISTS, so running it over an existing table leaves that table and
    // its rows alone.
    db.execSQL("CREATE TABLE IF NOT EXISTS `Note` (`type` INTEGER NOT NULL, `width` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_timemillis` INTEGER NOT NULL, `update_timemillis` INTEGER NOT NULL)");
    // AUTOINCREMENT on every id means SQLite never hands out an id that a deleted row once had.
    db.execSQL("CREATE TABLE IF NOT EXISTS `PrintDetailsRoom` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickName` TEXT NOT NULL, `name` TEXT NOT NULL, `mac` TEXT NOT NULL, `sn` TEXT NOT NULL, `firmwareVersion` TEXT NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `WebUrlRoom` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `DocFileRoom` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `model` TEXT NOT NULL, `uri` TEXT NOT NULL, `name` TEXT NOT NULL, `createTimeMillis` TEXT NOT NULL, `size` TEXT NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `ViewAttributeRoom` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isHorizontal` INTEGER NOT NULL, `paperType` INTEGER NOT NULL, `saveName` TEXT NOT NULL, `createTime` TEXT NOT NULL, `specification` TEXT NOT NULL, `filePath` TEXT NOT NULL, `list` TEXT NOT NULL, `printTemplate` TEXT NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `ScanFileRoom` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `model` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `createTimeMillis` INTEGER NOT NULL, `curvePath` TEXT NOT NULL, `brightness` INTEGER NOT NULL, `contrast` INTEGER NOT NULL)");
    // Room's master table holds the schema's identity hash. Room checks it on later opens to
    // notice a schema that changed without a version change, so it is written together with the
    // tables.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE keeps the master table at one row when this runs again.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf571ac460d219a165df8b9129b1d684')");
  }

  /**
   * Used on destructive recreation; every row in the six tables is lost.
   */
  @Override
  public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
    // The tables are dropped in the same order they were created in. None has a foreign key, so
    // the order does not matter to SQLite.
    db.execSQL("DROP TABLE IF EXISTS `Note`");
    db.execSQL("DROP TABLE IF EXISTS `PrintDetailsRoom`");
    db.execSQL("DROP TABLE IF EXISTS `WebUrlRoom`");
    db.execSQL("DROP TABLE IF EXISTS `DocFileRoom`");
    db.execSQL("DROP TABLE IF EXISTS `ViewAttributeRoom`");
    db.execSQL("DROP TABLE IF EXISTS `ScanFileRoom`");
    // Callbacks hear onDestructiveMigration only after every table is gone, before the tables are
    // made again.
    final List<? extends RoomDatabase.Callback> _callbacks = database.getCallbacks();
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onDestructiveMigration(db);
      }
    }
  }

  @Override
  public void onCreate(@NonNull final SupportSQLiteDatabase db) {
    // Runs after createAllTables, so a callback that seeds rows finds the tables already there; a
    // null callback list is skipped.
    final List<? extends RoomDatabase.Callback> _callbacks = database.getCallbacks();
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onCreate(db);
      }
    }
  }

  @Override
  public void onOpen(@NonNull final SupportSQLiteDatabase db) {
    // The database object gets the open handle before the user callbacks run, so a callback that
    // queries through it finds it ready.
    database.onOpened(db);
    final List<? extends RoomDatabase.Callback> _callbacks = database.getCallbacks();
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onOpen(db);
      }
    }
  }

  @Override
  public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
    // Removes any FTS content-sync triggers before the migrations run; none of the six tables here
    // is an FTS table.
    DBUtil.dropFtsSyncTriggers(db);
  }

  /**
   * Left empty: with no FTS tables there are no sync triggers to create again after migrating.
   */
  @Override
  public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
  }

  /**
   * Checks each table in turn and returns at the first mismatch, so the later tables go unchecked.
   * A false result makes RoomOpenHelper refuse the database, and its message names the table and
   * its entity class and shows the expected and found descriptions.
   */
  @Override
  @NonNull
  public RoomOpenHelper.ValidationResult onValidateSchema(
      @NonNull final SupportSQLiteDatabase db) {
    // Column arguments: name, SQL type, not-null, position in the primary key (1 for id, 0
    // otherwise), default (none), and that the column comes from the entity.
    final HashMap<String, TableInfo.Column> _columnsNote = new HashMap<String, TableInfo.Column>(5);
    _columnsNote.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNote.put("width", new TableInfo.Column("width", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // id is the only primary key column in every table, so a table whose key is missing or spans
    // more columns fails the check.
    _columnsNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNote.put("create_timemillis", new TableInfo.Column("create_timemillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNote.put("update_timemillis", new TableInfo.Column("update_timemillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // No foreign keys or indices are expected, so an existing table that carries one fails equals.
    final HashSet<TableInfo.ForeignKey> _foreignKeysNote = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesNote = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoNote = new TableInfo("Note", _columnsNote, _foreignKeysNote, _indicesNote);
    // TableInfo.read describes the table as SQLite reports it; a missing table reads as one with
    // no columns, which never equals the expected info.
    final TableInfo _existingNote = TableInfo.read(db, "Note");
    // Example: an existing Note whose width column is INTEGER instead of REAL differs in that
    // column, so the result is false and the other five tables are never read.
    if (!_infoNote.equals(_existingNote)) {
      return new RoomOpenHelper.ValidationResult(false, "Note(com.pelrinia.printer.room.bean.NoteRoom).\n"
              + " Expected:\n" + _infoNote + "\n"
              + " Found:\n" + _existingNote);
    }
    // Every PrintDetailsRoom column except id is TEXT and not null, so an insert must supply
    // nickName, name, mac, sn and firmwareVersion, even if empty.
    final HashMap<String, TableInfo.Column> _columnsPrintDetailsRoom = new HashMap<String, TableInfo.Column>(6);
    _columnsPrintDetailsRoom.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPrintDetailsRoom.put("nickName", new TableInfo.Column("nickName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPrintDetailsRoom.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPrintDetailsRoom.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPrintDetailsRoom.put("sn", new TableInfo.Column("sn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPrintDetailsRoom.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPrintDetailsRoom = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesPrintDetailsRoom = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoPrintDetailsRoom = new TableInfo("PrintDetailsRoom", _columnsPrintDetailsRoom, _foreignKeysPrintDetailsRoom, _indicesPrintDetailsRoom);
    final TableInfo _existingPrintDetailsRoom = TableInfo.read(db, "PrintDetailsRoom");
    if (!_infoPrintDetailsRoom.equals(_existingPrintDetailsRoom)) {
      return new RoomOpenHelper.ValidationResult(false, "PrintDetailsRoom(com.pelrinia.printer.room.bean.PrintDetailsRoom).\n"
              + " Expected:\n" + _infoPrintDetailsRoom + "\n"
              + " Found:\n" + _existingPrintDetailsRoom);
    }
    // WebUrlRoom has three columns, and both url and name are not null.
    final HashMap<String, TableInfo.Column> _columnsWebUrlRoom = new HashMap<String, TableInfo.Column>(3);
    _columnsWebUrlRoom.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWebUrlRoom.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWebUrlRoom.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysWebUrlRoom = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesWebUrlRoom = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoWebUrlRoom = new TableInfo("WebUrlRoom", _columnsWebUrlRoom, _foreignKeysWebUrlRoom, _indicesWebUrlRoom);
    final TableInfo _existingWebUrlRoom = TableInfo.read(db, "WebUrlRoom");
    if (!_infoWebUrlRoom.equals(_existingWebUrlRoom)) {
      return new RoomOpenHelper.ValidationResult(false, "WebUrlRoom(com.pelrinia.printer.room.bean.WebUrlRoom).\n"
              + " Expected:\n" + _infoWebUrlRoom + "\n"
              + " Found:\n" + _existingWebUrlRoom);
    }
    // DocFileRoom's createTimeMillis is TEXT, while ScanFileRoom's is INTEGER. Each block must
    // keep its own table's type, or a matching database fails here.
    final HashMap<String, TableInfo.Column> _columnsDocFileRoom = new HashMap<String, TableInfo.Column>(7);
    _columnsDocFileRoom.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDocFileRoom.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDocFileRoom.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDocFileRoom.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDocFileRoom.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDocFileRoom.put("createTimeMillis", new TableInfo.Column("createTimeMillis", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDocFileRoom.put("size", new TableInfo.Column("size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDocFileRoom = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesDocFileRoom = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoDocFileRoom = new TableInfo("DocFileRoom", _columnsDocFileRoom, _foreignKeysDocFileRoom, _indicesDocFileRoom);
    final TableInfo _existingDocFileRoom = TableInfo.read(db, "DocFileRoom");
    if (!_infoDocFileRoom.equals(_existingDocFileRoom)) {
      return new RoomOpenHelper.ValidationResult(false, "DocFileRoom(com.pelrinia.printer.room.bean.DocFileRoom).\n"
              + " Expected:\n" + _infoDocFileRoom + "\n"
              + " Found:\n" + _existingDocFileRoom);
    }
    // isHorizontal and paperType are INTEGER; the other six columns after id are TEXT, and all are
    // not null.
    final HashMap<String, TableInfo.Column> _columnsViewAttributeRoom = new HashMap<String, TableInfo.Column>(9);
    _columnsViewAttributeRoom.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsViewAttributeRoom.put("isHorizontal", new TableInfo.Column("isHorizontal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsViewAttributeRoom.put("paperType", new TableInfo.Column("paperType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsViewAttributeRoom.put("saveName", new TableInfo.Column("saveName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsViewAttributeRoom.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsViewAttributeRoom.put("specification", new TableInfo.Column("specification", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsViewAttributeRoom.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsViewAttributeRoom.put("list", new TableInfo.Column("list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsViewAttributeRoom.put("printTemplate", new TableInfo.Column("printTemplate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysViewAttributeRoom = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesViewAttributeRoom = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoViewAttributeRoom = new TableInfo("ViewAttributeRoom", _columnsViewAttributeRoom, _foreignKeysViewAttributeRoom, _indicesViewAttributeRoom);
    final TableInfo _existingViewAttributeRoom = TableInfo.read(db, "ViewAttributeRoom");
    if (!_infoViewAttributeRoom.equals(_existingViewAttributeRoom)) {
      return new RoomOpenHelper.ValidationResult(false, "ViewAttributeRoom(com.pelrinia.printer.room.bean.ViewAttributeRoom).\n"
              + " Expected:\n" + _infoViewAttributeRoom + "\n"
              + " Found:\n" + _existingViewAttributeRoom);
    }
    // ScanFileRoom is the last table checked; its createTimeMillis, brightness and contrast are
    // INTEGER.
    final HashMap<String, TableInfo.Column> _columnsScanFileRoom = new HashMap<String, TableInfo.Column>(8);
    _columnsScanFileRoom.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScanFileRoom.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScanFileRoom.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScanFileRoom.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScanFileRoom.put("createTimeMillis", new TableInfo.Column("createTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScanFileRoom.put("curvePath", new TableInfo.Column("curvePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScanFileRoom.put("brightness", new TableInfo.Column("brightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsScanFileRoom.put("contrast", new TableInfo.Column("contrast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysScanFileRoom = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesScanFileRoom = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoScanFileRoom = new TableInfo("ScanFileRoom", _columnsScanFileRoom, _foreignKeysScanFileRoom, _indicesScanFileRoom);
    final TableInfo _existingScanFileRoom = TableInfo.read(db, "ScanFileRoom");
    if (!_infoScanFileRoom.equals(_existingScanFileRoom)) {
      return new RoomOpenHelper.ValidationResult(false, "ScanFileRoom(com.pelrinia.printer.room.bean.ScanFileRoom).\n"
              + " Expected:\n" + _infoScanFileRoom + "\n"
              + " Found:\n" + _existingScanFileRoom);
    }
    // Reached only when all six tables match; the message is null because nothing differs.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
