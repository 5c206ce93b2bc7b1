package com.pelrinia.printer.diy.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.util.MiscUtils
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.PrintMainLearnBinding
import com.pelrinia.printer.diy.view.element.ImageElement
import com.pelrinia.printer.diy.view.element.StickerElement
import com.pelrinia.printer.diy.view.element.GridElement
import com.pelrinia.printer.diy.view.element.QrcodeElement
import com.pelrinia.printer.diy.view.element.TextElement
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.util.save.ImageState
import com.pelrinia.printer.util.save.Note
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
import printer.PrinterTestSupport.ink
import printer.PrinterTestSupport.printPage
import printer.PrinterTestSupport.tap
import printer.PrinterTestSupport.waitFor
import printer.StartFromMain
import standin.StandInPrinter
import java.io.File
import kotlinx.coroutines.runBlocking

/** The DIY note editor, as the print main page opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp", instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiyEditorJobsTest {
    /**
     * Only set when open connects; tearDown stops it, and for other tests it stays null.
     */
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
    }

    /** The editor as the D20/D21 print page's first function opens it; with [connect], a D21 with its paper is connected first. */
    private fun open(connect: Boolean = false): DiyActivity {
        if (connect) {
            standIn = connected("D21").second
            PrinterConfig.model = "D21"
            PaperManager.resetPaper("D21")
        }
        // The note folder is set to the app's files directory only while it is empty, so saves
        // have a place to write.
        if (MiscUtils.noteRootDir.isEmpty()) MiscUtils.noteRootDir = RuntimeEnvironment.getApplication().filesDir.absolutePath
        val (main, page) = StartFromMain.printPage<PrintMainLearnBinding>("D21")
        page.clFunction1.performClick()
        return StartFromMain.follow(main, DiyActivity::class.java)
    }

    private fun DiyActivity.decor() = window.decorView as ViewGroup

    /** Text, a QR code from its popup and a grid from its panel. */
    private fun DiyActivity.makeNote() {
        // Adds three elements in a fixed order: text at child 0, QR code at 1 and grid at 2. Later
        // tests read them back by these positions.
        mBinding.rbText.performClick()
        val text = mBinding.nlNote.getChildAt(0) as TextElement
        text.editText.setText("Milk, eggs")
        mBinding.rbQr.performClick()
        // The QR popup is found through the decor view because it belongs to the window, not the
        // editor's layout.
        decor().findViewById<EditText>(R.id.qrcode_popup_et_inputarea).setText("https://example.org/list")
        decor().findViewById<Button>(R.id.qrcode_popup_btn_confirm).performClick()
        mBinding.rbGrid.performClick()
        // Idling lets the grid's placement and its panel settle before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A picked photo goes to the crop screen, where [frame] may drag the frame before a tap on Confirm; the crop comes back as an image element. */
    private fun DiyActivity.addImage(colour: Int = Color.rgb(200, 40, 40), right: Int = colour, frame: (View) -> Unit = {}) {
        // Builds a 60x30 picture whose left half is [colour] and whose right half is [right], then
        // saves it as a PNG for the picker's answer.
        val photo = File(cacheDir, "photo.png")
        photo.outputStream().use {
            Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).apply {
                eraseColor(colour)
                // x from 30 to 59 is the right half; with the default [right] the whole picture is
                // one colour.
                for (x in 30 until 60) for (y in 0 until 30) setPixel(x, y, right)
            }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        mBinding.rbImg.performClick()
        // The image button starts a picker for a result, which the test answers with the photo's
        // file Uri as if the user had chosen it.
        val picker = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(Looper.getMainLooper()).idle()
        // The editor then starts the crop screen, which crop handles.
        crop(frame)
    }

    /** The crop screen that the editor started: [frame] may drag its frame before a tap on Confirm, and the crop goes back to the editor. */
    private fun DiyActivity.crop(frame: (View) -> Unit) {
        // The next activity started for a result must be the crop screen, and its intent is reused
        // to build it.
        val toCrop = shadowOf(this).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, toCrop.intent.component!!.className)
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, toCrop.intent).setup().visible().get()
        // Confirm stays disabled until the picture loads, so a tap before that would do nothing.
        waitFor("Confirm enabled once the picture shows") { crop.mBinding.ivSure.isEnabled }
        frame(crop.mBinding.cropView)
        tap(crop.mBinding.ivSure, 0.5f)
        waitFor("the crop saved") { crop.isFinishing }
        // The crop's result code and intent go back to the editor as its own activity result, and
        // the editor places or replaces the image from them.
        shadowOf(this).receiveResult(toCrop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Drags the crop frame's right edge to the middle; twice as wide as high, the picture fills the crop view's width. */
    private val leftHalf: (View) -> Unit = { view ->
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to view.width - 1f, MotionEvent.ACTION_MOVE to view.width / 2f, MotionEvent.ACTION_UP to view.width / 2f)) {
            // All three events share one time stamp. DOWN at the right edge, then MOVE and UP at
            // the middle, narrow the frame to the left half, which for the 60x30 picture is 30x30.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, view.height / 2f, 0))
        }
    }

    /** The note's print: only the black left half of the picture, a solid square. */
    private fun DiyActivity.printsOneSquare() {
        // Prints through the editor's preview and collects every non-white pixel of the page as an
        // (x, y) pair.
        val page = printPage(printPreview, standIn!!) { mBinding.ivPrint.performClick() }
        val inked = (0 until page.width).flatMap { x -> (0 until page.height).filter { y -> page.getPixel(x, y) != Color.WHITE }.map { y -> x to y } }
        // Width and height of the ink's bounding box; for example, ink from x 10 to x 109 gives
        // 100.
        val width = inked.maxOf { it.first } - inked.minOf { it.first } + 1
        val height = inked.maxOf { it.second } - inked.minOf { it.second } + 1
        // the black square alone, all ink
        assertEquals(1f, width.toFloat() / height, 0.05f)
        // The box is all ink only when the count equals width times height. Grey from the right
        // half would widen the box and break both checks.
        assertEquals(width * height, inked.size)
    }

    @Test
    fun aPictureCroppedToItsLeftHalfOnTheCropScreenPrintsOnlyThatHalf() {
        val activity = open(connect = true)
        activity.addImage(Color.BLACK, Color.DKGRAY, leftHalf) // black on the left, grey on the right
        activity.printsOneSquare()
    }

    @Test
    fun aPlacedPictureCroppedFromItsImagePanelToItsLeftHalfTakesItsSquareShape() {
        val activity = open(connect = true)
        activity.addImage(Color.BLACK, Color.DKGRAY)
        // The picture is the note's only element, so it is child 0.
        val image = activity.mBinding.nlNote.getChildAt(0) as ImageElement
        activity.mBinding.nlNote.setSelectedElement(image)
        // The one-second idle lets the image panel's delayed work run before its clip button is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        tap(activity.mBinding.expandLayout.findViewById(R.id.tv_clip), 0.5f)
        shadowOf(Looper.getMainLooper()).idle()
        // The clip button starts the crop screen again for the placed picture.
        activity.crop(leftHalf)
        assertEquals(image.width, image.height)
        activity.printsOneSquare()
    }

    @Test
    fun filterAdjustAndRotateEachOpenTheirPanelInTurn() {
        // No printer is connected, because this test only opens panels.
        val activity = open()
        activity.addImage()
        activity.mBinding.nlNote.setSelectedElement(activity.mBinding.nlNote.getChildAt(0) as ImageElement)
        val panel = activity.mBinding.expandLayout
        // Each tab must show its own control, and the one-second idle lets the panel switch finish
        // before the check.
        for ((tab, control) in listOf(R.id.rb_filter to R.id.filterList, R.id.rb_adjust to R.id.seek_brightness, R.id.rb_rotate to R.id.actv_rotate_left)) {
            panel.findViewById<RadioButton>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            assertTrue(panel.findViewById<View>(control).isShown)
        }
    }

    @Test
    fun aPictureWhoseBrightnessIsLoweredOnTheAdjustBarPrintsWithMoreInk() {
        val activity = open(connect = true)
        activity.addImage(Color.LTGRAY)
        fun print() = printPage(activity.printPreview, standIn!!) { activity.mBinding.ivPrint.performClick() }
            .also { activity.printPreview.dismiss() }
        val plain = print()
        // the Adjust tab's brightness bar runs -100..100 with 0 in its middle: a tap left of it darkens the picture
        val image = activity.mBinding.nlNote.getChildAt(0) as ImageElement
        activity.mBinding.nlNote.setSelectedElement(image)
        activity.mBinding.expandLayout.findViewById<RadioButton>(R.id.rb_adjust).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // A fifth of the way along a -100..100 bar is about -100 + 0.2 × 200 = -60.
        tap(activity.mBinding.expandLayout.findViewById(R.id.seek_brightness), 0.2f)
        assertTrue(image.imageView.brightness < 0)
        assertTrue(ink(print()) > ink(plain))
    }

    @Test
    fun aNoteWithEveryKindOfElementIsSavedListedReopenedAndDeleted() {
        val activity = open()
        // Save stays disabled until the note has something in it.
        assertTrue(!activity.mBinding.ivSave.isEnabled) // nothing to save yet
        activity.makeNote()
        val note = activity.mBinding.nlNote
        activity.addImage()
        // After makeNote's three elements, the picture is the fourth child, at index 3.
        val image = note.getChildAt(3) as ImageElement
        // The 60x30 photo makes the height half the width.
        assertEquals(image.layoutParams.width / 2, image.layoutParams.height) // the photo's proportions
        // the image panel's filter list: gray (5) turns the red photo gray
        note.setSelectedElement(image)
        // The radio button is checked directly and the looper idled, so that the filter list is
        // there to reach.
        activity.mBinding.expandLayout.findViewById<RadioButton>(R.id.rb_filter).isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        val filters = activity.mBinding.expandLayout.findViewById<RecyclerView>(R.id.filterList)
        (filters.adapter as com.pelrinia.printer.print.adapter.FilterAdapter).onFilterSelected(5)
        val shown = image.imageView.bitmap.getPixel(10, 10)
        assertEquals(5, image.imageView.filter)
        assertEquals(Color.red(shown), Color.green(shown))
        // a sticker of the server's first category
        activity.mBinding.rbSticker.performClick()
        val pager = activity.mBinding.expandLayout.findViewById<View>(R.id.vp_sticker)
        waitFor("the sticker categories") { (pager as androidx.viewpager2.widget.ViewPager2).adapter?.itemCount ?: 0 > 0 }
        activity.window.decorView.let {
            // The layout pass lets the pager make its page and the page's sticker list.
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 1080, 1920)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val stickers = pager.findViewById<RecyclerView>(R.id.rv_sticker)
        waitFor("the stickers") { stickers.adapter!!.itemCount > 0 }
        // Raw sizes act as unspecified measure specs here; the layout then places the first
        // sticker's view so it can be clicked.
        stickers.measure(1080, 600); stickers.layout(0, 0, 1080, 600)
        stickers.getChildAt(0).performClick()
        // The sticker becomes child 4, bringing the note to five elements.
        assertTrue(note.getChildAt(4) is StickerElement)
        assertEquals(5, note.childCount)

        activity.mBinding.ivSave.performClick()
        // The save has not finished when the click returns, so the test waits until isUnsaved
        // clears.
        waitFor("the note saved") { !note.isUnsaved }
        val noteId = note.noteId
        val dao = DatabaseHolder.getInstance().noteDao()
        // One row for this doc type, carrying the note's id; its JSON file and a non-empty preview
        // image are on disk too.
        assertEquals(noteId, dao.getAll(note.docType).single().id)
        assertTrue(MiscUtils.getNoteJsonFile(noteId).isFile)
        assertTrue(File(MiscUtils.getNotePreviewPath(noteId)).length() > 0)

        // the history lists it; a tap reopens it with its elements
        activity.mBinding.ivHistory.performClick()
        val list = StartFromMain.follow(activity, NoteListActivity::class.java)
        waitFor("the saved note listed") { list.adapter.items.orEmpty().map { it.id } == listOf(noteId) }
        // Laid out so that the first row's view exists; its machineBackImage tap then reopens the
        // note in a new editor.
        list.noteListView.measure(1080, 1920); list.noteListView.layout(0, 0, 1080, 1920)
        list.noteListView.getChildAt(0).findViewById<View>(R.id.machineBackImage).performClick()
        val again = StartFromMain.follow(list, DiyActivity::class.java)
        val reopened = again.mBinding.nlNote
        // The elements come back after the editor opens, in the same positions they were added in.
        waitFor("the elements back") { reopened.childCount == 5 }
        assertEquals("Milk, eggs", (reopened.getChildAt(0) as TextElement).content)
        assertEquals("https://example.org/list", (reopened.getChildAt(1) as QrcodeElement).content)
        assertEquals(4, (reopened.getChildAt(2) as GridElement).rowNum)
        assertEquals(5, (reopened.getChildAt(3) as ImageElement).imageView.filter)
        assertTrue(reopened.getChildAt(4) is StickerElement)
        assertTrue(!reopened.isUnsaved)
        // saved again, the reopened picture is copied from its note copy
        again.saveAndTell(again.getString(R.string.save_success))
        // The saved JSON is read back, and its single image state's resource must be a non-empty
        // file for this note.
        val copied = Note.fromJson(MiscUtils.getNoteJsonFile(noteId).readText()).states!!.filterIsInstance<ImageState>().single()
        assertTrue(File(MiscUtils.getNoteResourcePath(noteId, copied.imageId!!)).length() > 0)

        // Edit, select it, delete: the list empties and the row goes
        list.editView.performClick()
        list.adapter.selectAll(true)
        list.deleteButton.performClick()
        // The adapter empties at once, but the database row goes later, hence the wait.
        assertTrue(list.adapter.items.orEmpty().isEmpty())
        waitFor("the row deleted") { dao.getAll(note.docType).isEmpty() }
    }

    /** Taps Save and waits for the toast that tells [told]. */
    private fun DiyActivity.saveAndTell(told: String) {
        // The toast's text is cleared first, so an earlier toast with the same words cannot end
        // the wait.
        AppUtil.textView.text = ""
        mBinding.ivSave.performClick()
        waitFor(told) { AppUtil.textView.text.toString() == told }
    }

    @Test
    fun aNoteWhosePreviewOrTextCannotBeWrittenIsToldFailedAndStaysUnsaved() {
        val activity = open()
        activity.makeNote()
        val note = activity.mBinding.nlNote
        activity.saveAndTell(activity.getString(R.string.save_success))
        // The preview file and then the JSON file are each blocked in turn, while the other stays
        // writable.
        for (blocked in listOf(File(MiscUtils.getNotePreviewPath(note.noteId)), MiscUtils.getNoteJsonFile(note.noteId))) {
            blocked.delete()
            blocked.mkdirs() // a folder where the file goes: it can't be written
            // Adding a text element gives the note an unsaved change, so Save has work to do.
            activity.mBinding.rbText.performClick()
            activity.saveAndTell(activity.getString(R.string.save_failed))
            assertTrue(note.isUnsaved)
            // The folder is removed again so that the next pass can write the file.
            blocked.delete()
        }
        // Deletes the rows this test saved for the doc type, so the database holds none of them
        // afterwards.
        DatabaseHolder.getInstance().noteDao().let { it.delete(it.getAll(note.docType)) }
    }

    @Test
    fun theEditorIsMadeAgainWithItsStickerPagesWhenItsScreenTurns() {
        // The activity is built here rather than through open, so that its controller stays at
        // hand for recreate.
        if (MiscUtils.noteRootDir.isEmpty()) MiscUtils.noteRootDir = RuntimeEnvironment.getApplication().filesDir.absolutePath
        val (main, page) = StartFromMain.printPage<PrintMainLearnBinding>("D21")
        page.clFunction1.performClick()
        val screen = Robolectric.buildActivity(DiyActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible()
        val activity = screen.get()
        activity.mBinding.rbSticker.performClick()
        val pager = activity.mBinding.expandLayout.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_sticker)
        waitFor("the sticker categories") { pager.adapter?.itemCount ?: 0 > 0 }
        activity.window.decorView.let {
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 1080, 1920)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Checked before the turn: the sticker pager has made at least one sticker fragment.
        assertTrue(activity.supportFragmentManager.fragments.any { it is DiyStickerFragment })
        // recreate destroys the activity and builds it again. A new instance that is not finishing
        // shows the restored sticker pages do not end the screen.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get() !== activity && !screen.get().isFinishing)
    }

    @Test
    fun theGridPanelsDoneButtonDeselectsTheGridAndClosesThePanel() {
        val activity = open()
        activity.mBinding.rbGrid.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val layout = activity.mBinding.expandLayout
        // Adding a grid selects it and opens its panel; addGridButton then closes the panel and
        // clears the selection.
        assertTrue(layout.isExpanded)
        assertTrue(activity.mBinding.nlNote.selectedElement is GridElement)
        layout.findViewById<View>(R.id.addGridButton).performClick()
        assertTrue(!layout.isExpanded)
        assertEquals(null, activity.mBinding.nlNote.selectedElement)
    }

    @Test
    fun aNotesTextHasItsSizeInDotsOfThePaper() {
        val activity = open()
        activity.mBinding.rbText.performClick()
        val text = activity.mBinding.nlNote.getChildAt(0) as TextElement
        // The default size, 26, is 26 of the D21's 384 dots across the note's width.
        assertEquals(26f, text.editText.textSize * 384 / activity.mBinding.nlNote.width, 0.5f)
    }

    @Test
    fun aNoteIsPrintedThroughThePrintPreview() {
        val activity = open(connect = true)
        activity.makeNote()
        activity.mBinding.ivPrint.performClick()
        val preview = activity.printPreview
        // A non-null binding means the preview's view exists, so its view model and adapter can be
        // used.
        waitFor("the preview shown") { preview.mBinding != null }
        // The pages the preview asks the editor for (refreshPaper once it is joined)
        preview.printVM.printBitmapListLD.value = runBlocking { preview.printBitmapAdapter.onCreatePrintBitmap(384, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        preview.mBinding!!.tvPrint.performClick()
        waitFor("a page printed") { standIn!!.pages.isNotEmpty() }
        val page = standIn!!.pages[0]
        assertEquals(384, page.width)
        var dark = 0
        // A pixel counts as dark when its red channel is below 128, and more than 1000 of them
        // must reach the page.
        for (y in 0 until page.height) for (x in 0 until page.width) if (Color.red(page.getPixel(x, y)) < 128) dark++
        assertTrue("the note's ink is printed", dark > 1000)
    }
}
