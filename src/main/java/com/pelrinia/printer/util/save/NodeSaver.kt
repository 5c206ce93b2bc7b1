/*
 * Saves and reopens notes off the main thread. save makes sure a NoteRoom row exists, turns each
 * child element into a State, and draws the layout into a preview bitmap. It then writes the
 * preview and note.json, and reports on the main thread whether everything succeeded. load reads
 * note.json on an io thread and turns each State back into an element on the main thread. Each
 * element is then added through AddElementConsumer.
 */
package com.pelrinia.printer.util.save

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.gson.Gson
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.room.bean.NoteRoom
import com.pelrinia.printer.room.dao.NoteDao
import com.pelrinia.printer.diy.view.NoteLayout
import com.pelrinia.printer.diy.view.element.Element
import com.pelrinia.printer.diy.view.element.GridElement
import com.pelrinia.printer.diy.view.element.ImageElement
import com.pelrinia.printer.diy.view.element.QrcodeElement
import com.pelrinia.printer.diy.view.element.StickerElement
import com.pelrinia.printer.diy.view.element.TextElement
import com.pelrinia.printer.util.PrinterConfig
import database.DatabaseHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import app.util.MiscUtils
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException

class NodeSaver {

    @SuppressLint("CheckResult")
    fun save(layout: NoteLayout, type: Int, listener: ResultListener?) {
        Observable.create { emitter: ObservableEmitter<Boolean> ->
            val model = PrinterConfig.model
            var noteType = type
            // The stored type carries the printer model. For example, type 1 on a D20 is stored as
            // 21, and on a D21 as 22. Other models keep the plain type.
            if ("D20" == model) {
                noteType += 20
            } else if ("D21" == model) {
                noteType += 21
            }

            var noteId = layout.getNoteId()

            val noteDao: NoteDao? = DatabaseHolder.getInstance().noteDao()

            if (noteDao != null) {
                // If no row matches this id and type, a new row is inserted and its returned id
                // replaces noteId. Every path and the layout's docId below then use the new id.
                val noteRoom = noteDao.get(noteId, noteType)
                if (noteRoom == null) {
                    noteId = noteDao.insert(NoteRoom(noteType, layout.getWidthMm()))
                } else {
                    noteDao.updateTimemillis(noteId, System.currentTimeMillis())
                }
            }

            layout.docId = noteId
            layout.docType = noteType

            val dirPath = AppUtil.joinPath(
                MiscUtils.noteRootDir,
                "res",
                "Note",
                noteId.toString()
            )
            File(dirPath).mkdirs()
            val states = ArrayList<State<*>?>()
            var success = true
            // Text (0 and 6), grid, image, QR code and sticker elements become states, and any
            // other type is left out of the note. Only image and sticker states copy files, so
            // only they can set success to false.
            for (i in 0 until layout.getChildCount()) {
                val element = layout.getChildAt(i) as Element
                val state: State<*>? = when (element.type) {
                    0, 6 -> TextState(element as TextElement)
                    1 -> GridState(element as GridElement)
                    2 -> {
                        val imageState = ImageState(noteId, element as ImageElement)
                        success = imageState.isSaveSuccess
                        imageState
                    }
                    5 -> QrcodeState(element as QrcodeElement)
                    4 -> {
                        val stickerState = StickerState(noteId, element as StickerElement)
                        success = stickerState.isSaveSuccess
                        stickerState
                    }

                    else -> null
                }

                if (state != null) {
                    states.add(state)
                }

                // Stops collecting. The states gathered so far are still written below, and the
                // save is reported failed.
                if (!success) {
                    break
                }
            }
            val height = layout.getContentHeight()
            val width = layout.getWidth()
            var bitmap: Bitmap? = null
            // The layout is drawn at its content height on a white background. If the width or
            // height is zero, Bitmap.createBitmap would reject it, so a 1×1 bitmap is used
            // instead.
            if (width != 0 && height != 0) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                val canvas = Canvas((bitmap))
                canvas.drawColor(Color.WHITE)
                layout.draw(canvas)
            } else {
                // 宽或高为零时，用占位bitmap
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }

            // This is true only when the preview and the JSON were both written and every image
            // and sticker file was saved.
            emitter.onNext(save(noteId, layout.getWidthMm(), states, bitmap) && success)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext({ b: Boolean ->
                if (b) {
                    layout.isUnsaved = false
                    //保存完成后，未保存标记设为false
                }
                if (listener != null) {
                    listener.onResult(b)
                }
            })
            .subscribe()
    }

    /** Reopens a saved note: its elements are made from note.json and added to the layout. */
    @SuppressLint("CheckResult")
    fun load(layout: NoteLayout, noteId: Long) {
        // Set before loading so that ImageState.toElement builds its file paths for this note.
        layout.noteId = noteId
        Observable.create { emitter: ObservableEmitter<State<*>> ->
            val file = MiscUtils.getNoteJsonFile(noteId)
            // A missing file emits nothing, and entries that are not State objects are skipped. In
            // both cases the stream still completes.
            if (file.exists()) Note.fromJson(file.readText()).states?.forEach { if (it is State<*>) emitter.onNext(it) }
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toElement(layout) as Any }
            .doOnComplete { layout.isUnsaved = false }
            .subscribe(AddElementConsumer(layout))
    }

    /**
     * Saves with a fixed width of 48 mm and writes no preview. The result is not returned.
     */
    fun save(noteId: Long, states: List<State<*>>?) {
        save(noteId, 48f, states, null)
    }

    /** Whether the preview and the note's JSON were both written. */
    private fun save(noteId: Long, widthMm: Float, states: List<State<*>?>?, bitmap: Bitmap?): Boolean {
        val note = Note(widthMm, states)
        val json = Gson().toJson(note)

        // A failed preview write stops the save before the JSON is written.
        if (bitmap != null) {
            val previewPath = MiscUtils.getNotePreviewPath(noteId)
            try {
                FileOutputStream(previewPath).use { fos ->
                    bitmap.compress(
                        Bitmap.CompressFormat.WEBP,
                        75,
                        fos
                    )
                }
            } catch (e: Exception) {
                return false
            }
        }

        val jsonFile = MiscUtils.getNoteJsonFile(noteId)
        // Creates the note folder in case it is missing, because the FileWriter needs it to exist.
        jsonFile.getParentFile().mkdirs()
        try {
            FileWriter(jsonFile).use { fw ->
                fw.write(json)
                fw.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        return true
    }
}
