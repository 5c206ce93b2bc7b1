package com.pelrinia.printer.diy.ui

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import app.util.MiscUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.element.GridElement
import com.pelrinia.printer.diy.view.element.QrcodeElement
import com.pelrinia.printer.diy.view.element.TextElement
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.util.PrinterConfig
import database.DatabaseHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import printer.PrinterTestSupport.connected
import printer.PrinterTestSupport.waitFor
import standin.StandInPrinter
import java.io.File
import kotlinx.coroutines.runBlocking

/** The DIY note editor, as the print main page opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp", instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiyEditorJobsTest {
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
    }

    private fun open(intent: Intent = Intent()): DiyActivity {
        if (MiscUtils.noteRootDir.isEmpty()) MiscUtils.noteRootDir = RuntimeEnvironment.getApplication().filesDir.absolutePath
        intent.setClass(RuntimeEnvironment.getApplication(), DiyActivity::class.java)
        val activity = Robolectric.buildActivity(DiyActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun DiyActivity.decor() = window.decorView as ViewGroup

    /** Text, a QR code from its popup and a grid from its panel. */
    private fun DiyActivity.makeNote() {
        mBinding.rbText.performClick()
        val text = mBinding.nlNote.getChildAt(0) as TextElement
        text.editText.setText("Milk, eggs")
        mBinding.rbQr.performClick()
        decor().findViewById<EditText>(R.id.qrcode_popup_et_inputarea).setText("https://example.org/list")
        decor().findViewById<Button>(R.id.qrcode_popup_btn_confirm).performClick()
        mBinding.rbGrid.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNoteWithTextQrAndGridIsSavedAndReopensWithItsElements() {
        val activity = open()
        assertTrue(!activity.mBinding.ivSave.isEnabled) // nothing to save yet
        activity.makeNote()
        val note = activity.mBinding.nlNote
        assertEquals(3, note.childCount)
        assertTrue(activity.mBinding.ivSave.isEnabled)

        activity.mBinding.ivSave.performClick()
        waitFor("the note saved") { !note.isUnsaved }
        val noteId = note.noteId
        val row = DatabaseHolder.getInstance().noteDao().getAll(note.docType).single()
        assertEquals(noteId, row.id)
        assertTrue(MiscUtils.getNoteJsonFile(noteId).isFile)
        assertTrue(File(MiscUtils.getNotePreviewPath(noteId)).length() > 0)

        val again = open(Intent().putExtra(DiyActivity.EXTRA_NOTE_ID, noteId))
        val reopened = again.mBinding.nlNote
        waitFor("the elements back") { reopened.childCount == 3 }
        assertEquals("Milk, eggs", (reopened.getChildAt(0) as TextElement).content)
        assertEquals("https://example.org/list", (reopened.getChildAt(1) as QrcodeElement).content)
        assertEquals(4, (reopened.getChildAt(2) as GridElement).rowNum)
        assertTrue(!reopened.isUnsaved)
    }

    @Test
    fun theGridPanelsDoneButtonDeselectsTheGridAndClosesThePanel() {
        val activity = open()
        activity.mBinding.rbGrid.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val layout = activity.mBinding.expandLayout
        assertTrue(layout.isExpanded)
        assertTrue(activity.mBinding.nlNote.selectedElement is GridElement)
        layout.findViewById<View>(R.id.addGridButton).performClick()
        assertTrue(!layout.isExpanded)
        assertEquals(null, activity.mBinding.nlNote.selectedElement)
    }

    @Test
    fun aNoteIsPrintedThroughThePrintPreview() {
        standIn = connected("D21").second
        PrinterConfig.model = "D21"
        PaperManager.resetPaper("D21")
        val activity = open()
        activity.makeNote()
        activity.mBinding.ivPrint.performClick()
        val preview = activity.printPreview
        waitFor("the preview shown") { preview.mBinding != null }
        // The pages the preview asks the editor for (refreshPaper once it is joined)
        preview.printVM.printBitmapListLD.value = runBlocking { preview.printBitmapAdapter.onCreatePrintBitmap(384, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        preview.mBinding!!.tvPrint.performClick()
        waitFor("a page printed") { standIn!!.pages.isNotEmpty() }
        val page = standIn!!.pages[0]
        assertEquals(384, page.width)
        var dark = 0
        for (y in 0 until page.height) for (x in 0 until page.width) if (Color.red(page.getPixel(x, y)) < 128) dark++
        assertTrue("the note's ink is printed", dark > 1000)
    }
}
