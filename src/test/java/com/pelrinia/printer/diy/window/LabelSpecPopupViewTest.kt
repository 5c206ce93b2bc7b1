/*
 * Robolectric tests of LabelSpecPopupView. open builds a popup named Jar whose listener records
 * the six values it is handed. It shows the popup through PopupUtil and idles the main looper
 * before returning. confirm types a width and a height and clicks the confirm button. A null
 * confirmed means the popup refused the values.
 */
package com.pelrinia.printer.diy.window

import android.app.Activity
import com.pelrinia.printer.R
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.PrinterConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The label spec popup hands a checked name and size to its listener on confirm. */
@RunWith(RobolectricTestRunner::class)
class LabelSpecPopupViewTest {
    /**
     * Stays null unless the listener is called; JUnit makes a new instance for each test, so it
     * starts null every time.
     */
    private var confirmed: List<Any>? = null

    private fun open(): LabelSpecPopupView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val popup = LabelSpecPopupView(activity).apply {
            mName = "Jar"
            iLabelSpecPopupView = ImageConfirmListener { name, w, h, paperType, shape, orientation ->
                confirmed = listOf(name, w, h, paperType, shape, orientation)
            }
        }
        PopupUtil.showLabelSpecPopup(popup)
        ShadowLooper.idleMainLooper()
        return popup
    }

    private fun LabelSpecPopupView.confirm(width: String, height: String) {
        etLabelWidth.setText(width)
        etLabelHeight.setText(height)
        findViewById<android.view.View>(R.id.ibConfirm).performClick()
    }

    @Test
    fun confirmHandsOnTheSize() {
        open().confirm("50", "60")
        assertEquals(listOf("Jar", 50, 60, 0, 0, 1), confirmed)
    }

    @Test
    fun anN40RectangleShorterThanItsWidthIsRefused() {
        // The model is shared static state, so the finally block puts N20 back for later tests.
        PrinterConfig.model = "N40"
        try {
            val popup = open()
            popup.confirm("50", "40")
            assertNull(confirmed)
            // A width of 5 is refused as well, even though the height of 40 exceeds it.
            popup.confirm("5", "40")
            assertNull(confirmed)
        } finally {
            PrinterConfig.model = "N20"
        }
    }

    @Test
    fun anN20LabelsDefaultSizeIsConfirmedUnchanged() {
        PrinterConfig.model = "N20"
        // Confirming without typing anything hands on the N20 default of 40 by 30.
        open().findViewById<android.view.View>(R.id.ibConfirm).performClick()
        assertEquals(listOf("Jar", 40, 30, 0, 0, 1), confirmed)
    }
}
