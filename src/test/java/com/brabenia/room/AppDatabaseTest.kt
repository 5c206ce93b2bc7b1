/*
 * Robolectric tests of the note, print details, doc file, view attribute and scan file DAOs. DAO
 * calls go through onIo, which runs each block on one background thread with the database as
 * receiver and blocks until it ends. Each test is bracketed by DatabaseHolder.init and a close
 * that also clears AppDatabase.INSTANCE. The doc, template and scan builders make the rows the
 * tests insert.
 */
package com.brabenia.room

import android.app.Application
import com.pelrinia.printer.label.bean.ViewAttribute
import com.pelrinia.printer.room.bean.DocFileRoom
import com.pelrinia.printer.room.bean.NoteRoom
import com.pelrinia.printer.room.bean.ScanFileRoom
import com.pelrinia.printer.room.bean.ViewAttributeRoom
import database.DatabaseHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/**
 * Each DAO job as its callers run it: through DatabaseHolder, mostly on an io thread as the Rx
 * callers do.
 */
@RunWith(RobolectricTestRunner::class)

class AppDatabaseTest {
    /**
     * One thread, so blocks run one at a time in submit order, never on the test thread.
     */
    private val io = Executors.newSingleThreadExecutor()

    /**
     * get waits for the result; an exception in the block reaches the test wrapped in
     * ExecutionException.
     */
    private fun <T> onIo(block: AppDatabase.() -> T): T = io.submit<T> { DatabaseHolder.getInstance().block() }.get()

    @Before
    fun open() = DatabaseHolder.init(RuntimeEnvironment.getApplication())

    @After
    fun close() {
        // Closing comes before clearing INSTANCE, the order notesSurviveReopening also uses;
        // shutdown lets this test's io thread end.
        DatabaseHolder.getInstance().close()
        AppDatabase.INSTANCE = null
        io.shutdown()
    }

    /** NodeSaver's step: no row for (id, type) gives a new row and id, else the update time is set. */
    private fun save(noteId: Long, type: Int, now: Long): Long = onIo {
        // insert returns the new row's id; an existing row keeps noteId and only its time changes,
        // and now is not used on insert. E.g. save(0, 21, 1000) inserts, then save(id, 21, 2000)
        // only sets the time to 2000.
        if (noteDao().get(noteId, type) == null) noteDao().insert(NoteRoom(type, 48f))
        else noteId.also { noteDao().updateTimemillis(it, now) }
    }

    @Test
    fun noteSaveInsertsOnceThenUpdatesTheTime() {
        val id = save(0, 21, 1000)
        assertEquals(id, save(id, 21, 2000))
        // A single row with time 2000 shows the second save did not insert again.
        assertEquals(listOf(id to 2000L), onIo { noteDao().getAll(21) }.map { it.id to it.updateTimeMillis })
    }

    @Test
    fun noteGetMatchesIdAndType() {
        val id = onIo { noteDao().insert(NoteRoom(NoteRoom.TYPE_DRAFT, 48f)) }
        // get matches on type as well as id: the draft's id under the history type gives null.
        assertNull(onIo { noteDao().get(id, NoteRoom.TYPE_HISTORY) })
        assertNotNull(onIo { noteDao().get(id, NoteRoom.TYPE_DRAFT) })
    }

    @Test
    fun noteListIsByTypeNewestFirstAndDeletes() {
        val old = NoteRoom(1, 48f).apply { updateTimeMillis = 100 }
        val new = NoteRoom(1, 48f).apply { updateTimeMillis = 200 }
        onIo { noteDao().insert(old); noteDao().insert(new); noteDao().insert(NoteRoom(2, 48f)) }
        val list = onIo { noteDao().getAll(1) }
        // Newest first by updateTimeMillis, 200 before 100; the type 2 row is not listed.
        assertEquals(listOf(200L, 100L), list.map { it.updateTimeMillis })
        // TaskDispatcher deletes the notes the list handed out
        onIo { noteDao().delete(list) }
        // delete removes only the rows passed, so type 2 keeps its one row.
        assertEquals(0, onIo { noteDao().getAll(1) }.size)
        assertEquals(1, onIo { noteDao().getAll(2) }.size)
    }

    @Test
    fun notesSurviveReopening() {
        val id = onIo { noteDao().insert(NoteRoom(1, 48f)) }
        // Close and reopen the same way close and open do; the row still being found shows notes
        // outlive the closed instance.
        DatabaseHolder.getInstance().close()
        AppDatabase.INSTANCE = null
        DatabaseHolder.init(RuntimeEnvironment.getApplication())
        assertNotNull(onIo { noteDao().get(id, 1) })
    }

    @Test
    fun printDetailsDeleteByMacKeepsOtherPrinters() {
        onIo {
            // Rows go in by raw SQL on the open helper, with the mac bound as an argument.
            val db = openHelper.writableDatabase
            for (mac in listOf("AA:01", "AA:02")) {
                db.execSQL("INSERT INTO PrintDetailsRoom (nickName, name, mac, sn, firmwareVersion) VALUES ('', 'N20', ?, '', '')", arrayOf(mac))
            }
        }
        // the device list's clear click runs this on the main thread
        DatabaseHolder.getInstance().printDetailsDao().deleteByMacPrintDetails("AA:01")
        // Reads every mac left, row by row until moveToNext fails; use closes the cursor.
        val left = onIo { query("SELECT mac FROM PrintDetailsRoom", null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() } }
        assertEquals(listOf("AA:02"), left)
    }

