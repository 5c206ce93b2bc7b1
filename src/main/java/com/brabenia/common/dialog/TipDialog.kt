/*
 * A centered popup that shows an icon above a line of text, with both values kept in fields so
 * they can be set before or after the layout exists. showTip stores the values and, if onCreate
 * has already bound the views, applies them at once; otherwise onCreate applies them when the
 * layout is built. A zero icon or empty text leaves that view's current content unchanged.
 */
package com.brabenia.common.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brabenia.common.R
import com.lxj.xpopup.core.CenterPopupView

class TipDialog(context: Context) : CenterPopupView(context) {
    lateinit var ivCenterIcon: AppCompatImageView
    lateinit var tvCenter: AppCompatTextView
    private var tipText: String? = null
    private var iconRes = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tip
    }

    public override fun onCreate() {
        ivCenterIcon = this.findViewById<AppCompatImageView>(R.id.centerIcon)
        tvCenter = this.findViewById<AppCompatTextView>(R.id.centerText)
        ivCenterIcon.setVisibility(View.VISIBLE)
        if (iconRes != 0) {
            ivCenterIcon.setImageResource(iconRes)
        }
        if (!TextUtils.isEmpty(tipText)) {
            tvCenter.setText(tipText)
        }
    }

    /**
     * Shows the dialog with the given text under the given icon.
     */
    fun showTip(text: String?, icon: Int) {
        tipText = text
        iconRes = icon
        // onCreate binds both views together, so checking one of them is enough to know the other
        // is usable too.
        if (::tvCenter.isInitialized) {
            if (iconRes != 0) {
                ivCenterIcon.setImageResource(iconRes)
            }
            if (!TextUtils.isEmpty(tipText)) {
                tvCenter.setText(tipText)
            }
        }
        show()
    }
}
