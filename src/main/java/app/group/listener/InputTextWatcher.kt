/*
 * Reacts to text edits with mode choosing what obj is cast to and what gets updated. Modes 0, 1, 5
 * and 6 act in onTextChanged: restyling the new-group close icon and confirm button, notifying an
 * ActionCallback, or forwarding the text to a prefix or text-input listener. Modes 2, 3, 4 and any
 * other value act in afterTextChanged: storing the text in the adapter's current item, clamping a
 * label height, gating the QR confirm button, or restyling the rename confirm button.
 * beforeTextChanged does nothing.
 */
package app.group.listener

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import app.callback.ActionCallback
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.TemplateTextAdapter
import com.pelrinia.printer.diy.bean.TemplateTextItem
import com.pelrinia.printer.diy.window.LabelSpecPopupView
import com.pelrinia.printer.diy.window.QrCodePopupView
import com.pelrinia.printer.label.ui.InputPrefixListener
import com.pelrinia.printer.label.ui.TextInputListener
import com.pelrinia.printer.label.window.IInputPrefixPopupView
import com.pelrinia.printer.label.window.InputPrefixPopupView
import com.pelrinia.printer.label.window.InputTextPopupView
import com.pelrinia.printer.label.window.LabelRenamePopupView
import com.pelrinia.printer.label.window.TextInputCallback
import com.pelrinia.printer.scan.window.NewGroupPopupView
import com.pelrinia.printer.util.ViewUtils

/**
 * The override parameter names differ from TextWatcher's, so that warning is silenced.
 */
@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
class InputTextWatcher(val mode: Int, val obj: Any) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                // Non-empty text shows the close icon and the blue confirm style; empty text hides
                // the icon with GONE and restores the grey style.
                if (charSequence.isNotEmpty()) {
                    ViewUtils.setViewVisibility(View.VISIBLE, (obj as NewGroupPopupView).ivClose)
                    (obj as NewGroupPopupView).btnConfirm.setBackgroundResource(R.drawable.bg_blue_round5)
                    ViewUtils.setTextColorRes(R.color.white, (obj as NewGroupPopupView).btnConfirm)
                } else {
                    ViewUtils.setViewVisibility(View.GONE, (obj as NewGroupPopupView).ivClose)
                    (obj as NewGroupPopupView).btnConfirm.setBackgroundResource(R.drawable.bg_b8b8bb_round5)
                    ViewUtils.setTextColorRes(R.color.cc6c6ca, (obj as NewGroupPopupView).btnConfirm)
                }
            }
            1 -> {
                (obj as ActionCallback).onTextChanged()
            }

            5 -> {
                // Text is forwarded only when a callback is set, and that callback must be an
                // InputPrefixListener.
                val iInputPrefixPopupView: IInputPrefixPopupView? = (obj as InputPrefixPopupView).iInputPrefixPopupView
                if (iInputPrefixPopupView != null) {
                    (iInputPrefixPopupView as InputPrefixListener).inputText(charSequence.toString())
                }
            }

            6 -> {
                // Likewise, a set callback must be a TextInputListener.
                val iInputTextPopupView: TextInputCallback? = (obj as InputTextPopupView).iInputTextPopupView
                if (iInputTextPopupView != null) {
                    (iInputTextPopupView as TextInputListener).inputText(charSequence.toString())
                }
            }

            else -> {
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            2 -> {
                if (editable != null) {
                    // The bounds check skips the update when currentPosition is -1 or past the end
                    // of dataList.
                    if ((obj as TemplateTextAdapter).currentPosition >= 0 && (obj as TemplateTextAdapter).currentPosition < (obj as TemplateTextAdapter).dataList.size) {
                        (((obj as TemplateTextAdapter).dataList!![(obj as TemplateTextAdapter).currentPosition]) as TemplateTextItem).text = editable.toString()
                    }
                }
            }

            3 -> {
                val specView = obj as LabelSpecPopupView
                // The watcher detaches before any setText so the clamped text does not re-enter
                // this method, and it re-attaches on both the success and the
                // NumberFormatException paths.
                specView.etLabelHeight.removeTextChangedListener(this)
                val text = editable.toString()
                try {
                    if (text.isNotEmpty()) {
                        // With maxWidth 100 and input '150', num is 100, the label shows '150mm'
                        // and is then overwritten with '100mm', the field is reset to '100' with
                        // the cursor at its end, and a toast gives the minHeight to maxWidth
                        // range.
                        val num = if (text.toInt() > specView.maxWidth) {
                            specView.maxWidth
                        } else {
                            text.toInt()
                        }
                        specView.tvHeight.text = "${text}mm"
                        if (text.toInt() > specView.maxWidth) {
                            specView.tvHeight.text = "${num}mm"
                            specView.etLabelHeight.setText(num.toString())
                            specView.etLabelHeight.setSelection(specView.etLabelHeight.text.length)
                            val format: String = specView.context.getString(R.string.label_size_verify, specView.minHeight, specView.maxWidth)
                            if (format != null && format.isNotEmpty()) {
                                AppUtil.textView.text = format
                                AppUtil.toast.duration = Toast.LENGTH_SHORT
                                AppUtil.toast.show()
                            }
                        }
                    }
                    specView.etLabelHeight.addTextChangedListener(this)
                } catch (e: NumberFormatException) {
                    AppUtil.logErrorWithTag("LabelSpecPopupView", "Invalid input text: $text error: ${e.message}")
                    specView.etLabelHeight.addTextChangedListener(this)
                }
            }

            4 -> {
                if (editable != null) {
                    val qrView = obj as QrCodePopupView
                    // The confirm button is enabled only for non-empty text, and the counter shows
                    // the length against 100.
                    qrView.btnConfirm.isEnabled = editable.isNotEmpty()
                    qrView.tvLabel.text = "${editable.length}/100"
                }
            }

            // These modes are listed so they never reach the else branch, which casts obj to
            // LabelRenamePopupView.
            0, 1, 5, 6 -> {
            }

            else -> {
                // A non-empty name gets the white-on-blue confirm style, an empty one the grey
                // style, and the counter shows the length against 50.
                if (editable != null) {
                    if (editable.isNotEmpty()) {
                        (obj as LabelRenamePopupView).also {
                            ViewUtils.setTextColorRes(R.color.white, it.btnConfirm)
                            it.btnConfirm.setBackgroundResource(R.drawable.bg_blue_round5)
                        }
                    } else {
                        (obj as LabelRenamePopupView).also {
                            ViewUtils.setTextColorRes(R.color.cc6c6ca, it.btnConfirm)
                            it.btnConfirm.setBackgroundResource(R.drawable.bg_b8b8bb_round5)
                        }
                    }
                    (obj as LabelRenamePopupView).tvRenameNum.text = "${editable.length}/50"
                }
            }
        }
    }

}
