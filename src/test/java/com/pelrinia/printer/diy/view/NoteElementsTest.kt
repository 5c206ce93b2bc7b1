/*
 * Robolectric tests, with native graphics, of NoteLayout and the elements placed on it. Each test
 * adds elements at fixed margins and sizes and lays the note out at 576 by 1200. It then either
 * checks the bitmap from createPrintBitmap, by decoding it or by sampling pixels, or sends an
 * element's saved state through Gson JSON and checks the element that toElement rebuilds. setUp
 * builds a fresh activity and note for each test. It also sets the shared static
 * PrinterConfig.paperLevel and TextElement parent width before any element is made.
 */
package com.pelrinia.printer.diy.view

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.pelrinia.printer.diy.view.element.GridElement
import com.pelrinia.printer.diy.view.element.QrcodeElement
import com.pelrinia.printer.diy.view.element.TextElement
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.save.GridState
import com.pelrinia.printer.util.save.QrcodeState
import com.pelrinia.printer.util.save.TextState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The note canvas with its elements: what is drawn for print, and what a saved state gives back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NoteElementsTest {
    /**
     * Set by setUp before each test; since it is lateinit, reading it before then throws.
     */
    private lateinit var note: NoteLayout

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        note = NoteLayout(activity, null)
        activity.setContentView(note, FrameLayout.LayoutParams(576, 1200))
        // These are static settings shared across tests, so they are set before elements are
        // created. The 576 matches the width passed to the layout params and to layOut.
        PrinterConfig.paperLevel = 72
        TextElement.setParentWidth(576)
    }

    /**
     * Measures with exact specs equal to the content view's size and then lays out, so element
     * bounds are fixed without waiting for a real layout pass. Each test calls it after adding
     * elements and before drawing.
     */
    private fun layOut() {
        note.measure(View.MeasureSpec.makeMeasureSpec(576, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        note.layout(0, 0, 576, 1200)
    }

    /**
     * Gives frame params whose margins fix the element's place on the note. For example, place(40,
     * 20, 300, 300) puts a 300 by 300 element with its top-left corner at (40, 20).
     */
    private fun place(left: Int, top: Int, w: Int, h: Int) =
        FrameLayout.LayoutParams(w, h).apply { leftMargin = left; topMargin = top }

    @Test
    fun aQrCodeElementPrintsAReadableCodeOfItsContent() {
        val qr = QrcodeElement(note.context).apply { content = "https://example.org/note"; layoutParams = place(40, 20, 300, 300) }
        note.addElement(qr)
        // The element is selected before printing, so the decode below also checks that the
        // selection frame does not spoil the printed code.
        note.setSelectedElement(qr)
        layOut()

        val bitmap = note.createPrintBitmap(576)
        assertEquals(576, bitmap.width)
        // 320 is the QR element's top margin of 20 plus its height of 300. The print is therefore
        // cut at the element's lower edge, not at the note's 1200.
        assertEquals(320, bitmap.height) // down to the code's bottom edge
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // HybridBinarizer thresholds the ARGB pixels copied above. QRCodeReader.decode throws if
        // it finds no code, which fails the test.
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals("https://example.org/note", read.text)
        assertTrue(qr.isSelected) // the selection frame is left out of the print only
    }

    @Test
    fun aGridPrintsItsRowsAndColumnsAndItsStateMakesTheSameGrid() {
        val grid = GridElement(note.context).apply {
            rowNum = 2; colNum = 3; lineType = 0; borderType = 1; lineColor = Color.BLACK
            layoutParams = place(0, 0, 300, 200)
        }
        note.addElement(grid)
        layOut()
        val bitmap = note.createPrintBitmap(576)
        // A pixel counts as dark when its red channel is under 128, which separates black lines
        // from the white background.
        fun dark(x: Int, y: Int) = Color.red(bitmap.getPixel(x, y)) < 128
        // A 300 by 200 grid with 3 columns and 2 rows puts its inner column lines at x = 100 and
        // 200 and its inner row line at y = 100. Each sample lies on one line, away from where
        // lines cross.
        assertTrue(dark(100, 50) && dark(200, 150)) // the two inner column lines
        assertTrue(dark(50, 100)) // the inner row line
        assertTrue(!dark(50, 50) && !dark(150, 150)) // inside the cells

        // Serialising to JSON and back checks that the state survives Gson, not only that the
        // in-memory object holds the values.
        val state = Gson().run { fromJson(toJson(GridState(grid)), GridState::class.java) }
        val again = state.toElement(note)
        assertEquals(listOf(2, 3, 0, 1), listOf(again.rowNum, again.colNum, again.lineType, again.borderType))
        // A width of 300 shows the layout params are restored along with the grid settings.
        assertEquals(300, again.layoutParams.width)
    }

    @Test
    fun savedTextAndQrStatesReopenAsTheSameElementsInTheirPlaces() {
        val text = TextElement(note.context, true).apply { layoutParams = place(10, 330, 500, FrameLayout.LayoutParams.WRAP_CONTENT) }
        note.addElement(text)
        text.setContent("Milk, eggs")
        text.setBold(true)
        text.setTextSize(30)
        val qr = QrcodeElement(note.context).apply { content = "list"; layoutParams = place(40, 20, 300, 300) }
        note.addElement(qr)
        layOut()
        // The note reports unsaved changes after these additions and edits, with no save done.
        assertTrue(note.isUnsaved)

        val gson = Gson()
        val textAgain = gson.fromJson(gson.toJson(TextState(text)), TextState::class.java).toElement(note)
        val qrAgain = gson.fromJson(gson.toJson(QrcodeState(qr)), QrcodeState::class.java).toElement(note)
        assertEquals("Milk, eggs", textAgain.content)
        assertEquals(30, textAgain.textSize)
        // Bold comes back as the fake-bold flag on the edit text's paint.
        assertTrue(textAgain.editText.paint.isFakeBoldText)
        assertEquals(330, (textAgain.layoutParams as FrameLayout.LayoutParams).topMargin)
        assertEquals("list", qrAgain.content)
        assertEquals(40, (qrAgain.layoutParams as FrameLayout.LayoutParams).leftMargin)
    }
}
