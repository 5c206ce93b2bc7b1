/*
 * Drives the label editor as a user would, under Robolectric. openEditor starts the main screen
 * with the printer model set and the server client pointed at StandInServer, follows its add
 * button into LabelActivity and keeps the controller so tearDown can destroy it. The helpers press
 * banner entries and operate-bar items through the adapters' listeners, type into popups found
 * anywhere in the decor view tree, and pick values in wheel and picker dialogs. Checks read the
 * static attribute list of LabelViewGroup, the views on the canvas, bitmaps from
 * createLabelBitmap, the pages the printer from connected receives and the files the server holds.
 */
package label

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.graphics.Typeface
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.ImageView
import android.graphics.drawable.BitmapDrawable
import com.xuexiang.xui.widget.picker.wheelview.WheelView
import com.pelrinia.printer.R
import app.excel.ExcelItem
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.label.FromStart.row
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.label.ui.ImportExcelActivity
import com.pelrinia.printer.label.bean.LabelElementItem
import com.pelrinia.printer.label.ui.LabelActivity
import com.pelrinia.printer.label.ui.LabelElementClickListener
import com.pelrinia.printer.label.ui.LabelOperateItemListener
import com.pelrinia.printer.label.ui.LabelPrintPreviewActivity
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.retrofit.RetrofitHolder
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.PickerDialog
import com.github.gzuliyujiang.wheelpicker.TimePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import prefs.AppPrefs
import printer.PrinterTestSupport.connected
import printer.PrinterTestSupport.waitFor
import standin.StandInPrinter
import standin.StandInServer

