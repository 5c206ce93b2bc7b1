/*
 * Serves two roles selected by kind, as a window-insets listener and as an RxJava
 * ObservableOnSubscribe, each branch casting target to the object it expects. As an insets
 * listener, kind 1 pads the view for the system bars except at the bottom and turns the bottom bar
 * inset into the target view's ConstraintLayout bottom margin. Other kinds update
 * TemplateEditFragment's keyboard state and icons from the IME inset. As an observable source,
 * kind 0 emits the saved path of a cropped image, or an empty string, and other kinds delete
 * notes' files, database rows and resource folders. Insets are always returned unconsumed.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.R
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.room.bean.NoteRoom
import database.DatabaseHolder
import files.NoteFileDeleter
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import app.util.MiscUtils

class TaskDispatcher : ObservableOnSubscribe<Any>, OnApplyWindowInsetsListener {

    @JvmField
    val kind: Int
    @JvmField
    val target: Any

    constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            1 -> {
                val layout = target as View
                val other = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Bottom padding stays 0 because the bottom inset is applied as the target's
                // margin just below, which avoids counting it twice.
                v.setPadding(other.left, other.top, other.right, 0)
                val param = layout.layoutParams as ConstraintLayout.LayoutParams
                param.bottomMargin = other.bottom
                layout.layoutParams = param
            }
            else -> {
                val fragment = target as TemplateEditFragment
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                val otherInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                if (imeInsets.bottom > 0) {
                    // Remember the keyboard height the first time it shows
                    var height = fragment.mStates.keyboardHeight.get() as Int? ?: 0
                    if (height == 0) {
                        // The stored height excludes the bottom system bar. For example, an IME
                        // bottom of 900 with a bar bottom of 120 stores 780. A nonzero value is
                        // never recomputed.
                        height = imeInsets.bottom - otherInsets.bottom
                        fragment.mStates.keyboardHeight.set(height)
                    }
                    fragment.mStates.keyboardShown.set(true)
                    fragment.mStates.editIconRes.set(R.mipmap.font_img_default_icon)
                    fragment.mStates.keyboardIconRes.set(R.mipmap.input_img_selected_icon)
                } else {
                    fragment.mStates.editIconRes.set(R.mipmap.font_img_selected_icon)
                    fragment.mStates.keyboardIconRes.set(R.mipmap.input_img_default_icon)
                    // This branch runs on every insets pass where the IME bottom is 0, so
                    // onKeyboardHidden can be called more than once in a row.
                    fragment.onKeyboardHidden()
                }
            }
        }
        return insets
    }

    override fun subscribe(e: ObservableEmitter<Any>) {
        when (kind) {
            0 -> {
                val activity = target as CropImageActivity
                val croppedBitmap = activity.cropImageView.croppedImage
                if (croppedBitmap != null) {
                    // A null path from saveBitmapPng also becomes "", so subscribers see the same
                    // empty string for a missing crop and a failed save.
                    e.onNext(MiscUtils.saveBitmapPng(System.currentTimeMillis(), croppedBitmap) ?: "")
                } else {
                    e.onNext("")
                }
            }
            else -> {
                // Deletes the notes' files, their database rows and their resource folders
                val noteRooms = target as List<NoteRoom>
                for (note in noteRooms) {
                    NoteFileDeleter.delete(note.id)
                }
                DatabaseHolder.getInstance().noteDao().delete(noteRooms)
                var i = noteRooms.size - 1
                while (i >= 0) {
                    AppUtil.deleteFileRecursively(AppUtil.joinPath(MiscUtils.noteRootDir, "res", "Note", noteRooms[i].id.toString()))
                    i--
                }
            }
        }
    }
}
