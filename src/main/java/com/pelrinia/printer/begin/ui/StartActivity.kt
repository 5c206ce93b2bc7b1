package com.pelrinia.printer.begin.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.BaseAppActivity
import com.pelrinia.printer.begin.window.PrivacyPolicyPopupView
import com.pelrinia.printer.mvvm.viewmodel.EquipmentModel
import com.brabenia.common.util.AppUtil
import config.PopupConfig
import popups.PrivacyPolicyListener
import prefs.AppPrefs

/**
 * The launcher: the start page with the privacy-policy consent on first run, then the tutorial
 * (start_nav: pages, test print, success; until it was skipped or finished once), then the main
 * screen.
 */
class StartActivity : BaseAppActivity(), PrivacyPolicyListener {

    var privacyPopupView: PrivacyPolicyPopupView? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity_start binds no variable and holds no view the code looks up.
        setContentView(R.layout.activity_start)
        if (AppPrefs.mSp.getBoolean(KEY_PRIVACY_AGREED, false)) {
            showPage(Start2Fragment())
            toNext()
        } else {
            showPage(Start1Fragment())
            val popup = PrivacyPolicyPopupView(this)
            popup.setIPrivacyPolicyPopupView(this)
            privacyPopupView = popup
            // Neither the back key nor a touch outside closes the consent.
            popup.popupConfig = PopupConfig().apply {
                dismissOnBackPressed = false
                dismissOnTouchOutside = false
            }
            popup.show()
        }
    }

    /**
     * 0 opens the privacy policy, 1 declines and leaves the app, 2 agrees and goes on.
     */
    override fun onPrivacyClick(code: Int) {
        when (code) {
            0 -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))))
            1 -> {
                privacyPopupView?.dismiss()
                finish()
            }
            2 -> {
                AppPrefs.putBoolean(true, KEY_PRIVACY_AGREED)
                privacyPopupView?.dismiss()
                toNext()
            }
        }
    }

    /** The tutorial until it has been left once, then the main screen. */
    private fun toNext() {
        // the server's models, kept for the firmware check after a connect (FirmwareUpgradeManager.equipmentId)
        EquipmentModel().getEquipmentList(AppUtil.getAppVersionName(this))
        if (AppPrefs.mSp.getBoolean(KEY_TUTORIAL_DONE, false)) {
            toMain()
        } else {
            showPage(NavHostFragment.create(R.xml.start_nav))
        }
    }

    /** Leaves the start flow for the main screen; the tutorial is not shown again. */
    fun toMain() {
        AppPrefs.putBoolean(true, KEY_TUTORIAL_DONE)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun showPage(page: Fragment) {
        supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
    }

    companion object {
        const val KEY_PRIVACY_AGREED = "PRIVACY_AGREED"
        const val KEY_TUTORIAL_DONE = "TUTORIAL_DONE"
    }
}