/** The label editor, opened from the main screen's "+" on an N20: elements, operate bar, size, save, print. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LabelEditorJobsTest {
    private var standIn: StandInPrinter? = null
    private var editorController: ActivityController<LabelActivity>? = null

    @After
    fun tearDown() {
        standIn?.stop()
        // The app-scoped Excel model would otherwise still feed this editor in the next test.
        editorController?.pause()?.stop()?.destroy()
    }

    /**
     * Runs 200 ms of main-looper time, so posted work and short delays finish between steps.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Every view under v, v first, depth first; popups attached to the window are found by
     * searching this list.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The app's main screen on an N20; its "+" starts the editor, which is then run. */
    private fun openEditor(): LabelActivity {
        // The Retrofit client is pointed at StandInServer's url, the source of the sticker, frame
        // and font lists and the target of the template upload in later tests.
        RetrofitHolder.init(StandInServer.shared.url)
        PrinterConfig.model = "N20"
        // TUTORIAL_LABEL is stored as true before the main screen starts.
        AppPrefs.putValue(true, "TUTORIAL_LABEL")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBinding.ivAdd.performClick()
        // The add button's launch is taken from the shadow and replayed with buildActivity, so the
        // editor receives the same intent and extras.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LabelActivity::class.java.name, intent.component!!.className)
        editorController = Robolectric.buildActivity(LabelActivity::class.java, intent).setup()
        idle()
        return editorController!!.get()
    }

    private fun LabelActivity.banner(icon: Int) {
        // Calls the banner listener directly with an item carrying only the icon, at position 0,
        // instead of clicking a banner row.
        mMoreOperateAdapter.bannerListener!!.onItemClick(LabelElementItem(icon, ""), 0)
        idle()
    }

    private fun LabelActivity.operate(id: Int) {
        // indexOfFirst returns -1 when no item has that id, and dataList[-1] then throws, failing
        // the test.
        val i = mLabelOperateAdapter.dataList.indexOfFirst { it.id == id }
        mLabelOperateAdapter.operateListener!!.onOperate(mLabelOperateAdapter.dataList[i], i)
        idle()
    }

    /** Types into the newest popup's et_text and confirms with its iv_sure. */
    private fun LabelActivity.typeInPopup(text: String) {
        waitFor("the input popup") { views(window.decorView).any { it.id == R.id.et_text } }
        // last picks the latest matching view in tree order, which is the newest popup's field
        // when several are open.
        views(window.decorView).last { it.id == R.id.et_text }.let { (it as EditText).setText(text) }
        views(window.decorView).last { it.id == R.id.iv_sure }.performClick()
        idle()
    }

    /**
     * Entries flagged isDelete are skipped, so removed elements do not count.
     */
    private fun live() = LabelViewGroup.attributeList.filter { !it.isDelete }

    /**
     * Fails unless exactly one live element has that viewType, listing the live types in the
     * message.
     */
    private fun kind(viewType: Int) =
        live().filter { it.viewType == viewType }.also { assertEquals("${live().map { it.viewType }}", 1, it.size) }.single()

    @Test
    fun theMainScreensAddOpensAnEmptyLabelOfTheDefaultSize() {
        val editor = openEditor()
        val area = editor.mLabelView.getViewByTag()!!
        // The 30 x 40 mm default label gives 240 x 320, 8 pixels per millimetre.
        assertEquals(240 to 320, area.layoutParams.width to area.layoutParams.height)
        assertEquals("30x40mm", editor.mStates.labelSize.get())
        assertTrue(LabelViewGroup.attributeList.isEmpty())
    }

    @Test
    fun eachElementKindIsAddedFromTheBannerAndEdited() {
        val editor = openEditor()
        editor.banner(LabelElementClickListener.ICON_TEXT)
        // doubleClick opens the input for the selected text element.
        editor.doubleClick()
        editor.typeInPopup("Jam")
        val text = kind(0)
        assertEquals("Jam", text.text)
        assertEquals("Jam", (editor.mLabelView.findChildById(text.viewId) as TextView).text.toString())

        editor.banner(LabelElementClickListener.ICON_BARCODE)
        // A new barcode opens its input at once, so no double click comes before typing.
        editor.typeInPopup("4006381333931")
        assertEquals("4006381333931", kind(3).text)

        editor.banner(LabelElementClickListener.ICON_QR_CODE)
        editor.banner(LabelElementClickListener.ICON_TIME)
        // The time element's text is the current date and time as yyyy-MM-dd HH:mm:ss.
        assertTrue(kind(2).text.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        editor.banner(LabelElementClickListener.ICON_SHAPE)
        editor.banner(LabelElementClickListener.ICON_LINE)

        // A sticker of the server's first category (its tab), a server frame, a picked and cropped picture.
        editor.banner(LabelElementClickListener.ICON_STICKER)
        // The server's answer gives two sticker categories, one tab each, then two stickers for
        // the first.
        waitFor("the sticker tabs") { editor.mBinding.tabSticker.tabCount == 2 }
        waitFor("the stickers") { editor.mStickerContentAdapter.dataList.size == 2 }
        editor.mBinding.rvSticker.row(0).performClick()
        editor.banner(LabelElementClickListener.ICON_BORDER)
        waitFor("the frames") { editor.mBorderContentAdapter.dataList.isNotEmpty() }
        editor.mBinding.rvBorder.row(0).performClick()
        editor.banner(LabelElementClickListener.ICON_PICTURE)
        val picker = shadowOf(editor).nextStartedActivityForResult
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "jam.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        val crop = shadowOf(editor).nextStartedActivityForResult
        // The crop screen's result carries the cropped file's path under BUNDLE_KEY_PATH; here it
        // is the picked file itself.
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("BUNDLE_KEY_PATH", photo.path))
        waitFor("the sticker, frame and picture") { live().map { it.viewType }.containsAll(listOf(1, 4, 5)) }
        // A sticker element's text is the url of its image on the server.
        assertEquals(StandInServer.shared.url + "files/sticker.png", kind(1).text)

        // Each viewType from 0 to 8 appears exactly once, and every one has a view on the canvas.
        assertEquals(listOf(0, 1, 2, 3, 4, 5, 6, 7, 8), live().map { it.viewType }.sorted())
        assertTrue(live().all { editor.mLabelView.findChildById(it.viewId) != null })
    }

    /** Two quick taps on an element's view, as a finger gives them. */
    private fun doubleTap(v: View) {
        // Both taps fall within a few milliseconds at (5, 5) inside the view, close enough
        // together to count as a double tap.
        repeat(2) {
            val t = SystemClock.uptimeMillis()
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        }
        idle()
    }

    @Test
    fun aDoubleTapOnATextOrAQrCodeOpensItsInput() {
        val editor = openEditor()
        editor.banner(LabelElementClickListener.ICON_TEXT)
        doubleTap(editor.mLabelView.findChildById(kind(0).viewId)!!)
        editor.typeInPopup("Jam")
        assertEquals("Jam", (editor.mLabelView.findChildById(kind(0).viewId) as TextView).text.toString())

        editor.banner(LabelElementClickListener.ICON_QR_CODE)
        // A QR code opens its input on a double tap, as a text does.
        doubleTap(editor.mLabelView.findChildById(kind(8).viewId)!!)
        editor.typeInPopup("https://jam.example/42")
        assertEquals("https://jam.example/42", kind(8).text)
    }

    @Test
    fun aFontTappedInTheTextPanelIsDownloadedAndApplied() {
        val editor = openEditor()
        editor.banner(LabelElementClickListener.ICON_TEXT)
        val text = kind(0)
        // The font list comes from the server; DejaVuSerif must be among its items before the rows
        // are read.
        waitFor("the fonts") { editor.mAdapterTypeface.items.orEmpty().any { it.goodsName == "DejaVuSerif" } }
        // Each font's row shows its own preview picture.
        val previews = { listOf("DejaVuSans", "DejaVuSerif").map { name -> editor.mBinding.typefaceRecyclerView
            .row(editor.mAdapterTypeface.items!!.indexOfFirst { it.goodsName == name }).findViewById<ImageView>(R.id.iv_preview).drawable } }
        // Each row's preview must be a BitmapDrawable, and the two fonts' pictures must differ
        // pixel for pixel.
        waitFor("two different font previews") { previews().let { (a, b) -> a is BitmapDrawable && b is BitmapDrawable && !a.bitmap.sameAs(b.bitmap) } }
        editor.mBinding.typefaceRecyclerView.row(editor.mAdapterTypeface.items!!.indexOfFirst { it.goodsName == "DejaVuSerif" }).performClick()
        val view = editor.mLabelView.findChildById(text.viewId) as TextView
        // The font is downloaded before it is applied, so the typeface is polled until it is no
        // longer the default.
        waitFor("the font") { view.typeface != null && view.typeface != Typeface.DEFAULT }
        assertEquals("DejaVuSerif", text.fontName)
    }

    @Test
    fun theTextDateShapeLineAndCodePanelsStyleTheSelectedElement() {
        val editor = openEditor()
        val tap = { id: Int -> editor.findViewById<View>(id).performClick(); idle() }
        // Adding an element swaps the banner for that element's panel.
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.ll_banner).visibility)
        editor.banner(LabelElementClickListener.ICON_TEXT)
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.ll_text_panel).visibility)
        assertEquals(View.GONE, editor.findViewById<View>(R.id.ll_banner).visibility)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "styled.png")
        // A bitmap of the unstyled label, compared at the end with one taken after the styling.
        val plain = editor.createLabelBitmap(file)!!
        listOf(R.id.tv_text_bold, R.id.tv_text_italic, R.id.tv_text_underline, R.id.tv_text_center, R.id.tv_letter_plus).forEach(tap)
        val text = kind(0)
        val view = editor.mLabelView.findChildById(text.viewId) as TextView
        // 3 is Typeface.BOLD_ITALIC, bold and italic together.
        assertEquals(3, text.textStyle)
        assertTrue(text.isPaintFlags && view.paintFlags and android.graphics.Paint.UNDERLINE_TEXT_FLAG != 0)
        assertEquals(Gravity.CENTER, view.gravity)
        // One letter-plus step: 2 over 26, the default text size seen in the operate-bar test.
        assertEquals(2f / 26, view.letterSpacing, 0.001f)
        tap(R.id.tv_line_space_plus)
        assertEquals(1.1f, view.lineSpacingMultiplier, 0.001f)
        assertTrue(editor.findViewById<View>(R.id.tv_text_bold).isSelected)
        // The styling must change the rendered label, not only the view's fields.
        assertFalse(plain.sameAs(editor.createLabelBitmap(file)))

        editor.banner(LabelElementClickListener.ICON_TIME)
        tap(R.id.tv_date_right)
        assertEquals(Gravity.END, kind(2).textAlignment)
        tap(R.id.tv_date_prefix)
        editor.typeInPopup("Made")
        // The typed prefix is followed by a colon and a space before the date.
        assertTrue((editor.mLabelView.findChildById(kind(2).viewId) as TextView).text.startsWith("Made: "))
        editor.mBinding.clDate.performClick()
        // The date row opens a DatePicker dialog.
        assertTrue(ShadowDialog.getLatestDialog() is DatePicker)
        // Border and line widths step by 0.1 mm and stop at 0.3 mm.
        editor.banner(LabelElementClickListener.ICON_SHAPE)
        tap(R.id.tv_border_plus)
        assertEquals(0.5f, kind(6).shapeBorderWidthMM)
        editor.banner(LabelElementClickListener.ICON_LINE)
        // Two minus steps still leave 0.3, the floor, and the panel's value label shows it.
        listOf(R.id.tv_line_minus, R.id.tv_line_minus).forEach(tap)
        assertEquals(0.3f, kind(7).lineWidthMM)
        assertEquals("0.3", editor.findViewById<TextView>(R.id.tv_line_value).text.toString())
        // The code panel's minus makes the barcode's text a size smaller.
        editor.banner(LabelElementClickListener.ICON_BARCODE)
        editor.typeInPopup("4006381333931")
        val size = kind(3).textSize
        editor.mBinding.ivMinus.performClick()
        idle()
        // The label between minus and plus shows the new size.
        assertEquals(size - 1, kind(3).textSize)
        assertEquals("${size - 1}", editor.findViewById<TextView>(R.id.tv_code_minus_plus).text.toString())
    }

    @Test
    fun charactersABarcodeCannotHoldAreDroppedFromWhatIsTyped() {
        val editor = openEditor()
        editor.banner(LabelElementClickListener.ICON_BARCODE)
        // The é at each end cannot be held by the barcode, so only the 13 digits are kept.
        editor.typeInPopup("é4006381333931é")
        assertEquals("4006381333931", kind(3).text)
    }

    /** Picks [pattern] in the option picker that [row] opens. */
    private fun LabelActivity.pickFormat(row: View, patterns: List<String>, pattern: String) {
        // The row opens an options wheel whose entries follow the given patterns list, so a
        // pattern's index there is its wheel position.
        row.performClick()
        (views(window.decorView).last { it.id == R.id.options1 } as WheelView).setCurrentItem(patterns.indexOf(pattern))
        views(window.decorView).last { it.id == R.id.btnSubmit }.performClick()
        idle()
    }

    @Test
    fun theDateAndTimeFormatRowsChangeTheDateOnTheLabel() {
        val editor = openEditor()
        editor.banner(LabelElementClickListener.ICON_TIME)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "date.png")
        val before = editor.createLabelBitmap(file)!!
        editor.pickFormat(editor.mBinding.clDateFormat, LabelActivity.DATE_FORMATS, "dd/MM/yyyy")
        editor.pickFormat(editor.mBinding.clTimeFormat, LabelActivity.TIME_FORMATS, "HH:mm")
        // With dd/MM/yyyy and HH:mm the shown text reads, for instance, 15/07/2031 08:30.
        val shown = (editor.mLabelView.findChildById(kind(2).viewId) as TextView).text.toString()
        assertTrue(shown, shown.matches(Regex("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d")))
        assertEquals("dd/MM/yyyy", editor.findViewById<TextView>(R.id.tv_date_format_value).text.toString())
        assertFalse(before.sameAs(editor.createLabelBitmap(file)))
    }

    /** Sets the wheels of the picker dialog that [row] opens with [set], then taps its OK. */
    private fun LabelActivity.pickInDialog(row: View, set: (PickerDialog) -> Unit) {
        row.performClick()
        // The picker opens as a dialog; getLatestDialog returns the newest one.
        val dialog = ShadowDialog.getLatestDialog() as PickerDialog
        set(dialog)
        // OK is found by its English text, so this depends on the test's locale.
        views(dialog.window!!.decorView).filterIsInstance<Button>().single { it.text.toString() == "OK" }.performClick()
        idle()
    }

    @Test
    fun aPickedDateAndTimeKeepTheirValueWhenTheirFormatsChange() {
        standIn = connected("N20").second
        val editor = openEditor()
        editor.banner(LabelElementClickListener.ICON_TIME)
        // setDefaultValue moves the wheels before OK is pressed: 15 July 2031, then 08:30:05.
        editor.pickInDialog(editor.mBinding.clDate) { (it as DatePicker).wheelLayout.setDefaultValue(DateEntity.target(2031, 7, 15)) }
        editor.pickInDialog(editor.mBinding.clTime) { (it as TimePicker).wheelLayout.setDefaultValue(TimeEntity.target(8, 30, 5)) }
        editor.pickFormat(editor.mBinding.clDateFormat, LabelActivity.DATE_FORMATS, "dd/MM/yyyy")
        editor.pickFormat(editor.mBinding.clTimeFormat, LabelActivity.TIME_FORMATS, "hh:mm:ss a")
        // 15 July 2031 at 8:30:05 under dd/MM/yyyy and hh:mm:ss a reads 15/07/2031 08:30:05 AM.
        assertEquals("15/07/2031 08:30:05 AM", (editor.mLabelView.findChildById(kind(2).viewId) as TextView).text.toString())
        editor.printThroughThePreview()
        waitFor("the label") { standIn!!.pages.size == 1 }
        // The printed page is the one that the same text, shown directly, prints.
        editor.applyDateContent("15/07/2031", "08:30:05 AM", true)
        editor.printThroughThePreview()
        waitFor("the label again") { standIn!!.pages.size == 2 }
        // sameAs compares pixel by pixel, so both routes must print identical pages.
        assertTrue(standIn!!.pages[0].sameAs(standIn!!.pages[1]))
    }

    @Test
    fun theOperateBarRotatesZoomsCopiesLocksDeletesUndoesAndRedoes() {
        val editor = openEditor()
        editor.banner(LabelElementClickListener.ICON_TEXT)
        val text = live().single()
        editor.operate(LabelOperateItemListener.ID_ROTATE)
        // One rotate step turns the element's view 90 degrees.
        assertEquals(90f, editor.mLabelView.findChildById(text.viewId)!!.rotation)
        editor.operate(LabelOperateItemListener.ID_ZOOM_IN)
        // Zoom in raises the text size from 26 to 28.
        assertEquals(28, text.textSize)

        editor.operate(LabelOperateItemListener.ID_COPY)
        val copy = live().single { it !== text }
        // A copy is placed 16 units right of its original and becomes the selection.
        assertEquals(text.xPosition + 16f, copy.xPosition)
        assertSame(copy, LabelViewGroup.selectedAttribute)
        editor.operate(LabelOperateItemListener.ID_LOCK)
        editor.operate(LabelOperateItemListener.ID_DELETE)
        // While locked, delete leaves the copy undeleted.
        assertFalse(copy.isDelete)
        // A second lock press unlocks, so the next delete removes the copy's view.
        editor.operate(LabelOperateItemListener.ID_LOCK)
        editor.operate(LabelOperateItemListener.ID_DELETE)
        assertNull(editor.mLabelView.findChildById(copy.viewId))

        // Undo puts the copy back, then takes back the copying; redo does it again.
        editor.operate(LabelOperateItemListener.ID_UNDO)
        assertNotNull(editor.mLabelView.findChildById(copy.viewId))
        editor.operate(LabelOperateItemListener.ID_UNDO)
        assertNull(editor.mLabelView.findChildById(copy.viewId))
        editor.operate(LabelOperateItemListener.ID_UNDO)
        // The third undo reverses the zoom: 28 back to 26.
        assertEquals(26, text.textSize)
        editor.operate(LabelOperateItemListener.ID_REDO)
        assertEquals(28, text.textSize)
        editor.operate(LabelOperateItemListener.ID_REDO)
        assertNotNull(editor.mLabelView.findChildById(copy.viewId))
        // After both redos the copy follows the text again, in the order they had before.
        assertEquals(listOf(text.viewId, copy.viewId), live().map { it.viewId })
    }

    @Test
    fun thePaperInfoOpensTheSpecAndTheChosenSizeResizesTheLabel() {
        val editor = openEditor()
        editor.mBinding.tvPaperInfo.performClick()
        // The width field appearing means the spec popup is shown.
        waitFor("the spec popup") { editor.window.decorView.findViewById<View>(R.id.etLabelWidth) != null }
        editor.window.decorView.findViewById<EditText>(R.id.etLabelWidth).setText("40")
        editor.window.decorView.findViewById<EditText>(R.id.etLabelHeight).setText("50")
        editor.window.decorView.findViewById<View>(R.id.ibConfirm).performClick()
        idle()
        assertEquals("40x50mm", editor.mStates.labelSize.get())
        val area = editor.mLabelView.getViewByTag()!!
        // 40 x 50 mm at 8 pixels per millimetre gives 320 x 400.
        assertEquals(320 to 400, area.layoutParams.width to area.layoutParams.height)
    }

    @Test
    fun leavingWithTheSavePromptUploadsTheTemplateAndItsPicture() {
        val editor = openEditor()
        editor.banner(LabelElementClickListener.ICON_TEXT)
        editor.doubleClick()
        editor.typeInPopup("Honey")
        // Leaving an edited label asks whether to save; its OK button is found by text among all
        // views.
        editor.onBackPressedDispatcher.onBackPressed()
        waitFor("the save prompt") { views(editor.window.decorView).any { it is Button && it.text.toString() == "OK" } }
        views(editor.window.decorView).filterIsInstance<Button>().single { it.text.toString() == "OK" }.performClick()
        // The editor finishes only after the upload, so isFinishing marks the end of saving.
        waitFor("the editor closes after the upload") { editor.isFinishing }

        val server = StandInServer.shared
        // The preview picture is stored on the server under template/ plus the preview file's name
        // and must decode as an image.
        val png = server.files["template/" + editor.mStates.previewFile.get()!!.name]!!
        assertNotNull(BitmapFactory.decodeByteArray(png, 0, png.size))
        // The template list is read back with the page request page 1, 500 per page; the saved
        // text must be in it.
        val c = URL(server.url + "template/page").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("{\"pageNum\":1,\"pageSize\":500}".toByteArray()) }
        val page = c.inputStream.bufferedReader().readText()
        assertTrue(page, page.contains("Honey"))
    }

    @Test
    fun printGoesThroughThePreviewToThePrinter() {
        standIn = connected("N20").second
        val editor = openEditor()
        editor.banner(LabelElementClickListener.ICON_TEXT)
        val text = live().single()
        // Print starts the preview screen, whose intent is replayed with buildActivity.
        editor.findViewById<View>(R.id.tv_label_print).performClick()
        val intent = shadowOf(editor).nextStartedActivity
        val preview = Robolectric.buildActivity(LabelPrintPreviewActivity::class.java, intent).setup().get()
        waitFor("the preview") { preview.previewBitmap != null }
        preview.mBinding.tvPrint.performClick()
        waitFor("the printed label") { standIn!!.pages.isNotEmpty() }
        // The text is printed where it stands on the label, and nothing below it.
        val page = standIn!!.pages[0]
        // The printed page has the label area's size, 240 x 320.
        assertEquals(240 to 320, page.width to page.height)
        val area = editor.mLabelView.getViewByTag()!!
        // The text's position is taken relative to the print area, which is the page's origin.
        val left = (text.xPosition - area.x).toInt()
        val top = (text.yPosition - area.y).toInt()
        // and binds tighter than <, so dark means the blue byte is under 128.
        val dark = { x: Int, y: Int -> page.getPixel(x, y) and 0xFF < 128 }
        assertTrue((left until left + text.width).any { x -> (top until top + text.height).any { y -> dark(x, y) } })
        // From 10 pixels below the text down to row 309, and between columns 10 and 229, no pixel
        // may be dark.
        assertTrue((10 until 230).none { x -> (top + text.height + 10 until 310).any { y -> dark(x, y) } })
    }

    private fun LabelActivity.printThroughThePreview() {
        // Each call builds a fresh preview from the editor's latest launch.
        findViewById<View>(R.id.tv_label_print).performClick()
        val preview = Robolectric.buildActivity(LabelPrintPreviewActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
        waitFor("the preview") { preview.previewBitmap != null }
        preview.mBinding.tvPrint.performClick()
    }

    @Test
    fun aSecondPrintAfterAnEditPrintsTheEditedLabel() {
        standIn = connected("N20").second
        val editor = openEditor()
        editor.banner(LabelElementClickListener.ICON_TEXT)
        editor.doubleClick()
        editor.typeInPopup("Apple")
        editor.printThroughThePreview()
        waitFor("the first label") { standIn!!.pages.size == 1 }
        // The second edit goes through a double tap on the text view, where the first used
        // doubleClick.
        doubleTap(editor.mLabelView.findChildById(kind(0).viewId)!!)
        editor.typeInPopup("Watermelon slices")
        editor.printThroughThePreview()
        waitFor("the second label") { standIn!!.pages.size == 2 }
        // The second page holds the edited text, so the two pages must differ.
        assertFalse(standIn!!.pages[0].sameAs(standIn!!.pages[1]))
    }

    @Test
    fun excelRowsBoundToTheLabelPrintOneLabelEach() {
        standIn = connected("N20").second
        val editor = openEditor()
        editor.banner(LabelElementClickListener.ICON_EXCEL)
        // The Excel entry opens the import screen; what it would return is set into the model by
        // hand below.
        assertEquals(ImportExcelActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        // What the import screen leaves in the shared model (ExcelImportTest): rows, the chosen column.
        val model = editor.mExcelDataModel
        // Rows flagged true, Apples and Plums, are the chosen ones; Pears is left out.
        model.excelAllData = mutableListOf(
            ExcelItem(listOf("Apples", "1.20"), true), ExcelItem(listOf("Pears", "2.40"), false),
            ExcelItem(listOf("Plums", "3.60"), true)
        )
        model.heading = listOf("Name", "Price")
        // keyList [0] binds column 0, Name.
        model.keyList = listOf(0)
        model.hasTitle = false
        // Setting headResult makes the editor add the bound element with the first row's value,
        // Apples.
        model.headResult.value = listOf(ExcelHeadItem("Name", "Apples", true))
        idle()
        assertEquals("Apples", live().single { it.isExcel }.text)
        // The Excel bar's Data entry previews one label per chosen row.
        editor.findViewById<View>(R.id.tv_excel_data).performClick()
        idle()
        // Two chosen rows give two previews.
        assertEquals(2, views(editor.window.decorView).filterIsInstance<RecyclerView>().single { it.id == R.id.rv_preview }.adapter!!.itemCount)

        editor.findViewById<View>(R.id.tv_label_print).performClick()
        val preview = Robolectric.buildActivity(LabelPrintPreviewActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        waitFor("the preview") { preview.previewBitmap != null }
        preview.mBinding.tvPrint.performClick()
        // One label per chosen row: two pages, each with its own row's text, so they differ.
        waitFor("two labels") { standIn!!.pages.size == 2 }
        assertFalse(standIn!!.pages[0].sameAs(standIn!!.pages[1]))
    }
}
