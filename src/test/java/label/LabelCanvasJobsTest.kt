/*
 * Exercises LabelViewGroup, the label editor's canvas, through the content-view helpers that add
 * text, codes, shapes and lines to it. canvas() hosts the group in a bare Activity and sizes it
 * for a 40 x 30 mm label; each helper then adds an element for a ViewAttribute. The tests read
 * back the child view, the static attributeList and selectedAttribute, and the weak references the
 * group keeps. idle() drains 100 ms of main-looper time after each step so queued layout and
 * placement have run.
 */
package label

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.viewattribute.ViewAttribute
import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.label.view.BarcodeView
import com.pelrinia.printer.label.view.CustomLineView
import com.pelrinia.printer.label.view.CustomShapeView
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.contentview.CodeContentView
import com.pelrinia.printer.label.view.contentview.LineContentHelper
import com.pelrinia.printer.label.view.contentview.QrCodeContentView
import com.pelrinia.printer.label.view.contentview.ShapeContentView
import com.pelrinia.printer.label.view.contentview.TextContentHelper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The label editor's canvas and its element views, as the editor's content views drive them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LabelCanvasJobsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** A 40 x 30 mm label canvas on a screen. */
    private fun canvas(): LabelViewGroup {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        val group = LabelViewGroup(activity)
        root.addView(group, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // 40 x 30 mm becomes the 320 x 240 print area checked in the first test, 8 pixels per
        // millimetre.
        group.initLabelSize(40, 30, 0, true, true, 0, true)
        idle()
        return group
    }

    private fun element(viewType: Int, x: Float, y: Float) = ViewAttribute(viewType = viewType, xPosition = x, yPosition = y)

    @Test
    fun theCanvasShowsThePrintAreaOfTheLabelSize() {
        val group = canvas()
        val area = group.getViewByTag()!!
        assertEquals(320, area.width)
        assertEquals(240, area.height)
        // The group registers itself in a static weak reference, and the static attributeList
        // starts empty.
        assertSame(group, LabelViewGroup.groupRef!!.get())
        assertTrue(LabelViewGroup.attributeList.isEmpty())
    }

    @Test
    fun eachElementKindIsPlacedOnTheCanvasAndSelected() {
        val group = canvas()
        val text = ViewAttribute(viewType = 0, xPosition = 40f, yPosition = 16f, text = "Hello")
        // Adding an element selects it: selectedAttribute points at its attribute and textViewRef
        // at its view.
        TextContentHelper().addTextView(text)
        idle()
        val textView = group.findChildById(text.viewId) as TextView
        assertEquals("Hello", textView.text.toString())
        assertEquals(40f, textView.x)
        assertSame(text, LabelViewGroup.selectedAttribute)
        assertSame(textView, LabelViewGroup.textViewRef!!.get())

        // Each helper gets a ViewAttribute with its viewType and position; the viewId it holds
        // afterwards is used to find the child.
        val barcode = ViewAttribute(viewType = 3, xPosition = 10f, yPosition = 120f, text = "12345678", codeFormat = BarcodeFormat.CODE_128)
        CodeContentView.addCodeViewToGroup(CodeContentView(), barcode)
        val qr = ViewAttribute(viewType = 8, xPosition = 220f, yPosition = 10f, text = "label", codeFormat = BarcodeFormat.QR_CODE)
        QrCodeContentView().addImageView(qr)
        val shape = ViewAttribute(viewType = 6, xPosition = 200f, yPosition = 150f, shapeType = 2)
        ShapeContentView().addShapeView(shape)
        val line = element(7, 10f, 220f)
        LineContentHelper().addLineView(line)
        idle()

        assertTrue(group.findChildById(barcode.viewId) is BarcodeView)
        assertTrue(group.findChildById(qr.viewId) is ImageView)
        assertTrue(group.findChildById(shape.viewId) is CustomShapeView)
        assertTrue(group.findChildById(line.viewId) is CustomLineView)
        // attributeList holds one entry per added element; sorting makes the check independent of
        // the order of adding.
        assertEquals(listOf(0, 3, 6, 7, 8), LabelViewGroup.attributeList.map { it.viewType }.sorted())
        assertEquals(10f, group.findChildById(line.viewId)!!.x)
        // No width or height were given, so adding the barcode is what fills them into its
        // attribute.
        assertTrue(barcode.width > 0 && barcode.height > 0)
    }

    @Test
    fun editingTheSelectedLineChangesItsWidth() {
        val group = canvas()
        val line = element(7, 10f, 100f)
        val helper = LineContentHelper()
        helper.addLineView(line)
        idle()
        assertSame(line, LabelViewGroup.selectedAttribute)

        // updateLineWidth acts on the selected element, here the line just added.
        helper.updateLineWidth(1.5f)
        idle()
        assertEquals(1.5f, line.lineWidthMM)
        // The view's height follows lineWidthMM: at 1.5 mm it is 22 pixels.
        assertEquals(22, group.findChildById(line.viewId)!!.layoutParams.height)
    }

    @Test
    fun theBarcodeDrawsBarsForItsContent() {
        val group = canvas()
        val barcode = ViewAttribute(viewType = 3, xPosition = 0f, yPosition = 0f, text = "1234567", codeFormat = BarcodeFormat.EAN_8)
        CodeContentView.addCodeViewToGroup(CodeContentView(), barcode)
        idle()
        val view = group.findChildById(barcode.viewId) as View
        // The view is drawn into a bitmap of its own size, and row 2, near the top edge, is
        // scanned for pure black.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        var dark = 0
        for (x in 0 until bitmap.width) if (bitmap.getPixel(x, 2) == Color.BLACK) dark++
        assertTrue("bars drawn: $dark of ${bitmap.width}", dark > bitmap.width / 5)
        assertNotNull(LabelViewGroup.barcodeViewRef?.get())
    }
    @Test
    fun draggingAnElementMovesItOnTheLabel() {
        val group = canvas()
        val text = ViewAttribute(viewType = 0, xPosition = 40f, yPosition = 16f, text = "Drag")
        TextContentHelper().addTextView(text, true, false)
        idle()
        val view = group.findChildById(text.viewId)!!
        val t = SystemClock.uptimeMillis()
        // The touch points are in the view's own coordinates; only the 50 by 30 difference between
        // DOWN and MOVE matters.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        assertSame(text, LabelViewGroup.selectedAttribute)
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150f, 130f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 150f, 130f, 0))
        idle()
        // The move is divided by the group's scale: at scale 2, 50 screen pixels move the text 25
        // label units, from 40 to 65.
        assertEquals(40f + 50f / group.scaleX, text.xPosition, 0.01f)
        assertEquals(16f + 30f / group.scaleY, text.yPosition, 0.01f)
        assertEquals(view.x, text.xPosition, 0.01f)
        // Dragging moves the existing entry and adds none.
        assertEquals(1, LabelViewGroup.attributeList.size)
    }
}
