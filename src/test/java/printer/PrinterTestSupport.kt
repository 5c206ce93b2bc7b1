package printer

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import printer.api.Printer
import standin.StandInPrinter

/** The SDK as MyApp set it up at start; waits on the printer's background threads. */
object PrinterTestSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun initSdk(): PrinterManagerImpl {
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        return Printer.requireInstance() as PrinterManagerImpl
    }

    /** Runs the main looper until [done] holds (the link runs on its own threads). */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    fun connected(model: String = "N20"): Pair<PrinterManagerImpl, StandInPrinter> {
        val printer = initSdk()
        val standIn = StandInPrinter(model).apply { start() }
        printer.connect(standIn.mac, "")
        // the serial number is the last of the after-connect replies
        waitFor("after-connect replies") {
            printer.isConnected && printer.printerInfo?.serialNumber == standIn.serial &&
                (model == "N40" || printer.printerInfo?.power?.toInt() == standIn.battery)
        }
        return printer to standIn
    }

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /** A finger's tap on [bar] at [fraction] of its width: a seek bar's thumb moves there. */
    fun tap(bar: View, fraction: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, bar.width * fraction, bar.height / 2f, 0))
    }

    /** Opens [preview] by [open] (a user's tap), taps Print once it holds new pages, and returns the page printed. */
    fun printPage(preview: PrintPreviewFragment, standIn: StandInPrinter, open: () -> Unit): Bitmap {
        val shown = if (preview.isAdded) preview.printVM.printBitmapListLD.value else null
        open()
        waitFor("the preview's pages") { preview.printVM.printBitmapListLD.value.let { !it.isNullOrEmpty() && it !== shown } }
        val printed = standIn.pages.size
        preview.mBinding!!.tvPrint.performClick()
        waitFor("a page printed") { standIn.pages.size > printed }
        return standIn.pages.last()
    }

    /** The black dots of a printed page. */
    fun ink(page: Bitmap) = (0 until page.height).sumOf { y -> (0 until page.width).count { x -> page.getPixel(x, y) != Color.WHITE } }
}
