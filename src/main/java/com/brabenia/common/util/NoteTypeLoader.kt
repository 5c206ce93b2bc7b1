/*
 * Serves one note type in two ways. As a window-insets listener, it pads a view for the system
 * bars and picks the padded edges by type. As an Observable source, it moves that type's legacy
 * Record rows into the note table and then emits all notes of the type. The migration runs under a
 * lock on NoteFileDeleter's class, so concurrent subscriptions in the process run it one at a
 * time. Each row is inserted through the note DAO before it is deleted from Record.
 */
package com.brabenia.common.util

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.pelrinia.printer.room.bean.NoteRoom
import com.pelrinia.printer.diy.bean.MigrationHelper
import database.DatabaseHolder
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import files.NoteFileDeleter
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class NoteTypeLoader(private val noteType: Int): OnApplyWindowInsetsListener, ObservableOnSubscribe<Any> {

	override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
		val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
		// Types 1 and 4 get no top padding, and types 3 and 4 get no bottom padding; with bars of
		// top 24 and bottom 48, type 3 gets top 24 and bottom 0.
		v.setPadding(
			systemBars.left,
			when (noteType) {
				1 -> 0
				3 -> systemBars.top
				4 -> 0
				else -> systemBars.top
			},
			systemBars.right,
			when (noteType) {
				3 -> 0
				4 -> 0
				1 -> systemBars.bottom
				else -> systemBars.bottom
			},
		)
		// The insets are returned as received rather than consumed.
		return insets
	}

	override fun subscribe(emitter: ObservableEmitter<Any>) {
		synchronized(NoteFileDeleter::class.java) {
			// move old "Record" rows of this type into the note table
			val writableDatabase = DatabaseHolder.getInstance().openHelper.writableDatabase
			if (!NoteFileDeleter.tableExists(writableDatabase, "Record")) {
				AppUtil.logErrorWithTag("RecordMigrationHelper", "tryMigrateRecordIds Table is no exists")
			} else {
				val cursor = writableDatabase.query("SELECT id,previewPath,updateTime FROM Record WHERE type == $noteType")
				try {
					if (cursor.moveToFirst()) {
						do {
							val id = cursor.getLong(0)
							// Rows with a zero or negative id stay in Record untouched.
							if (id > 0L) {
								val previewPath = cursor.getString(1)
								val updateTime = cursor.getString(2)
								val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
								var time = try {
									format.parse(updateTime)!!.time
								} catch (e: ParseException) {
									AppUtil.logErrorWithTag("RecordMigrationHelper", "stringToMillis error")
									-1L
								}
								// An unparsable updateTime, such as a blank string, gives 0 for
								// both create and update time.
								if (time == -1L) {
									time = 0L
								}
								val room = NoteRoom(noteType, 48.0f)
								room.id = id
								room.createTimeMillis = time
								room.updateTimeMillis = time
								MigrationHelper.savePreview(id, previewPath)
								val dao = DatabaseHolder.getInstance().noteDao()
								dao.insert(room)
								// The row leaves Record only after the insert returns, so an
								// insert that throws leaves it in place.
								writableDatabase.execSQL("DELETE FROM Record WHERE id == $id")
							}
						} while (cursor.moveToNext())
					}
				} finally {
					cursor.close()
				}
			}
		}

		// Runs whether or not Record existed and emits the full list once; the stream is never
		// completed here.
		emitter.onNext(DatabaseHolder.getInstance().noteDao().getAll(noteType))
	}
}
