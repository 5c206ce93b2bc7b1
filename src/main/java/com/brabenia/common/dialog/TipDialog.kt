package com.brabenia.common.dialog

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brabenia.common.R
import com.lxj.xpopup.core.CenterPopupView

class TipDialog protected constructor() : CenterPopupView(null) {
    lateinit var ivCenterIcon: AppCompatImageView
    lateinit var tvCenter: AppCompatTextView

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tip
    }

    public override fun onCreate() {
        ivCenterIcon = this.findViewById<AppCompatImageView>(R.id.centerIcon)
        tvCenter = this.findViewById<AppCompatTextView>(R.id.centerText)
        // The icon is always shown. Both views are bound just above, so reading either field
        // before this runs throws.
        ivCenterIcon.setVisibility(View.VISIBLE)
        if (!TextUtils.isEmpty(null)) {
            tvCenter.setText(null)
        }
    }
}
