/*
 * Bottom popup for editing a barcode's content. onCreate reads barcodeFormat and textStr, so
 * callers must set both lateinit fields before the popup is created. For each format it picks a
 * length limit, an input filter, a keyboard type and a reminder line. It then loads the starting
 * text into the field, or leaves the field empty if that text is the placeholder, and moves the
 * cursor to the end. A CodeTextWatcher watches later edits, and the confirm icon goes to a
 * ClickHandler together with this popup.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.brabenia.common.dialog.CommonBottomPopupView
import com.pelrinia.printer.R
import printer.listener.ClickHandler

//条形码编辑弹窗
class InputCodePopupView(context: Context) : CommonBottomPopupView(context) {

  lateinit var etText: EditText
  lateinit var ivSure: ImageView

  //底部提醒文案
  lateinit var tvRemindText: TextView

  //原始输入的文本内容
  lateinit var textStr: String

  //条错码 编码格式
  lateinit var barcodeFormat: BarcodeFormat

  companion object {
    const val DEFAULT_VALUE = 0
  }

  /**
   * Callback slot for the entered content; it stays null unless a caller assigns it.
   */
  var iInputCodePopupView: CodeContentCallback? = null

  public override fun getImplLayoutId(): Int {
    return R.layout.popup_input_code_view
  }

  public override fun onCreate() {
    etText = findViewById(R.id.et_text)
    ivSure = findViewById(R.id.iv_sure)
    tvRemindText = findViewById(R.id.tv_remind_text)
    //   当前支持的条形码: Code 128、Code 39、CODABAR，EAN 13、EAN 8、UPC-A、UPC-E
    var number = 0

    // number holds the maximum length for the chosen format; for example CODE_128 gets 50, so the
    // "%d" in its reminder becomes 50 and the same text is handed to the filter.
    when (barcodeFormat) {
      BarcodeFormat.CODE_128 -> {
        number = 50
        var reminderStr = context.getString(R.string.remind_character_length_50)
        reminderStr = reminderStr.replace("%d", "${number}")
        etText.filters = arrayOf<InputFilter>(MaxLengthHintFilter(reminderStr, number))
        tvRemindText.text = reminderStr
      }
      BarcodeFormat.CODE_39 -> {
        number = 50
        var reminderStr = context.getString(R.string.remind_character_length_50_code_39)
        reminderStr = reminderStr.replace("%d", "${number}")
        etText.filters = arrayOf<InputFilter>(MaxLengthHintFilter(reminderStr, number))
        tvRemindText.text = reminderStr
      }
      BarcodeFormat.CODABAR -> {
        number = 50
        var reminderStr = context.getString(R.string.remind_character_length_50_and_start_end)
        reminderStr = reminderStr.replace("%d", "${number}")
        etText.filters = arrayOf<InputFilter>(MaxLengthHintFilter(reminderStr, number))
        tvRemindText.text = reminderStr
      }
      // The EAN branches pass number to getString as a format argument instead of replacing "%d",
      // and switch the field to a numeric keyboard.
      BarcodeFormat.EAN_8 -> {
        number = 7
        val replaceStr = context.getString(R.string.remind_character_length_ean_8, number)
        etText.filters = arrayOf<InputFilter>(MaxLengthHintFilter(replaceStr, number))
        etText.inputType = InputType.TYPE_CLASS_NUMBER
        tvRemindText.text = replaceStr
      }
      BarcodeFormat.EAN_13 -> {
        number = 12
        val replaceStr = context.getString(R.string.remind_character_length, number)
        etText.filters = arrayOf<InputFilter>(MaxLengthHintFilter(replaceStr, number))
        etText.inputType = InputType.TYPE_CLASS_NUMBER
        tvRemindText.text = replaceStr
      }
      // The UPC branches use the platform LengthFilter, which drops characters past the limit
      // without a hint, and the UPC_E reminder takes no format argument.
      BarcodeFormat.UPC_A -> {
        number = 11
        val replaceStr = context.getString(R.string.remind_character_length, number)
        etText.filters = arrayOf<InputFilter>(LengthFilter(number))
        etText.inputType = InputType.TYPE_CLASS_NUMBER
        tvRemindText.text = replaceStr
      }
      BarcodeFormat.UPC_E -> {
        //其实这里输入7个长度的字符
        number = 7
        val replaceStr = context.getString(R.string.remind_character_length_upc_e)
        etText.filters = arrayOf<InputFilter>(LengthFilter(number))
        etText.inputType = InputType.TYPE_CLASS_NUMBER
        tvRemindText.text = replaceStr
      }

      // 2D formats allow 100 characters and clear the reminder line.
      BarcodeFormat.QR_CODE,
      BarcodeFormat.PDF_417,
      BarcodeFormat.DATA_MATRIX,
      BarcodeFormat.AZTEC,
      -> {
        //二维码
        number = 100
        etText.filters = arrayOf<InputFilter>(LengthFilter(number))
        tvRemindText.text = ""
      }
      else -> {
        // Other formats get no filter, so 10 only bounds the truncation and cursor below.
        number = 10
      }
    }
    // A value equal to the placeholder text counts as no content, so the field opens empty.
    val replaceStr = context.getString(R.string.replace_label_content_text)
    if (textStr == replaceStr) {
      textStr = ""
    }

    etText.setText(textStr)
    //文本的长度 最大值做限制
    if (textStr.length > number) {
      // Cutting textStr keeps the cursor index within number; a 60-character value under CODE_128
      // becomes 50 characters and the cursor goes to 50.
      textStr = textStr.substring(0, number)
    }
    //更新光标的位置
    etText.setSelection(textStr.length)
    //输入框输入字符的限制
    etText.addTextChangedListener(CodeTextWatcher())

    //点击完成按钮，回调
    ivSure.setOnClickListener(ClickHandler(11, this))
  }
}
