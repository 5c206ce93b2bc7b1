/*
 * Drives the tattoo image job under Robolectric. A D80 StandInPrinter is connected and tattoo
 * paper saved, then an 800x400 red and blue PNG enters from the wide print page's image entry. It
 * passes through ImgEditActivity's size, turn, flip, crop, resize and filter steps to a split into
 * print-width pages, and one page is printed. Each step is checked through imgWidth and imgHeight
 * in mm, or through sampled pixels, with waitFor where loading runs in the background. tearDown
 * stops the printer and sets PrinterConfig.model back to N20.
 */
package com.pelrinia.printer.tattoo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.PrintMainWideBinding
import com.pelrinia.printer.diy.ui.CropImageActivity
import com.pelrinia.printer.diy.ui.ImgEditActivity
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.tattoo.view.fragment.ImgEditFragment
import com.pelrinia.printer.tattoo.view.fragment.ImgSettingFragment
import com.pelrinia.printer.util.PrinterConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import paper.TattooSize
import paper.model.PaperSelection
import printer.PrinterTestSupport.connected
import printer.PrinterTestSupport.waitFor
import printer.StartFromMain
import standin.StandInPrinter
import java.io.File

/**
 * The tattoo image job from the print page's image entry: a picture is sized in mm, cropped,
 * filtered, cut into print-width pages, and the chosen page is printed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImgEditTest {
    /**
     * The Robolectric application, whose cache folder holds the test's PNG files.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by the test so tearDown can stop the printer.
     */
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
        // The test sets this global model, so resetting it keeps later tests in the same JVM from
        // seeing D80.
        PrinterConfig.model = "N20"
    }

    /**
     * Plain 1000 has no MeasureSpec mode bits, so both sides measure as UNSPECIFIED with size
     * 1000. The layout pass is what makes a RecyclerView create the child rows read below.
     */
    private fun <V : View> laidOut(view: V): V = view.apply { measure(1000, 1000); layout(0, 0, 1000, 1000) }

    @Test
    fun fromThePrintPageAPictureIsSizedCroppedFilteredCutIntoPagesAndTheChosenPagePrinted() {
        standIn = connected("D80").second
        PrinterConfig.model = "D80"
        // Set before the picture loads, because the 100 x 50 mm checked below are derived from the
        // print density.
        PrinterConfig.printDensity = 0.125f
        // Tattoo paper is saved before the print page opens.
        PaperManager.savePaper(PaperSelection(Paper.Type.TATTOO, TattooSize))
        val photo = File(app.cacheDir, "tattoo.png")
        val source = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888)
        // Left half red, right half blue, so one pixel at x = 100 shows whether the picture is
        // flipped.
        for (x in 0 until 800) for (y in 0 until 400) source.setPixel(x, y, if (x < 400) Color.RED else Color.BLUE)
        photo.outputStream().use { source.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val (main, wide) = StartFromMain.printPage<PrintMainWideBinding>("D80")
        wide.vImagePrint.performClick()
        // Builds the activity from the intent the image entry started, so it receives that
        // intent's extras.
        val activity = Robolectric.buildActivity(ImgEditActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        // the picker's picture, 800 px at the print density's 203 dpi: 100 x 50 mm; 250 wide keeps the aspect
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Answers the picker with the PNG's file Uri, then idles so the size setting screen
        // appears.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        val setting = host.childFragmentManager.fragments.single() as ImgSettingFragment
        val size = setting.mBinding!!.includeSizeSetting
        assertEquals("100" to "50", size.etWidthValue.text.toString() to size.etHeightValue.text.toString())
        size.etWidthValue.setText("250")
        // The 2:1 aspect holds: typing 250 for the width gives 250 / 2 = 125 for the height.
        assertEquals("125", size.etHeightValue.text.toString())
        size.ivSure.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val edit = host.childFragmentManager.fragments.single() as ImgEditFragment
        // The sizes chosen on the setting screen carry over to the edit fragment in mm.
        assertEquals(250 to 125, edit.imgWidth to edit.imgHeight)
        waitFor("the picture") { edit.mImgEditView.tattooImageView?.shownBitmap != null }
        // (100, 200) lies in the red left half before any flip.
        assertEquals(Color.RED, edit.mImgEditView.tattooImageView!!.shownBitmap!!.getPixel(100, 200))

        // a tap on the picture shows the tools; a turn swaps the size; the crop screen's file (a square of it) is the picture now, 250 mm high
        edit.mImgEditView.tattooImageView!!.performClick()
        assertEquals(View.VISIBLE, edit.mBinding!!.clOperate.visibility)
        val rotation = edit.mBinding!!.includeRotation.root
        rotation.findViewById<View>(R.id.iv_right_rotate_90).performClick()
        // A right turn swaps width and height. The left turn after it restores them, and the flip
        // then mirrors red and blue.
        assertEquals(125 to 250, edit.imgWidth to edit.imgHeight)
        rotation.findViewById<View>(R.id.iv_left_rotate_90).performClick()
        rotation.findViewById<View>(R.id.iv_flip_horizontally).performClick()
        edit.mBinding!!.tvCrop.performClick()
        // The crop screen is started for a result, and its intent carries the picture's path under
        // CropImageActivity.KEY_PATH.
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CropImageActivity::class.java.name, crop.component!!.className)
        // the crop screen gets the picture as flipped: blue on the left
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(crop.getStringExtra(CropImageActivity.KEY_PATH)).getPixel(100, 200))
        val square = File(app.cacheDir, "square.png")
        // The crop result is the picture's left 400x400 square, returned under BUNDLE_KEY_PATH. At
        // 1:1 with the width kept at 250 mm, the height becomes 250.
        square.outputStream().use { Bitmap.createBitmap(source, 0, 0, 400, 400).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra("BUNDLE_KEY_PATH", square.path))
        waitFor("the cropped picture") { edit.imgHeight == 250 }

        // the size popup: 260 mm wide, the height follows
        edit.mBinding!!.tvSize.performClick()
        // The size popup opens in its own window, so the test polls the decor view until its width
        // field exists.
        waitFor("the size popup") { activity.window.decorView.findViewById<View>(R.id.et_width_value) != null }
        // rootView is the popup's own root view, so both iv_sure and the field are found in the
        // same popup.
        val sizePopup = activity.window.decorView.findViewById<EditText>(R.id.et_width_value).rootView
        sizePopup.findViewById<EditText>(R.id.et_width_value).setText("260")
        sizePopup.findViewById<View>(R.id.iv_sure).performClick()
        // A square picture keeps its sides equal, so a width of 260 gives 260 by 260.
        assertEquals(260 to 260, edit.imgWidth to edit.imgHeight)

        // the filter tab lists the filters; the second (101, poster) redraws the picture
        edit.mBinding!!.rgTab.check(R.id.btn_filter)
        val filters = edit.mBinding!!.includeFilter.root.findViewById<RecyclerView>(R.id.rv_view)
        // The filter list fills in later, so the test waits for more than one row.
        waitFor("the filters") { (filters.adapter?.itemCount ?: 0) > 1 }
        laidOut(filters).getChildAt(1).performClick()
        // Once the filter is applied, the pixel at (100, 200) is no longer pure red.
        assertNotEquals(Color.RED, edit.mImgEditView.tattooImageView!!.shownBitmap!!.getPixel(100, 200))

        // 260 mm is 2080 dots: two pages of the printer's 1664; the second is dropped
        edit.mBinding!!.tvPrint.performClick()
        waitFor("the pages") { activity.window.decorView.findViewById<View>(R.id.rvTattooBitmap) != null }
        val pages = laidOut(activity.window.decorView.findViewById<RecyclerView>(R.id.rvTattooBitmap))
        // 2080 dots over 1664 per page needs two pages, since 2080 > 1664.
        assertEquals(2, pages.adapter!!.itemCount)
        // Clicking row 1 drops that page, and iv_sure in the same popup confirms the rest.
        pages.getChildAt(1).performClick()
        (pages.parent as View).findViewById<View>(R.id.iv_sure).performClick()
        val print = edit.mPrintPreviewFragment
        // Waits until the preview fragment is added and holds only the one page that was kept.
        waitFor("the page shown") { print.isAdded && print.printVM.printBitmapListLD.value?.size == 1 }
        print.mBinding!!.tvPrint.performClick()
        // The printer records each page it receives, so one entry means exactly one page was sent.
        waitFor("the page printed") { standIn!!.pages.size == 1 }
        val page = standIn!!.pages[0]
        // Samples every fourth pixel in both directions for any dot that is not white, so a blank
        // page fails.
        assertTrue((0 until page.width step 4).any { x -> (0 until page.height step 4).any { y -> page.getPixel(x, y) != Color.WHITE } })
    }
}
