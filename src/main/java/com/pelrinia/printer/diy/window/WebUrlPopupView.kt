/*
 * Center popup for editing a saved web address and its name. onCreate looks up two input fields
 * and four clickable views. It gives each clickable view a WebUrlPopupClickListener that carries
 * this popup and that view's own index. urlInput and nameInput are public, so other classes can
 * read them once onCreate has run.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R

/**
 * 网址列表编辑时弹窗
 */
class WebUrlPopupView(context: Context) : CenterPopupView(context) {

    // 取消
    private lateinit var cancelView: TextView

    // 清除网址
    private lateinit var editCloseView: ImageView

    // 清除名
    private lateinit var editCloseView2: ImageView

    // 网址
    lateinit var urlInput: EditText

    // 名字
    lateinit var nameInput: EditText

    // 确定
    private lateinit var countersignView: TextView

    var iWebUrlPopupView: WebUrlListener? = null


    override fun getImplLayoutId() = R.layout.dialog_web_url

    override fun onCreate() {
        cancelView = findViewById(R.id.cancel)

        editCloseView = findViewById(R.id.url_close)

        editCloseView2 = findViewById(R.id.url_edit)

        // urlInput and nameInput are lateinit, so any access before onCreate throws
        // UninitializedPropertyAccessException.
        urlInput = findViewById(R.id.et_url)

        nameInput = findViewById(R.id.et_name)

        countersignView = findViewById(R.id.count_sign)

        // Indices 0 to 3 mark cancel, the url_close icon, the url_edit icon and confirm;
        // WebUrlPopupClickListener tells them apart only by this number.
        cancelView.setOnClickListener(
            WebUrlPopupClickListener(
                this,
                0
            )
        )

        editCloseView.setOnClickListener(
            WebUrlPopupClickListener(
                this,
                1
            )
        )

        editCloseView2.setOnClickListener(
            WebUrlPopupClickListener(
                this,
                2
            )
        )

        countersignView.setOnClickListener(
            WebUrlPopupClickListener(
                this,
                3
            )
        )
    }
}
