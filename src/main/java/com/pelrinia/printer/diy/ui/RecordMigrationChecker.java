/*
 * Looks up the old records stored for one note and emits a single RecordCheckResult. Under a lock
 * on NoteFileDeleter.class it reads the database, gathers records from five sources into one list,
 * and flags whether the user must confirm. The result is emitted after the lock is released. It is
 * emitted even when the database is null or a query throws, and then it carries needsConfirm false
 * with records left unset. onComplete is never called, so subscribers get one value and no
 * completion.
 */
package com.pelrinia.printer.diy.ui;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.brabenia.common.util.AppUtil;

import database.DatabaseHolder;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import records.AudioRecordItem;
import records.NoteFileDeleter;
import records.RecordCheckResult;
import records.VideoRecordItem;

public final class RecordMigrationChecker implements ObservableOnSubscribe {

    public final long noteId;

    public RecordMigrationChecker(long noteId) {
        this.noteId = noteId;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        RecordCheckResult recordCheckResult;
        long id = noteId;
        // Keeps this lookup from interleaving with any other code that synchronizes on the same
        // class.
        synchronized (NoteFileDeleter.class) {
            recordCheckResult = new RecordCheckResult();
            recordCheckResult.needsConfirm = false;
            SupportSQLiteDatabase readableDatabase = DatabaseHolder.getInstance().getOpenHelper().getReadableDatabase();
            if (readableDatabase != null) {
                ArrayList arrayList = new ArrayList();
                try {
                    // The call order, first, third, second, fourth and then fifth source, sets the
                    // order of items in the list.
                    NoteFileDeleter.collectRecords(readableDatabase, id, NoteFileDeleter.FIRST_RECORD_SOURCE, arrayList);
                    NoteFileDeleter.collectRecords(readableDatabase, id, NoteFileDeleter.THIRD_RECORD_SOURCE, arrayList);
                    NoteFileDeleter.collectRecords(readableDatabase, id, NoteFileDeleter.SECOND_RECORD_SOURCE, arrayList);
                    NoteFileDeleter.collectRecords(readableDatabase, id, NoteFileDeleter.FOURTH_RECORD_SOURCE, arrayList);
                    NoteFileDeleter.collectRecords(readableDatabase, id, NoteFileDeleter.FIFTH_RECORD_SOURCE, arrayList);
                    // With no records found, records stays unset and needsConfirm stays false.
                    if (!arrayList.isEmpty()) {
                        // 视频文件丢失或存在音频记录时需要用户确认
                        boolean needsConfirm = false;
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            // The loop stops at the first item that needs confirmation. For [video
                            // whose file exists, audio], the video passes and the audio sets the
                            // flag. A video whose file is missing sets it too. Other item types
                            // never set it.
                            if (next instanceof VideoRecordItem) {
                                if (!new File(((VideoRecordItem) next).filePath).exists()) {
                                    needsConfirm = true;
                                }
                            } else if (next instanceof AudioRecordItem) {
                                needsConfirm = true;
                            }
                            if (needsConfirm) {
                                break;
                            }
                        }
                        recordCheckResult.needsConfirm = needsConfirm;
                        recordCheckResult.records = arrayList;
                    }
                } catch (Exception e) {
                    // The error is logged and swallowed. Records are assigned only after the loop,
                    // so a partly filled list is never attached to the result.
                    AppUtil.logErrorWithTag("RecordMigrationHelper", "tryGetRecordContent e=" + e.getMessage());
                }
            }
        }
        emitter.onNext(recordCheckResult);
    }

}
