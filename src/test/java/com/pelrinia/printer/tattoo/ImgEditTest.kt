package com.pelrinia.printer.tattoo

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.pelrinia.printer.R
import com.pelrinia.printer.preview.PrintBitmapAdapter
import com.pelrinia.printer.diy.ui.ImgEditActivity
import com.pelrinia.printer.tattoo.view.fragment.ImgEditFragment
import com.pelrinia.printer.tattoo.view.fragment.ImgEditPrintAdapter
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.UiUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import printer.PrinterTestSupport.waitFor
import java.io.File

/** The tattoo editor: the picture set to a size in mm is cut into print-width strips and printed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImgEditTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pictureIsCutIntoStripsOfThePrintWidthAndPrinted() {
        PrinterConfig.model = "D80"
        PrinterConfig.printDensity = 0.125f
        val photo = File(app.cacheDir, "tattoo.png")
        val source = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 100) source.setPixel(x, y, if (x < 150) Color.RED else Color.BLUE)
        photo.outputStream().use { source.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val activity = Robolectric.buildActivity(ImgEditActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        host.navController.navigate(R.id.tat_edit, bundleOf("IMG_WIDTH" to 300, "IMG_HEIGHT" to 100, "IMG_PATH" to photo.path))
        shadowOf(Looper.getMainLooper()).idle()
        val edit = host.childFragmentManager.fragments.single() as ImgEditFragment
        waitFor("the picture") { edit.mImgEditView.tattooImageView?.drawable != null }

        // 300 mm at 8 dots a mm is 2400 dots, cut into strips as wide as the printer prints.
        val printWidth = UiUtils.printerProvider.getPrinterSpecification("D80").type
        val strips = edit.cutPages((edit.mImgEditView.tattooImageView!!.drawable as android.graphics.drawable.BitmapDrawable).bitmap)
        assertEquals(Math.ceil(2400.0 / printWidth).toInt(), strips.size)
        assertEquals(800, strips[0].height)
        assertEquals(Color.RED, strips[0].getPixel(10, 400))
        assertEquals(Color.BLUE, strips.last().getPixel(0, 400))

        // turning the picture swaps its size in mm
        edit.mBinding!!.includeRotation.root.findViewById<View>(R.id.iv_right_rotate_90).performClick()
        assertEquals(100, edit.imgWidth)
        assertEquals(300, edit.imgHeight)

        // the chosen strips go to the print preview at the print width
        edit.bitmapList.addAll(strips.take(2))
        val adapter: PrintBitmapAdapter = ImgEditPrintAdapter(edit)
        val pages = runBlocking { adapter.onCreatePrintBitmap(printWidth / 2, 0) }
        assertEquals(2, pages.size)
        assertEquals(printWidth / 2, pages[0].width)
    }
}
