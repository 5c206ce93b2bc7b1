/*
 * Bottom popup for editing QR content: onCreate copies textStr into the field unchanged, with no
 * placeholder check, filter or watcher, moves the cursor to the end and gives the confirm icon to
 * a ClickHandler.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.brabenia.common.dialog.CommonBottomPopupView
import com.pelrinia.printer.R
import printer.listener.ClickHandler

//二维码
class InputQrCodePopupView(context: Context) : CommonBottomPopupView(context) {

  lateinit var etText: EditText
  lateinit var ivSure: ImageView

  //原始输入的文本内容
  lateinit var textStr: String

  lateinit var barcodeFormat: BarcodeFormat

  companion object {
    const val DEFAULT_VALUE = 0
  }

  var iInputCodePopupView: IInputQrCodePopupView? = null

  public override fun getImplLayoutId(): Int {
    return R.layout.popup_input_qr_code_view
  }

  /**
   * textStr must be assigned before the popup is created, or reading the lateinit field throws.
   */
  public override fun onCreate() {
    etText = findViewById(R.id.et_text)
    ivSure = findViewById(R.id.iv_sure)

    etText.setText(textStr)
    etText.setSelection(textStr.length)

    //点击完成按钮，回调
    ivSure.setOnClickListener(ClickHandler(13, this))
  }

}
