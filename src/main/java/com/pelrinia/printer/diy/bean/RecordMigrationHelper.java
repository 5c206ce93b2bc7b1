/*
 * Reads and clears records kept in older SQLite tables (Record, Text, Image, Tables, QrCode,
 * Emoji) through the shared DatabaseHolder open helper. Each content table has an ITableGetter
 * that supplies its SELECT, a fresh State object and a column binder. getRecordData runs that
 * query, and bindAllData fills the table's own columns and then the five geometry columns that
 * each query lists last. tryMigrateRecordIds walks the Record rows of one type and passes each to
 * a caller's handler. tryGetRecordContent gathers a record's elements and flags likely loss, and
 * tryRemoveRecord deletes them in one transaction; all three public entry points are synchronized
 * on the class.
 */
package com.pelrinia.printer.diy.bean;

import database.DatabaseHolder;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecordMigrationHelper {

    /**
     * Sets recordId to the requested id before appending; for emoji rows this replaces the value
     * read from the cursor with the same id, because the query filters on it.
     */
    private static void addState(long recordId, List<State> outputList, State state) {
        state.recordId = recordId;
        outputList.add(state);
    }

    /**
     * Appends one State per row of the given table for recordId, in cursor order, after whatever
     * the list already holds. A table missing from the schema adds nothing instead of making the
     * query fail.
     */
    private static <Data extends State> void getRecordData(SupportSQLiteDatabase database,
                                                           long recordId,
                                                           ITableGetter<Data> iTableGetter,
                                                           List<State> outputList) {
        if (!isTableExists(database, iTableGetter.getTableName())) {
            return;
        }

        // try-with-resources closes the cursor even if binding a row throws; the exception still
        // reaches the caller.
        try (Cursor cursor = database.query(iTableGetter.queryString(recordId))) {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Data data = iTableGetter.createData();
                    iTableGetter.bindAllData(cursor, data);
                    addState(recordId, outputList, data);
                } while (cursor.moveToNext());
            }
        }
    }

    /**
     * Reads left, top, width, height and rotation as five consecutive integer columns from
     * startIdx and returns the index just past them. For the Text query bindData returns 8, so
     * this reads columns 8 to 12 and returns 13.
     */
    private static int getStateParams(Cursor cursor, State state, int startIdx) {
        int idx = startIdx;

        state.left = cursor.getInt(idx++);
        state.top = cursor.getInt(idx++);
        state.width = cursor.getInt(idx++);
        state.height = cursor.getInt(idx++);
        state.rotation = cursor.getInt(idx++);

        return idx;
    }

    /**
     * willLose stays false and states stays null when the database is unavailable, the record has
     * no elements, or reading throws.
     */
    public static class GetRecordContentResult {
        public boolean willLose = false;
        @Nullable
        public List<State> states;
    }

    /**
     * Returning true makes tryMigrateRecordIds delete that Record row right away.
     */
    public interface IRecordIdsMigrationHandler {
        boolean handleRecord(Record record);
    }

    /**
     * Counts sqlite_master entries of type table with that name. A null database, an empty cursor
     * or any error while reading gives false. The name goes into the SQL text directly; callers
     * here pass only this class's table-name constants.
     */
    private static boolean isTableExists(SupportSQLiteDatabase database, String tableName) {
        if (database == null) {
            return false;
        }

        boolean ret = false;

        Cursor cursor = database.query("SELECT count(*) as c FROM Sqlite_master WHERE " +
                "type ='table' AND name = '" + tableName + "'");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    ret = cursor.getInt(0) > 0;
                }
            } catch (Exception e) {
            } finally {
                cursor.close();
            }
        }

        return ret;
    }

    /**
     * Deletes every row of the table whose recordId matches. A table that does not exist is
     * skipped, so removal still runs on a schema that lacks some tables.
     */
    private static void removeItem(SupportSQLiteDatabase database, String tableName, long recordId) {
        if (!isTableExists(database, tableName)) {
            return;
        }

        database.execSQL("DELETE FROM " + tableName + " WHERE recordId == " + recordId);
    }

    /**
     * Parses the text with TIME_FORMAT in the device's default locale and returns epoch
     * milliseconds. Unparsable text returns -1, which tryMigrateRecordIds treats as "no time".
     */
    private static long stringToMillis(String str) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
        try {
            Date date = simpleDateFormat.parse(str);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return -1L;
    }

    /**
     * Gathers the record's elements in the order Text, Tables, Image, QrCode, Emoji. An exception
     * while reading is printed and leaves states null, so callers never get a partial list.
     */
    public static synchronized GetRecordContentResult tryGetRecordContent(long recordId) {
        GetRecordContentResult result = new GetRecordContentResult();
        SupportSQLiteDatabase database = DatabaseHolder.getInstance().getOpenHelper().getReadableDatabase();
        if (database == null) {
            return result;
        }

        ArrayList<State> outputList = new ArrayList<>();
        try {
            getRecordData(database, recordId, sTextTableGetter, outputList);
            getRecordData(database, recordId, sTablesTableGetter, outputList);
            getRecordData(database, recordId, sImageTableGetter, outputList);
            getRecordData(database, recordId, sQrCodeTableGetter, outputList);
            getRecordData(database, recordId, sEmojiTableGetter, outputList);
            // An empty list leaves states null, so the caller sees an empty record and a failed
            // read the same way.
            if (!outputList.isEmpty()) {
                // An image whose file is gone, or any emoji, means content will be lost
                for (State state : outputList) {
                    if (state instanceof ImageState) {
                        if (!new File(((ImageState) state).imgPath).exists()) {
                            result.willLose = true;
                            // The scan stops at the first element that would be lost, but every
                            // collected state is still returned.
                            break;
                        }
                    } else if (state instanceof EmojiState) {
                        result.willLose = true;
                        break;
                    }
                }
                result.states = outputList;
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads id, previewPath and updateTime for each Record row of the given type. Each row with a
     * positive id is passed to the handler as a Record carrying the requested type. When the time
     * parses, updateTime and createTime both get it; otherwise both stay 0. Rows the handler
     * accepts are deleted one at a time while the cursor is still open, with no surrounding
     * transaction, and their content rows stay in place for tryRemoveRecord.
     */
    public static synchronized void tryMigrateRecordIds(int type, IRecordIdsMigrationHandler handler) {
        SupportSQLiteDatabase database = DatabaseHolder.getInstance().getOpenHelper().getWritableDatabase();
        if (!isTableExists(database, TABLE_NAME_RECORD)) {
            return;
        }

        Cursor cursor = database.query("SELECT id,previewPath,updateTime FROM Record WHERE type == " + type);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        long recordId = cursor.getLong(0);
                        // Ids of zero or below are skipped: no handler call and no delete.
                        if (recordId > 0L) {
                            String previewPath = cursor.getString(1);
                            long millis = stringToMillis(cursor.getString(2));
                            Record record = new Record();
                            record.recordId = recordId;
                            record.type = type;
                            record.previewPath = previewPath;
                            if (millis != -1L) {
                                record.updateTime = millis;
                                record.createTime = millis;
                            }
                            if (handler.handleRecord(record)) {
                                database.execSQL("DELETE FROM Record WHERE id == " + record.recordId);
                            }
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Deletes the record's rows from all five content tables in one transaction.
     * setTransactionSuccessful is reached only when every delete succeeds, so one failure makes
     * endTransaction roll back all of them. The Record row itself is left alone.
     */
    public static synchronized void tryRemoveRecord(long recordId) {
        SupportSQLiteDatabase database = DatabaseHolder.getInstance().getOpenHelper().getWritableDatabase();
        if (database == null) {
            return;
        }

        try {
            database.beginTransaction();
            removeItem(database, TABLE_NAME_TEXT, recordId);
            removeItem(database, TABLE_NAME_IMAGE, recordId);
            removeItem(database, TABLE_NAME_TABLES, recordId);
            removeItem(database, TABLE_NAME_QRCODE, recordId);
            removeItem(database, TABLE_NAME_EMOJI, recordId);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // --------------------- Table definitions start ---------------------
    public static class Record {
        public long recordId;
        public int type;
        public String previewPath;
        /**
         * Epoch milliseconds parsed from the stored updateTime text; 0 when parsing failed.
         */
        public long updateTime;
        /**
         * Given the same value as updateTime, because only updateTime is read from the row.
         */
        public long createTime;
    }

    /**
     * Pattern stringToMillis parses with; text in any other shape gives -1.
     */
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String TABLE_NAME_RECORD = "Record";

    /**
     * Geometry shared by every element type. bindAllData fills it from the last five columns of
     * each query, except for emoji, whose override leaves it at 0.
     */
    public static abstract class State {
        public long recordId;

        public int left;
        public int top;
        public int width;
        public int height;
        public int rotation;
    }
    // --------------------- Table definitions end -----------------------

    // --------------------- Table data definitions start ----------------
    // Text
    public static class TextState extends State {
        public String text;
        public float size;
        public String typeface;
        public int align;
        public boolean hasLine;
        public boolean isBold;
        public boolean isItalic;
        public int resId;
    }

    private static final String TABLE_NAME_TEXT = "Text";

    /**
     * The Text query lists text, size, typeface, align, three flag columns and resId before the
     * geometry. bindData reads indexes 0 to 7 and returns 8.
     */
    private static final ITableGetter<TextState> sTextTableGetter
            = new ITableGetter<TextState>(TABLE_NAME_TEXT) {
        @Override
        public int bindData(Cursor cursor, TextState data, int startIdx) {
            int idx = startIdx;
            data.text = cursor.getString(idx++);
            data.size = cursor.getFloat(idx++);
            data.typeface = cursor.getString(idx++);
            data.align = cursor.getInt(idx++);

            idx = getTextLineBoldItalicWithInteger(data, cursor, idx);

            data.resId = cursor.getInt(idx++);
            return idx;
        }

        private int getTextLineBoldItalicWithInteger(TextState data, Cursor cursor, int idx) {
            // Flags are stored as integers and only exactly 1 counts as true; 0 or any other value
            // gives false.
            data.hasLine = cursor.getInt(idx++) == 1;
            data.isBold = cursor.getInt(idx++) == 1;
            data.isItalic = cursor.getInt(idx++) == 1;
            return idx;
        }

        @Override
        public TextState createData() {
            return new TextState();
        }

        @Override
        public String queryString(long recordId) {
            return "SELECT text,size,typeface,align,hasLine,isBold,isItalic,resId," +
                    "left,top,width,height,rotation" +
                    " FROM " +
                    getTableName() + " WHERE recordId = " + recordId;
        }
    };

    // Image
    public static class ImageState extends State {
        public int brightness;
        public int saturation;
        public String imgPath;
        public int filterFlag;
        public String description;
        public int imgRotation;
    }

    private static final String TABLE_NAME_IMAGE = "Image";

    /**
     * Reads six image columns at indexes 0 to 5 and returns 6, where the geometry starts.
     * tryGetRecordContent later checks imgPath on disk.
     */
    private static final ITableGetter<ImageState> sImageTableGetter
            = new ITableGetter<ImageState>(TABLE_NAME_IMAGE) {
        @Override
        public int bindData(Cursor cursor, ImageState data, int startIdx) {
            int idx = startIdx;
            data.brightness = cursor.getInt(idx++);
            data.saturation = cursor.getInt(idx++);
            data.imgPath = cursor.getString(idx++);
            data.filterFlag = cursor.getInt(idx++);
            data.description = cursor.getString(idx++);
            data.imgRotation = cursor.getInt(idx++);
            return idx;
        }

        @Override
        public ImageState createData() {
            return new ImageState();
        }

        @Override
        public String queryString(long recordId) {
            return "SELECT brightness,saturation,imgPath,filterFlag,description,imgRotation," +
                    "left,top,width,height,rotation" +
                    " FROM " +
                    getTableName() + " WHERE recordId = " + recordId;
        }
    };

    // Tables
    public static class TablesState extends State {
        public int rowCount;
        public int colCount;
        public int innerLineType;
        public int innerLinerColor;
        public int outerLinerType;
        public int outerLinerColor;
        public String strings;
    }

    private static final String TABLE_NAME_TABLES = "Tables";

    /**
     * Reads seven table columns at indexes 0 to 6 and returns 7. strings is kept as the raw stored
     * text, without parsing.
     */
    private static final ITableGetter<TablesState> sTablesTableGetter
            = new ITableGetter<TablesState>(TABLE_NAME_TABLES) {
        @Override
        public int bindData(Cursor cursor, TablesState data, int startIdx) {
            int idx = startIdx;
            data.rowCount = cursor.getInt(idx++);
            data.colCount = cursor.getInt(idx++);
            data.innerLineType = cursor.getInt(idx++);
            data.innerLinerColor = cursor.getInt(idx++);
            data.outerLinerType = cursor.getInt(idx++);
            data.outerLinerColor = cursor.getInt(idx++);
            data.strings = cursor.getString(idx++);
            return idx;
        }

        @Override
        public TablesState createData() {
            return new TablesState();
        }

        @Override
        public String queryString(long recordId) {
            return "SELECT rowCount,colCount,innerLineType,innerLinerColor," +
                    "outerLinerType,outerLinerColor,strings,left,top,width," +
                    "height,rotation FROM " +
                    getTableName() + " WHERE recordId = " + recordId;
        }
    };

    // QrCode
    public static class QrCodeState extends State {
        public String text;
    }

    private static final String TABLE_NAME_QRCODE = "QrCode";

    /**
     * Only the text column comes before the geometry, so the geometry is read from index 1.
     */
    private static final ITableGetter<QrCodeState> sQrCodeTableGetter
            = new ITableGetter<QrCodeState>(TABLE_NAME_QRCODE) {
        @Override
        public int bindData(Cursor cursor, QrCodeState data, int startIdx) {
            data.text = cursor.getString(startIdx);
            return startIdx + 1;
        }

        @Override
        public QrCodeState createData() {
            return new QrCodeState();
        }

        @Override
        public String queryString(long recordId) {
            return "SELECT text,left,top,width,height,rotation FROM " +
                    getTableName() + " WHERE recordId = " + recordId;
        }
    };

    // Emoji
    public static class EmojiState extends State {
    }

    private static final String TABLE_NAME_EMOJI = "Emoji";
    /**
     * The emoji query returns at most one row and selects only recordId. bindAllData is overridden
     * so that no geometry columns, which are not selected, are read. One such row is enough for
     * tryGetRecordContent to set willLose.
     */
    private static final ITableGetter<EmojiState> sEmojiTableGetter
            = new ITableGetter<EmojiState>(TABLE_NAME_EMOJI) {
        @Override
        public void bindAllData(Cursor cursor, EmojiState data) {
            bindData(cursor, data, 0);
        }

        @Override
        public int bindData(Cursor cursor, EmojiState data, int startIdx) {
            data.recordId = cursor.getLong(startIdx);
            return startIdx + 1;
        }

        @Override
        public EmojiState createData() {
            return new EmojiState();
        }

        @Override
        public String queryString(long recordId) {
            return "SELECT recordId FROM " + getTableName() + " WHERE recordId = " + recordId + " limit 1";
        }
    };
    // --------------------- Table data definitions end ------------------

    public static abstract class ITableGetter<Data extends State> {
        private final String tableName;

        public ITableGetter(String tableName) {
            this.tableName = tableName;
        }

        /**
         * Reads one row: bindData reads the table's own columns from index 0 and returns the next
         * index, and the geometry is read from there. Each SELECT must list its own columns first
         * and then left, top, width, height, rotation in that order, or values land in the wrong
         * fields.
         */
        public void bindAllData(Cursor cursor, Data data) {
            int idx = bindData(cursor, data, 0);

            getStateParams(cursor, data, idx);
        }

        public abstract int bindData(Cursor cursor, Data data, int startIdx);

        public abstract Data createData();

        /**
         * Builds the SELECT for one record by placing the id into the SQL as a number.
         */
        public abstract String queryString(long recordId);

        public String getTableName() {
            return tableName;
        }
    }
}
