/*
 * A centered privacy-policy popup with three clickable views. Each view gets a
 * PrivacyPolicyClickListener that holds this view and its own code. The listener interface is
 * stored through setIPrivacyPolicyPopupView and exposed read-only through iPrivacyPolicyPopupView.
 * It stays null if it is never set.
 */
package com.pelrinia.printer.begin.window

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import popups.PrivacyPolicyClickListener
import popups.PrivacyPolicyListener

/**
 * 隐私政策弹窗
 */
class PrivacyPolicyPopupView(context: Context) : CenterPopupView(context) {
    private lateinit var tvSure: TextView
    private lateinit var tvCancel: TextView

    private var privacyListener: PrivacyPolicyListener? = null

    val iPrivacyPolicyPopupView: PrivacyPolicyListener?
        get() = privacyListener

    fun setIPrivacyPolicyPopupView(listener: PrivacyPolicyListener?) {
        privacyListener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.app_privacy_policy_popup_layout
    }

    override fun onCreate() {
        tvCancel = findViewById(R.id.cancel)
        tvSure = findViewById(R.id.sure)

        val privacyUserView = findViewById<TextView>(R.id.privacyUserView)
        // The codes are 0 for the privacy text view, 1 for cancel and 2 for confirm.
        privacyUserView.setOnClickListener(PrivacyPolicyClickListener(this, DEFAULT_CODE))

        tvCancel.setOnClickListener(PrivacyPolicyClickListener(this, DEFAULT_CODE + 1))

        tvSure.setOnClickListener(PrivacyPolicyClickListener(this, DEFAULT_CODE + 2))
    }

    companion object {
        private const val DEFAULT_CODE = 0
    }
}
