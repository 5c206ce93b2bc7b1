package com.pelrinia.printer.begin

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.lxj.xpopup.enums.PopupStatus
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.begin.ui.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPrefs

/** The launcher's start flow: the privacy-policy consent and where each answer leads. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    private fun start(): StartActivity {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun tap(activity: StartActivity, id: Int) {
        activity.privacyPopupView!!.findViewById<TextView>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstRunAsksForConsentAndAgreeLeadsToTheMainScreen() {
        AppPrefs.putBoolean(true, StartActivity.KEY_TUTORIAL_DONE)
        val activity = start()
        val popup = activity.privacyPopupView!!
        assertEquals(PopupStatus.Show, popup.popupStatus)
        assertEquals("Agree", popup.findViewById<TextView>(R.id.sure).text.toString())

        tap(activity, R.id.sure)

        assertTrue(AppPrefs.mSp.getBoolean(StartActivity.KEY_PRIVACY_AGREED, false))
        assertEquals(PopupStatus.Dismiss, popup.popupStatus)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelLeavesTheAppWithoutConsent() {
        val activity = start()
        tap(activity, R.id.cancel)
        assertTrue(activity.isFinishing)
        assertFalse(AppPrefs.mSp.getBoolean(StartActivity.KEY_PRIVACY_AGREED, false))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun thePrivacyLinkOpensThePolicyAndKeepsAsking() {
        val activity = start()
        tap(activity, R.id.privacyUserView)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(R.string.privacy_policy_url), intent.dataString)
        assertEquals(PopupStatus.Show, activity.privacyPopupView!!.popupStatus)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun laterRunsGoStraightOnWithoutTheConsent() {
        AppPrefs.putBoolean(true, StartActivity.KEY_PRIVACY_AGREED)
        AppPrefs.putBoolean(true, StartActivity.KEY_TUTORIAL_DONE)
        val activity = start()
        assertNull(activity.privacyPopupView)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
