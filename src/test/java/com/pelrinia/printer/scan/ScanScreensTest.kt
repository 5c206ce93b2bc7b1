package com.pelrinia.printer.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.room.bean.ScanFileRoom
import com.pelrinia.printer.scan.ui.ScanCutFragment
import com.pelrinia.printer.scan.ui.ScanDocFragment
import com.pelrinia.printer.scan.ui.ScanImgActivity
import com.pelrinia.printer.scan.ui.ScanImgEditFragment
import com.pelrinia.printer.scan.ui.ScanMainFragment
import com.pelrinia.printer.util.PrinterConfig
import database.DatabaseHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import printer.PrinterTestSupport.waitFor
import java.io.File
import java.util.concurrent.Executors

/** The scan screen: the saved scans of the printer model, and a photo of a page cut and saved as a scan. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(): Pair<ScanImgActivity, ScanMainFragment> {
        val activity = Robolectric.buildActivity(ScanImgActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_scan_img)!!
        return activity to host.childFragmentManager.fragments.single() as ScanMainFragment
    }

    @Test
    fun savedScansAreListedAndAPickedPhotoOpensInTheCutScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        PrinterConfig.model = "D21"
        Executors.newSingleThreadExecutor().submit {
            val dao = DatabaseHolder.getInstance().scanFileDao()
            dao.insert(ScanFileRoom().apply { model = "D21"; filePath = "/scans/a.png"; createTimeMillis = 1 })
            dao.insert(ScanFileRoom().apply { model = "N80"; filePath = "/scans/b.png"; createTimeMillis = 2 })
        }.get()
        val (activity, main) = open()
        val doc = main.childFragmentManager.findFragmentById(R.id.fcv_scan_doc) as ScanDocFragment
        waitFor("the saved scans") { doc.adapter.dataList.map { it.filePath } == listOf("/scans/a.png") }

        val photo = File(app.cacheDir, "page.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.findViewById<View>(R.id.tv_scan_start).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(Looper.getMainLooper()).idle()

        // the cut screen shows the photo; its cut goes on to the edit screen, whose save lists the page
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_scan_img)!!
        val cut = host.childFragmentManager.fragments.single() as ScanCutFragment
        waitFor("the photo in the cut screen") { cut.mBinding!!.cropView.croppedImage != null }
        activity.findViewById<View>(R.id.tv_scan_cut_sure).performClick()
        waitFor("the edit screen") { host.childFragmentManager.fragments.singleOrNull() is ScanImgEditFragment }
        val edit = host.childFragmentManager.fragments.single() as ScanImgEditFragment
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(edit.cutPath, options)
        assertEquals(40 to 20, options.outWidth to options.outHeight)
        activity.findViewById<View>(R.id.tv_scan_save).performClick()
        waitFor("back on the scan home") { host.childFragmentManager.fragments.singleOrNull() is ScanMainFragment }
        val home = host.childFragmentManager.fragments.single() as ScanMainFragment
        val list = home.childFragmentManager.findFragmentById(R.id.fcv_scan_doc) as ScanDocFragment
        waitFor("the new scan listed first") { list.adapter.dataList.map { it.filePath } == listOf(edit.cutPath, "/scans/a.png") }
        val grid = list.requireView().findViewById<RecyclerView>(R.id.rv_scan_doc)
        grid.measure(1000, 1600); grid.layout(0, 0, 1000, 1600)
        waitFor("the new scan's picture") { ((grid.getChildAt(0) as ViewGroup).getChildAt(0) as ImageView).drawable != null }
    }

    @Test
    fun aRefusedCameraOpensNoPicker() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val (activity, main) = open()
        activity.findViewById<View>(R.id.tv_scan_start).performClick()
        shadowOf(activity).nextStartedActivityForResult // the permission dialog
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.CAMERA))
        main.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(app.getString(R.string.camera_permission_content), AppUtil.textView.text.toString())
    }
}
