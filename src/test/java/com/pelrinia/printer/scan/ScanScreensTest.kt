/*
 * Drives the scan screens under Robolectric. The main test starts from the wide print page with a
 * D80 StandInPrinter connected and shoots a photo the test wrote, whose path it put in a system
 * property. It then cuts, adjusts and prints that photo, saves it into a new group, moves it and
 * deletes it, checking the Room rows and the files on disk. Helpers open the activity, lay out
 * RecyclerViews so their rows exist, and fill in the group popups. Steps idle the main looper or
 * poll with waitFor, because loads and screen changes land later. tearDown stops the printer and
 * clears the property.
 */
package com.pelrinia.printer.scan

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.PrintMainWideBinding
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.room.bean.ScanFileRoom
import com.pelrinia.printer.scan.ui.ScanCutFragment
import com.pelrinia.printer.scan.ui.ScanDocFragment
import com.pelrinia.printer.scan.ui.ScanImgActivity
import com.pelrinia.printer.scan.ui.ScanImgEditFragment
import com.pelrinia.printer.scan.ui.ScanMainFragment
import com.pelrinia.printer.util.PrinterConfig
import database.DatabaseHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import printer.PrinterTestSupport
import printer.PrinterTestSupport.connected
import printer.PrinterTestSupport.waitFor
import printer.StartFromMain
import standin.StandInPrinter
import java.io.File

