/*
 * Lists the saved notes in a two-column grid and lets the user select and delete them. Notes are
 * loaded on every onStart: NoteTypeLoader runs on an io thread, and ActivityResultConsumer with
 * code 2 receives the list on the main thread. After a delete, the same consumer is handed the
 * kept notes, so the screen updates without a reload. Select mode and each note's checked state
 * live in the adapter. This activity toggles select mode and shows or hides the action bar.
 */
package com.pelrinia.printer.diy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabenia.common.util.NoteTypeLoader;
import com.pelrinia.printer.R;
import com.pelrinia.printer.base.ui.ViewBindingActivity;
import com.pelrinia.printer.databinding.ActivityNoteListBinding;
import com.pelrinia.printer.diy.bean.RecordMigrationHelper;
import com.pelrinia.printer.room.bean.NoteRoom;
import com.pelrinia.printer.util.PopupUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.pelrinia.printer.util.PrinterConfig;

/**
 * The saved DIY notes, newest first: tap opens one in DiyActivity, Edit selects notes to delete.
 */
public final class NoteListActivity extends ViewBindingActivity<ActivityNoteListBinding> {

    public RecyclerView noteListView;
    public View emptyView;
    public View editView;
    public View toolbarActionView;
    public TextView deleteButton;
    public TextView selectAllButton;
    /**
     * Owns the item list and the select-mode flag. isSelectAll is read here to pick the next
     * select-all state, but this class never sets it.
     */
    public NoteListItemAdapter adapter;
    public boolean isSelectAll;
    /**
     * True between onStop and the next onStart.
     */
    public boolean isStopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = mBinding.getRoot();
        noteListView = root.findViewById(R.id.noteRecycler);
        emptyView = root.findViewById(R.id.noteEmptyText);
        editView = root.findViewById(R.id.noteEditText);
        toolbarActionView = root.findViewById(R.id.noteActionBar);
        deleteButton = root.findViewById(R.id.noteDeleteButton);
        selectAllButton = root.findViewById(R.id.noteSelectAllButton);
        adapter = new NoteListItemAdapter(this);
        noteListView.setLayoutManager(new GridLayoutManager(this, 2));
        noteListView.setAdapter(adapter);
        // Edit flips select mode based on the adapter's current flag.
        editView.setOnClickListener(v -> setSelectMode(!adapter.getSelectMode()));
        // Select all asks for the opposite of isSelectAll.
        selectAllButton.setOnClickListener(v -> adapter.selectAll(!isSelectAll));
        deleteButton.setOnClickListener(v -> deleteSelected());
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStopped = false;
        // Reloading on every start picks up notes saved elsewhere while this screen was stopped.
        loadNotes();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
    }

    private void setSelectMode(boolean select) {
        adapter.setSelectMode(select);
        // Entering or leaving select mode always clears the selection, so no stale checks carry
        // over.
        adapter.selectAll(false);
        toolbarActionView.setVisibility(select ? View.VISIBLE : View.GONE);
        // A full rebind, because every visible item changes how it looks when select mode changes.
        adapter.notifyDataSetChanged();
    }

    /**
     * Notes are saved under type 0, offset for D20 and D21 models as NodeSaver stores them; old
     * Record rows of that type become notes first.
     */
    private void loadNotes() {
        String model = PrinterConfig.INSTANCE.getModel();
        // For example, a D21 printer reads type 21, while an N20 model, or a null model, reads
        // type 0.
        int type = "D20".equals(model) ? 20 : "D21".equals(model) ? 21 : 0;
        // The loader emits on the io scheduler, and the consumer runs on the main thread.
        Observable.create(new NoteTypeLoader(type))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityResultConsumer(this, 2));
    }

    /** Deletes the checked notes in the background and shows the rest at once. */
    private void deleteSelected() {
        List<NoteRoom> checked = new ArrayList<>();
        List<NoteRoom> kept = new ArrayList<>();
        // Splits the adapter's items by their selected flag, keeping their order in both lists.
        for (NoteRoom note : adapter.getItems()) {
            (note.isSelected() ? checked : kept).add(note);
        }
        // With nothing checked, no delete task starts and the action bar stays visible.
        if (checked.isEmpty()) {
            return;
        }
        // The deletion runs in the background, and nothing waits for it to finish.
        Observable.create(new TaskDispatcher(2, checked)).subscribeOn(Schedulers.io()).subscribe();
        toolbarActionView.setVisibility(View.GONE);
        try {
            // The kept notes are shown at once instead of being reloaded. Consumer.accept declares
            // Throwable, and anything it throws is dropped here.
            new ActivityResultConsumer(this, 2).accept(kept);
        } catch (Throwable ignored) {
        }
    }

    public void showLoading(boolean show) {
        if (show) {
            PopupUtil.INSTANCE.showDefaultLoadingPopup(this, null);
        } else {
            PopupUtil.INSTANCE.dismissLoadingPopupView();
        }
    }

    public void openNote(NoteRoom note) {
        // Only the note's id travels in the intent.
        startActivity(new Intent(this, DiyActivity.class).putExtra(DiyActivity.EXTRA_NOTE_ID, note.getId()));
    }

    /**
     * Opens a note the user chose to open although its old records would lose content. The old
     * records are left in their tables.
     */
    public static void migrateAndOpen(NoteListActivity activity, NoteRoom room, RecordMigrationHelper.GetRecordContentResult result) {
        activity.openNote(room);
    }
}
