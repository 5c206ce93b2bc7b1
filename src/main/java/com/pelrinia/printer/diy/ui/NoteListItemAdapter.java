/*
 * Adapter for the note list that calls back into its NoteListActivity for both clicks and
 * selection changes. A click opens the note at once when its JSON file exists. Otherwise it shows
 * loading and runs RecordMigrationHelper.tryGetRecordContent on the io scheduler, passing the
 * result on the main thread to NoteActionConsumer kind 1. Selection changes restyle the activity's
 * delete and select-all buttons and copy the select-all flag onto the activity.
 */
package com.pelrinia.printer.diy.ui;

import com.pelrinia.printer.R;
import android.util.Log;

import com.pelrinia.printer.diy.bean.RecordMigrationHelper;
import com.pelrinia.printer.room.bean.NoteRoom;
import com.pelrinia.printer.diy.adapter.NoteListAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import app.util.MiscUtils;

// NoteListActivity 的笔记列表适配器：点击时若笔记文件不存在，先在后台检查旧的录音记录再打开；
// 选中数量变化时刷新删除与全选按钮
public final class NoteListItemAdapter extends NoteListAdapter {

    public final NoteListActivity activity;

    public NoteListItemAdapter(NoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoteClick(NoteRoom noteRoom) {
        // A null note is only logged, and nothing opens.
        if (noteRoom == null) {
            {
                Log.e("MyAppLog_NoteListActivity", "onItemClick noteDao is null");
            }
            return;
        }
        long noteId = noteRoom.getId();
        File recordFile = MiscUtils.Companion.getNoteJsonFile(noteId);
        if (!recordFile.exists()) {
            activity.showLoading(true);
            // fromCallable runs the lookup on subscription. subscribeOn(io) keeps the database and
            // file work off the main thread, and observeOn(main) lets the consumer touch views.
            // The consumer is attached through doOnNext, and subscribe is called with no
            // callbacks.
            Observable.fromCallable(() -> RecordMigrationHelper.tryGetRecordContent(noteId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new NoteActionConsumer(1, this, noteRoom)).subscribe();
        } else {
            activity.openNote(noteRoom);
        }
    }

    @Override
    public final void onSelectionChanged(int count, boolean selectAll) {
        // With a count of 3, the button shows delete_count formatted with 3 and is enabled. A
        // count of 0 restores the plain delete text, the disabled background and the disabled
        // state.
        if (count > 0) {
            activity.deleteButton.setText(activity.getResources().getString(R.string.delete_count, count));
            activity.deleteButton.setBackgroundResource(R.drawable.bg_delete_enabled);
            activity.deleteButton.setEnabled(true);
        } else {
            activity.deleteButton.setText(R.string.delete);
            activity.deleteButton.setBackgroundResource(R.drawable.bg_delete_disabled);
            activity.deleteButton.setEnabled(false);
        }
        // Mirrors the adapter's select-all state on the activity.
        activity.isSelectAll = selectAll;
        if (selectAll) {
            activity.selectAllButton.setText(activity.getString(R.string.cancel_select_all));
            activity.selectAllButton.setBackgroundResource(R.drawable.bg_select_all_active);
            // -1 is the color int 0xFFFFFFFF, giving white text on the active background.
            activity.selectAllButton.setTextColor(-1);
        } else {
            activity.selectAllButton.setBackgroundResource(R.drawable.bg_select_all_normal);
            activity.selectAllButton.setText(activity.getString(R.string.select_all));
            activity.selectAllButton.setTextColor(activity.getColor(R.color.select_all_text));
        }
    }

}
