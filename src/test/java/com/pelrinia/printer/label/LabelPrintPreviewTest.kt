package com.pelrinia.printer.label

import android.content.Intent
import com.pelrinia.printer.label.ui.LabelPrintPreviewActivity
import com.pelrinia.printer.util.PrinterConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import printer.PrinterTestSupport.connected
import printer.PrinterTestSupport.waitFor
import standin.StandInPrinter
import standin.StandInServer

/** The label print preview shows the saved label and prints it; an emptied copy count is one copy. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LabelPrintPreviewTest {
    /**
     * Nullable so that tearDown can still run when the test fails before the printer is connected.
     */
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
    }

    @Test
    fun savedLabelIsPrinted() {
        standIn = connected("N20").second
        PrinterConfig.model = "N20"
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(LabelPrintPreviewActivity::class.java,
            Intent(app, LabelPrintPreviewActivity::class.java)
                .putExtra("PAPER_TYPE", 1).putExtra("LABEL_NAME", "Price tag")
                .putExtra("PREVIEW_URL", StandInServer.shared.url + "files/label.png")).setup().get()
        waitFor("preview loaded") { activity.previewBitmap != null }
        assertEquals("Price tag", activity.mBinding.tvLabelName.text.toString())

        activity.mBinding.etCopiesNum.requestFocus()
        activity.mBinding.etCopiesNum.setText("")
        // The count is filled back in only once focus goes, so focus has to be taken first for the
        // field to lose it here.
        activity.mBinding.etCopiesNum.clearFocus()
        assertEquals("1", activity.mBinding.etCopiesNum.text.toString())
        activity.mBinding.tvPrint.performClick()
        // Passes once any page has arrived; the number of pages is not checked.
        waitFor("label printed") { standIn!!.pages.isNotEmpty() }
    }
}