/** The scan screen, as the wide print page opens it: a camera shot cut, adjusted, printed, saved into a group, moved and deleted. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
class ScanScreensTest {
    /**
     * The Robolectric application, used for permissions, cache and files folders, group folders
     * and strings.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Only the main test sets this, so tearDown stops a printer only when one was connected.
     */
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
        // System properties are shared by the whole JVM, so clearing this one keeps the photo path
        // from carrying over into later tests.
        System.clearProperty("standin.camera.frame")
    }

    /**
     * Runs ScanImgActivity through its full lifecycle and returns it with the scan home. The
     * fcv_scan_img host must hold exactly one child fragment, or single() throws.
     */
    private fun open(): Pair<ScanImgActivity, ScanMainFragment> {
        val activity = Robolectric.buildActivity(ScanImgActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_scan_img)!!
        return activity to host.childFragmentManager.fragments.single() as ScanMainFragment
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out, so this lays it out
     * at exactly 1000x1600 first. The index is a child position, so only rows that fit in that
     * height can be fetched. A missing row fails with the adapter's item count in the message.
     */
    private fun RecyclerView.row(i: Int): View = run {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 1600)
        checkNotNull(getChildAt(i)) { "row $i of ${adapter?.itemCount}" }
    }

    /** Lets the list's loads still running land: each one refills the list and drops the marks. */
    private fun settle() = repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /** Types [name] into the new-group popup shown on [activity] and confirms it. */
    private fun newGroup(activity: Activity, name: String) {
        // Idles first so the popup opened by the preceding click is showing and its views can be
        // found in the decor view.
        shadowOf(Looper.getMainLooper()).idle()
        activity.window.decorView.findViewById<EditText>(R.id.et_group).setText(name)
        activity.window.decorView.findViewById<View>(R.id.btn_confirm).performClick()
        // Idles again so the work the confirm posted runs before the caller checks the groups.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks [name] in the select-group popup shown on [activity] and confirms it. */
    private fun pickGroup(activity: Activity, name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        activity.window.decorView.findViewById<View>(R.id.tv_group).performClick() // opens the group list
        val rows = activity.window.decorView.findViewById<RecyclerView>(R.id.rv_group)
        // The row is chosen by the name's index in ScanDocFragment.groups(app). A name not in that
        // list gives index -1, getChildAt returns null and row fails.
        rows.row(ScanDocFragment.groups(app).indexOf(name)).performClick()
        activity.window.decorView.findViewById<View>(R.id.btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPhotoIsCutAdjustedPrintedSavedIntoANewGroupListedMovedAndDeleted() {
        // Camera and storage are granted up front, so no permission request interrupts the flow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Kept so tearDown can stop the printer and print() can compare what it received.
        standIn = connected("D80").second
        // The paper is reset for the model before the print page opens.
        PaperManager.resetPaper("D80") // as a connect from the device screen does (ScanDeviceFragment.onConnected)
        // Opens the main screen on the D80 wide print page. vWebPrint is the entry that leads to
        // ScanImgActivity, which follow then picks up.
        val (mainActivity, page) = StartFromMain.printPage<PrintMainWideBinding>("D80")
        page.vWebPrint.performClick()
        val activity = StartFromMain.follow(mainActivity, ScanImgActivity::class.java)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_scan_img)!!
        // These are functions rather than values because navigation replaces fragments, so each
        // call looks up the current ones again.
        fun home() = host.childFragmentManager.fragments.single() as ScanMainFragment
        fun list() = home().childFragmentManager.findFragmentById(R.id.fcv_scan_doc) as ScanDocFragment
        activity.findViewById<View>(R.id.tv_scan_new_group).performClick()
        newGroup(activity, "Receipts")
        // After newGroup's final idle, the new group is already in the home's group adapter.
        assertEquals(listOf("Receipts"), home().groupAdapter.dataList.map { it.name })

        // A solid gray 40x20 PNG in the cache folder is the photo the shot takes. Its size is
        // checked again on the edit screen.
        val photo = File(app.cacheDir, "page.png")
        photo.outputStream().use {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Set before the scan starts, so the shot below yields this file. The 40 to 20 check on
        // the edit screen confirms it.
        System.setProperty("standin.camera.frame", photo.path)
        activity.findViewById<View>(R.id.tv_scan_start).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The flashlight toggle reports its on state through isSelected.
        activity.findViewById<View>(R.id.ivFlashlight).apply { performClick(); assertTrue(isSelected) }
        activity.findViewById<View>(R.id.tv_scan_shot).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // the cut screen shows the photo; its cut goes on to the edit screen
        val cut = host.childFragmentManager.fragments.single() as ScanCutFragment
        // The crop view has no cropped image until the photo has loaded, so the test polls instead
        // of reading it at once.
        waitFor("the photo in the cut screen") { cut.mBinding!!.cropView.croppedImage != null }
        activity.findViewById<View>(R.id.tv_scan_cut_sure).performClick()
        waitFor("the edit screen") { host.childFragmentManager.fragments.singleOrNull() is ScanImgEditFragment }
        val edit = host.childFragmentManager.fragments.single() as ScanImgEditFragment
        // The crop frame was not dragged, so the edit page keeps the photo's full 40 by 20 size.
        assertEquals(40 to 20, edit.page!!.width to edit.page!!.height)

        // printed through the print preview, unadjusted
        fun print() = PrinterTestSupport.printPage(edit.printPreview, standIn!!) { activity.findViewById<View>(R.id.tv_scan_print).performClick() }
            .also { edit.printPreview.dismiss(); shadowOf(Looper.getMainLooper()).idle() }
        // print() presses print and returns what the printer received. It then dismisses the
        // preview and idles so the next print() can show it again. plain is the unadjusted
        // baseline for the ink comparison.
        val plain = print()

        // brightness lowered below the middle of its bar (-100..100) in the adjustment popup darkens the page
        activity.findViewById<View>(R.id.tv_scan_adjust).performClick()
        // Lets the adjustment popup show before its bars are looked up in the decor view.
        shadowOf(Looper.getMainLooper()).idle()
        val bar = activity.window.decorView.findViewById<SeekBar>(R.id.seekbar_brightness)
        bar.progress = 40
        // The listener is called directly with fromUser true, as a user drag would report it.
        // Progress 40 on the 0-based bar maps to 40 - 100 = -60.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 40, true)
        assertEquals(-60, edit.pageBrightness)
        // At -60, the red channel of the gray pixel at (5,5) drops below plain gray.
        assertTrue(Color.red(edit.page!!.getPixel(5, 5)) < Color.red(Color.GRAY))
        // both bars show across the popup, labelled, one under the other; a drag on the contrast bar changes the page
        val contrast = activity.window.decorView.findViewById<SeekBar>(R.id.seekbar_contrast)
        // getLocationInWindow fills [x, y], so [1] is each bar's top y in the window.
        val (b, c) = listOf(bar, contrast).map { IntArray(2).also(it::getLocationInWindow)[1] }
        // The contrast bar must start at or below the brightness bar's bottom edge and be wider
        // than half the window.
        assertTrue(c >= b + bar.height && contrast.width > activity.window.decorView.width / 2)
        assertTrue(PrinterTestSupport.texts(bar.parent as View).containsAll(listOf("Brightness", "Contrast")))
        // The current page is kept to show that the contrast drag produces a different page.
        val darker = edit.page
        // Down, move and up at 10%, 40% and 70% of the bar's width (0.1 + 0.3 × i) along its
        // vertical middle. The drag ends right of the middle, which must give a contrast above
        // zero.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            contrast.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, contrast.width * (0.1f + 0.3f * i), contrast.height / 2f, 0))
        }
        assertTrue(edit.pageContrast > 0 && edit.page != darker)

        // printed again: the darker page takes more ink
        assertTrue(PrinterTestSupport.ink(print()) > PrinterTestSupport.ink(plain))

        // saved into the group: file in its folder, row with the adjustment, listed under the group
        activity.findViewById<View>(R.id.tv_scan_save).performClick()
        // Saving opens the select-group popup. Confirming Receipts performs the save, and the
        // screen then returns to the scan home.
        pickGroup(activity, "Receipts")
        waitFor("back on the scan home") { host.childFragmentManager.fragments.singleOrNull() is ScanMainFragment }
        val dao = DatabaseHolder.getInstance().scanFileDao()
        // Rows are fetched by model, and single() asserts that this one save made exactly one row.
        val row = dao.getScanFilesByType("D80").single()
        // The saved file keeps the cut file's name but sits in the Receipts group folder.
        assertEquals(File(ScanDocFragment.groupDir(app, "Receipts"), File(edit.cutPath).name).path, row.filePath)
        // The row stores the brightness that was applied (-60), not the edited pixels alone.
        assertEquals(-60, row.brightness)
        assertTrue(File(row.filePath).isFile)
        // Tapping the first group row opens that group's list. The list loads asynchronously,
        // hence the waitFor.
        home().requireView().findViewById<RecyclerView>(R.id.rv_scan_group).row(0).performClick()
        waitFor("the scan listed in its group") { list().adapter.dataList.map { it.id } == listOf(row.id) }

        // moved to a new group
        activity.findViewById<View>(R.id.tv_scan_new_group).performClick()
        newGroup(activity, "Taxes")
        // Selects Receipts by name rather than by row position in the group list.
        home().showGroup("Receipts")
        waitFor("the Receipts scans") { list().adapter.dataList.size == 1 }
        // Runs after the size check so a late load cannot reset the marks made below.
        settle()
        val grid = list().requireView().findViewById<RecyclerView>(R.id.rv_scan_doc)
        // Manage mode is turned on before the row click, so the click marks the scan for the move.
        activity.findViewById<View>(R.id.tv_scan_manage).performClick()
        grid.row(0).performClick()
        activity.findViewById<View>(R.id.tv_scan_move).performClick()
        pickGroup(activity, "Taxes")
        // Receipts empties once the move has finished.
        waitFor("Receipts empty") { list().adapter.dataList.isEmpty() }
        val moved = dao.getBeanById(row.id.toLong())!!
        // The moved row keeps its id and file name. Only its path changes, to the Taxes folder,
        // and the file exists there.
        assertEquals(File(ScanDocFragment.groupDir(app, "Taxes"), row.fileName).path, moved.filePath)
        assertTrue(File(moved.filePath).isFile)

        // deleted: row and file gone
        home().showGroup("Taxes")
        waitFor("the Taxes scans") { list().adapter.dataList.size == 1 }
        // As before, lets pending loads land before manage mode marks the row.
        settle()
        activity.findViewById<View>(R.id.tv_scan_manage).performClick()
        // grid was looked up while Receipts was shown and is reused here for the Taxes list.
        grid.row(0).performClick()
        // Deletes the marked scan.
        activity.findViewById<View>(R.id.tv_scan_delete).performClick()
        waitFor("Taxes empty") { list().adapter.dataList.isEmpty() }
        // Both the Room row and its file on disk must be gone.
        assertNull(dao.getBeanById(row.id.toLong()))
        assertTrue(!File(moved.filePath).exists())
    }

    @Test
    fun savedScansAreListedWithoutAStoragePermission() {
        // No permissions are granted here. The row's model matches the PrinterConfig.model set on
        // this line.
        PrinterConfig.model = "D80"
        val id = DatabaseHolder.getInstance().scanFileDao().insert(ScanFileRoom().apply {
            model = "D80"
            // The path is never written, and only the row's id is checked in the list.
            filePath = File(app.filesDir, "scan.png").path
        }).toInt()
        val list = open().second.childFragmentManager.findFragmentById(R.id.fcv_scan_doc) as ScanDocFragment
        // Polls because the list loads the saved scans asynchronously.
        waitFor("the saved scan listed") { list.adapter.dataList.map { it.id } == listOf(id) }
    }

    @Test
    fun aRefusedCameraOpensNoCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Storage is granted and camera is denied, so the camera is the permission that gets
        // requested.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val (activity, main) = open()
        activity.findViewById<View>(R.id.tv_scan_start).performClick()
        // Takes the started activity, which is the permission dialog, off the queue before the
        // request is read.
        shadowOf(activity).nextStartedActivityForResult // the permission dialog
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.CAMERA))
        // Feeds the denial back through the activity with the request's own code and permissions,
        // as the system would.
        main.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        // The nav controller stays on the scan home, and AppUtil.textView holds the
        // camera_permission_content string.
        assertEquals(R.id.scanMainFragment, main.nav().currentDestination?.id)
        assertEquals(app.getString(R.string.camera_permission_content), AppUtil.textView.text.toString())
    }
}
