/*
 * Finishes three note actions after an RxJava stream emits, with kind choosing the branch and how
 * owner, data and the emitted value are cast. Kind 0 ends the loading state of a NoteListActivity
 * and opens the note held in data. Kind 1 takes the old-record lookup that NoteListItemAdapter
 * starts on a note click. It either opens the note directly or migrates the records first, asking
 * the user through a popup when some would be lost. Any other kind takes a save flag, clears the
 * unsaved mark on a NoteLayout when the save succeeded, and passes the flag on.
 */
package com.pelrinia.printer.diy.ui;

import com.pelrinia.printer.diy.bean.RecordMigrationHelper.GetRecordContentResult;
import com.pelrinia.printer.room.bean.NoteRoom;
import com.pelrinia.printer.diy.view.NoteLayout;
import com.pelrinia.printer.util.CommonPopupView;
import com.pelrinia.printer.util.PopupUtil;
import com.pelrinia.printer.util.save.ResultListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import popup.MigrationPopupListener;

public final class NoteActionConsumer implements Consumer {

    public final int kind;

    public final Object owner;

    public final Object data;

    public NoteActionConsumer(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void accept(Object record) {
        switch (kind) {
            case 0: {
                NoteListActivity activity = (NoteListActivity) owner;
                activity.showLoading(false);
                activity.openNote((NoteRoom) data);
                break;
            }
            case 1: {
                NoteListItemAdapter adapter = (NoteListItemAdapter) owner;
                NoteListActivity activity = adapter.activity;
                // The lookup ran on a background thread. If the activity has stopped before it
                // returns, the result is dropped entirely, including the call that hides loading.
                if (!activity.isStopped) {
                    activity.showLoading(false);
                    GetRecordContentResult result = (GetRecordContentResult) record;
                    List records = result.states;
                    NoteRoom room = (NoteRoom) data;
                    // Null states means the lookup found no old records, so the note opens as it
                    // is.
                    if (records != null) {
                        // 有失效的录音记录时先弹窗让用户确认
                        if (result.willLose) {
                            CommonPopupView view = new CommonPopupView(activity);
                            // The listener receives the adapter, the note and the lookup result,
                            // so it has everything it needs to act on the user's choice.
                            view.setICommonPopupView(new MigrationPopupListener(adapter, room, result));
                            PopupUtil.INSTANCE.showPopup(view, true);
                        } else {
                            NoteListActivity.migrateAndOpen(activity, room, result);
                        }
                    } else {
                        activity.openNote(room);
                    }
                }
                break;
            }
            default: {
                // The save result, as NodeSaver.save hands it on: a saved note is no longer unsaved.
                boolean saved = (Boolean) record;
                if (saved) {
                    ((NoteLayout) owner).setUnsaved(false);
                }
                // data is null for callers without a listener. When present, the listener gets the
                // flag whether it is true or false.
                if (data != null) {
                    ((ResultListener) data).onResult(saved);
                }
                break;
            }
        }
    }

}
