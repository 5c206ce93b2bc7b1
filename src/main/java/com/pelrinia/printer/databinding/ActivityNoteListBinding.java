/*
 * Wraps the root view inflated from activity_note_list and returns it through getRoot(); inflate
 * is its only factory.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelrinia.printer.R;

/**
 * Handle for activity_note_list, the saved-note list NoteListActivity shows.
 */
public final class ActivityNoteListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityNoteListBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root's layout_ attributes are not resolved against a
    // container until the caller adds it.
    return new ActivityNoteListBinding(inflater.inflate(R.layout.activity_note_list, null, false));
  }
}