    private fun doc(type: Int, name: String) = DocFileRoom().apply { this.type = type; this.name = name; uri = "content://$name" }

    @Test
    fun docFilesInsertListAndDelete() {
        onIo { docFileDao().insertDocFile(doc(1, "a.pdf")); docFileDao().insertDocFile(doc(1, "b.pdf")); docFileDao().insertDocFile(doc(2, "c.docx")) }
        // Type 1 lists b.pdf before a.pdf, the reverse of insert order; c.docx of type 2 is left
        // out.
        assertEquals(listOf("b.pdf", "a.pdf"), onIo { docFileDao().getDocFiles(1) }.map { it.name })
        // the list deletes a record rebuilt from its item (no id): by type and name
        onIo { docFileDao().deleteDocFile(1, "b.pdf") }
        assertEquals(listOf("a.pdf"), onIo { docFileDao().getDocFiles(1) }.map { it.name })
        // saving a file again first drops the old record of that name
        onIo { docFileDao().deleteByName("c.docx") }
        assertEquals(0, onIo { docFileDao().getDocFiles(2) }.size)
    }

    private fun template(name: String) = ViewAttributeRoom().apply {
        saveName = name
        createTime = "t-$name"
        // One attribute, so single() below reads it back; its text and x position show the list
        // survives being stored and loaded.
        list = listOf(ViewAttribute(text = "hello", xPosition = 3f, yPosition = 4f))
    }

    @Test
    fun viewAttributesSaveFindRenameAndDelete() {
        onIo { viewAttributeDao().insert(template("first")); viewAttributeDao().insert(template("second")) }
        val first = onIo { viewAttributeDao().findByName("first") }!!
        assertEquals("hello", first.list.single().text)
        assertEquals(3f, first.list.single().xPosition)
        assertEquals(first.id, onIo { viewAttributeDao().findByCreateTime("t-first") }!!.id)
        onIo { viewAttributeDao().updateNameById(first.id, "renamed") }
        assertEquals("renamed", onIo { viewAttributeDao().getViewAttributeRoomById(first.id) }!!.saveName)
        first.paperType = 2
        // first was read before the rename, so its saveName is set again; update writes the whole
        // row and would otherwise put first back.
        first.saveName = "renamed"
        onIo { viewAttributeDao().update(first) }
        assertEquals(2, onIo { viewAttributeDao().findByName("renamed") }!!.paperType)
        assertEquals(listOf("second", "renamed"), onIo { viewAttributeDao().getAllViewAttributeRooms() }.map { it.saveName })
        onIo { viewAttributeDao().delete(first) }
        val second = onIo { viewAttributeDao().findByName("second") }!!
        onIo { viewAttributeDao().deleteById(second.id) }
        assertEquals(0, onIo { viewAttributeDao().getAllViewAttributeRooms() }.size)
    }

    @Test
    fun viewAttributeUpsertInsertsNewAndUpdatesExisting() {
        val id = onIo { viewAttributeDao().upsert(template("a")) }
        val again = template("b").apply { this.id = id }
        // An upsert carrying the existing id updates that row instead of adding one: one row, same
        // id, name b.
        onIo { viewAttributeDao().upsert(again) }
        val all = onIo { viewAttributeDao().getAllViewAttributeRooms() }
        assertEquals(listOf(id to "b"), all.map { it.id to it.saveName })
    }

    private fun scan(name: String, time: Long) = ScanFileRoom().apply { model = "N20"; fileName = name; createTimeMillis = time }

    @Test
    fun scanFilesSaveFindUpdateAndDelete() {
        val id = onIo { scanFileDao().insert(scan("one.jpg", 1)) }
        onIo { scanFileDao().insert(scan("two.jpg", 2)); scanFileDao().insert(scan("other.jpg", 3).apply { model = "D80" }) }
        // two.jpg, inserted later with time 2, comes before one.jpg; the D80 scan is left out.
        assertEquals(listOf("two.jpg", "one.jpg"), onIo { scanFileDao().getScanFilesByType("N20") }.map { it.fileName })
        assertEquals(2, onIo { scanFileDao().getScanFilesByTypes("N20") }.size)
        val one = onIo { scanFileDao().getBeanById(id) }!!
        one.brightness = 40
        onIo { scanFileDao().update(one) }
        // A brightness changed and saved by update is read back through the file name.
        assertEquals(40, onIo { scanFileDao().getBeanByFileName("one.jpg") }!!.brightness)
        onIo { scanFileDao().deleteByName("two.jpg"); scanFileDao().delete(one) }
        assertEquals(0, onIo { scanFileDao().getScanFilesByType("N20") }.size)
        // deleteByName and delete(one) empty the N20 list, and the id no longer resolves.
        assertNull(onIo { scanFileDao().getBeanById(id) })
    }
}
