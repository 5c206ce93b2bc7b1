/*
 * Checks the promotion popup that MainActivity shows from StandInServer. Tapping its picture
 * starts CommonWebActivity with the banner file's URL and dismisses the popup, while its close
 * button only dismisses it. openMain points RetrofitHolder at StandInServer and polls until the
 * popup reaches the Show state.
 */
package com.pelrinia.printer.begin

import android.os.Looper
import com.lxj.xpopup.enums.PopupStatus
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.util.retrofit.RetrofitHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The main screen shows the server's promotion popup; its picture opens the linked page. */
@RunWith(RobolectricTestRunner::class)
class MainNoticePopupTest {

    private fun openMain(): MainActivity {
        RetrofitHolder.init(StandInServer.shared.url)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // The popup appears only after work that completes later, so each pass runs the main
        // looper's queued tasks and sleeps 20 ms, failing after 10 seconds.
        while (activity.advertisingPopupView?.popupStatus != PopupStatus.Show) {
            if (System.currentTimeMillis() > end) throw AssertionError("no popup")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun thePictureOpensTheLinkedPageAndCloseOnlyDismisses() {
        val activity = openMain()
        val popup = activity.advertisingPopupView!!
        popup.findViewById<android.view.View>(R.id.previewImageView).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.pelrinia.printer.user.ui.CommonWebActivity", started.component!!.className)
        assertEquals(StandInServer.shared.url + "files/banner.png", started.getStringExtra("URL"))
        assertEquals(PopupStatus.Dismiss, popup.popupStatus)

        // A second activity is built because the first one's popup is already dismissed.
        val again = openMain()
        again.advertisingPopupView!!.findViewById<android.view.View>(R.id.closeImageView).performClick()
        assertEquals(PopupStatus.Dismiss, again.advertisingPopupView!!.popupStatus)
        assertNull(shadowOf(again).nextStartedActivity)
    }
}
