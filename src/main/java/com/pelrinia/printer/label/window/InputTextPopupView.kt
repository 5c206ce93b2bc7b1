/*
 * Bottom popup for replacing a text element's content, using the same layout as the prefix popup:
 * onCreate loads textStr into the field with the cursor at the end, adds an InputTextWatcher and
 * wires the confirm icon to a ClickHandler.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import com.brabenia.common.dialog.CommonBottomPopupView
import com.pelrinia.printer.R
import printer.listener.ClickHandler
import app.group.listener.InputTextWatcher

//文本更换内容 编辑弹窗
class InputTextPopupView(context: Context) : CommonBottomPopupView(context) {

  lateinit var etText: EditText
  lateinit var ivSure: ImageView

  //原始输入的文本内容
  lateinit var textStr: String

  companion object {
    const val DEFAULT_VALUE = 0
  }

  var iInputTextPopupView: TextInputCallback? = null

  public override fun getImplLayoutId(): Int {
    return R.layout.popup_input_text_connect_view
  }

  public override fun onCreate() {
    etText = findViewById(R.id.et_text)
    ivSure = findViewById(R.id.iv_sure)

    // When textStr is still the default replacement text, the field opens empty so the user need
    // not delete it first.
    val replaceStr = context.getString(R.string.replace_text_content)
    if (textStr == replaceStr) {
      textStr = ""
    }


    etText.setText(textStr)
    //更新光标的位置
    etText.setSelection(textStr.length)
    // 输入框输入字符的限制
    etText.addTextChangedListener(InputTextWatcher(6, this))

    //点击完成按钮，回调
    ivSure.setOnClickListener(ClickHandler(14, this))
  }

}
