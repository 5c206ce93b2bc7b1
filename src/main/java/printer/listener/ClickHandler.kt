/*
 * Routes a view click to one of many screens and popups by an integer action code, casting the
 * single target object to the type that code expects. A caller builds one listener with a code and
 * the object to act on, and onClick picks the matching branch. Input popups check their text field
 * and show a short message through AppUtil's shared toast when the check fails. Otherwise they
 * pass the text to their listener and then call b(). Other branches save a paper choice, navigate,
 * toggle a camera torch, hide the clicked view or resize a panel.
 */
package printer.listener

import com.pelrinia.printer.R
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.grid.panel.AdjustPanel
import app.grid.panel.FilterPanelView
import com.google.zxing.BarcodeFormat
import com.brabenia.common.util.AppUtil
import com.king.camera.scan.BaseCameraScanActivity
import com.king.camera.scan.BaseCameraScanFragment
import com.pelrinia.printer.begin.window.NormalPopupView
import com.pelrinia.printer.diy.window.FirmwareResultPopupView
import com.pelrinia.printer.diy.window.GridInputPopupView
import com.pelrinia.printer.diy.window.LabelSpecPopupView
import com.pelrinia.printer.diy.window.RulerInputPopupView
import com.pelrinia.printer.diy.window.ShutdownTimePopupView
import com.pelrinia.printer.flour.dialog.PrintProgressDialog
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.window.ExcelDataPopupView
import com.pelrinia.printer.label.window.InputCodePopupView
import com.pelrinia.printer.label.window.InputPrefixPopupView
import com.pelrinia.printer.label.window.InputQrCodePopupView
import com.pelrinia.printer.label.window.InputTextPopupView
import com.pelrinia.printer.label.window.SelectColumnPopupView
import com.pelrinia.printer.label.window.SelectRowPopupView
import com.pelrinia.printer.label.window.SizeFullPopupView
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.paper.view.activity.SelectPaperActivity
import com.pelrinia.printer.print.ui.PictureActivity
import com.pelrinia.printer.print.window.AdjustmentPopupView
import com.pelrinia.printer.print.window.FiltersPopupView
import com.pelrinia.printer.tattoo.view.popwin.TattooEditSizeSettingPopWin
import com.pelrinia.printer.tattoo.view.popwin.TattooPositioningLinePopupView
import com.pelrinia.printer.user.ui.CommonWebActivity
import paper.model.PaperSelection
import paper.model.PaperSize

/**
 * 按 [clickAction] 分发到对应界面的点击处理
 */
class ClickHandler(val clickAction: Int, val target: Any) : View.OnClickListener {

    /**
     * The target must be the type the action code expects. A mismatch throws ClassCastException
     * when the click happens, not when the handler is built.
     */
    override fun onClick(v: View) {
        when(clickAction) {

            // 选择纸张保存后退出
            0 -> {
                // Both the type and the size come from the adapter's current selection.
                // paperTypeItem is asserted non-null whenever a type position is set.
                val activity = target as SelectPaperActivity
                var paperType: Paper.Type? = null
                if (activity.mTypeAdapter.selectedTypePosition != RecyclerView.NO_POSITION) {
                    paperType = activity.mTypeAdapter.paperTypeItem!!.get(activity.mTypeAdapter.selectedTypePosition).type
                }
                // The size is looked up only when a type is also selected, because sizeList
                // belongs to the selected type item.
                var size: PaperSize? = null
                if (activity.mTypeAdapter.selectedTypePosition != RecyclerView.NO_POSITION && activity.mTypeAdapter.selectedSizePosition != RecyclerView.NO_POSITION) {
                    size = activity.mTypeAdapter.paperTypeItem!!.get(activity.mTypeAdapter.selectedTypePosition).sizeList.get(activity.mTypeAdapter.selectedSizePosition)
                }
                // With type position 2 and size position NO_POSITION, size stays null. Nothing is
                // saved and the activity stays open.
                if (paperType == null || size == null) {
                    return
                }
                // The choice is saved before finish(), so it is stored before the activity closes.
                PaperManager.savePaper(PaperSelection(paperType, size))
                activity.finish()
            }

            1 -> {
                // findNavController searches from the clicked view, so the view must sit inside a
                // navigation host or the call throws IllegalStateException.
                Navigation.findNavController(v).navigate(target as NavDirections)
            }

            // 2 was a lambda of material's date picker on its private members, merged in here by
            // the shrinker: nothing in the app posts it.

            // 关闭弹窗
            3 -> {
                (target as FirmwareResultPopupView).b()
            }

            // 输入为空时提示，否则关闭弹窗
            4 -> {
                with(target as GridInputPopupView) {
                    // An empty field never reaches b(); only non-empty input does.
                    if (etGrid.getText().toString().isEmpty()) {
                        val msg = context.getString(R.string.grid_input_empty)
                        // return@with leaves only this block, so an empty string resource means
                        // the click shows nothing and does nothing more.
                        if (msg == null || msg.length == 0) return@with
                        // The message is written into AppUtil's shared text view, then the shared
                        // toast is shown with the short duration.
                        AppUtil.textView.text = msg
                        AppUtil.toast.duration = Toast.LENGTH_SHORT
                        AppUtil.toast.show()
                    } else b()
                }
            }

            5 -> {
                (target as LabelSpecPopupView).b()
            }

            // 输入标尺内容，为空时提示
            6 -> {
                with(target as RulerInputPopupView){
                    val rulerCode = etRuler.getText().toString()
                    // The ruler text goes to the listener before b() is called. A null listener
                    // skips the callback, but b() still runs.
                    if (!TextUtils.isEmpty(rulerCode)){
                        iRulerInputPopupView?.rulerContent(rulerCode)
                        b()
                    }else{
                        val msg = context.getString(R.string.blank_ruler_content)
                        if (msg == null || msg.length == 0) return@with
                        AppUtil.textView.text = msg
                        AppUtil.toast.duration = Toast.LENGTH_SHORT
                        AppUtil.toast.show()
                    }
                }
            }

            7 -> {
                (target as ShutdownTimePopupView).b()
            }

            // 取消打印
            8 -> {
                with(target as PrintProgressDialog) {
                    // The cancel callback runs before b(), and b() runs even when no progress
                    // listener is set.
                    if (progressListener != null) {
                        progressListener!!.onPrintCancel()
                    }
                    b()
                }
            }

            9 -> {
                (target as LabelViewGroup).refreshLayout()
            }

            10 -> {
                (target as ExcelDataPopupView).b()
            }

            // 条码内容为空或不符合格式时提示，否则回调
            11 -> {
                with(target as InputCodePopupView) {
                    val content = etText.getText().toString()
                    if (content.isEmpty()) {
                        val msg = context.getString(R.string.content_empty)
                        if (msg == null || msg.length == 0) return@with
                        AppUtil.textView.text = msg
                        AppUtil.toast.duration = Toast.LENGTH_SHORT
                        AppUtil.toast.show()
                    } else {
                        // Only these formats are checked; any other format accepts any non-empty
                        // text.
                        val valid = when (barcodeFormat) {
                            // CODE_128 here allows letters, digits and $ / % + . - only. For
                            // example, "AB-12" passes and "ab 12" fails on the space.
                            BarcodeFormat.CODE_128 -> Regex("^[a-zA-Z0-9\$/%+.\\-]+\$").matches(content)
                            // CODE_39 accepts uppercase letters only: "ABC-1" passes and "abc"
                            // fails.
                            BarcodeFormat.CODE_39 -> Regex("^[A-Z0-9\$/%+\\-.]+\$").matches(content)
                            // CODABAR must start and end with a letter from A to D, with only
                            // digits and $ / + . - between them. "A123B" passes and "123" fails.
                            BarcodeFormat.CODABAR -> Regex("^[A-D][0-9\$/+.\\-]*[A-D]\$").matches(content)
                            // The numeric formats need an exact digit count. EAN_8 takes 7 digits,
                            // so "1234567" passes and "12345670" fails. EAN_13 takes 12, UPC_A
                            // takes 11, and UPC_E takes 7 starting with 0 or 1.
                            BarcodeFormat.EAN_8 -> Regex("^\\d{7}\$").matches(content)
                            BarcodeFormat.EAN_13 -> Regex("^\\d{12}\$").matches(content)
                            BarcodeFormat.UPC_A -> Regex("^\\d{11}\$").matches(content)
                            BarcodeFormat.UPC_E -> Regex("^[01]\\d{6}\$").matches(content)
                            else -> true
                        }
                        if (!valid) {
                            // The text currently in tvRemindText is reused as the error message.
                            // If it is empty, an invalid click shows nothing and b() is not
                            // called.
                            val remind = tvRemindText.getText().toString()
                            if (remind.isEmpty()) return@with
                            AppUtil.textView.text = remind
                            AppUtil.toast.duration = Toast.LENGTH_SHORT
                            AppUtil.toast.show()
                        } else {
                            // The listener receives both the text and the format it was checked
                            // against, then b() is called.
                            iInputCodePopupView?.onConfirm(content, barcodeFormat)
                            b()
                        }
                    }
                }
            }

            12 -> {
                with(target as InputPrefixPopupView) {
                    // There is no emptiness check here, so an empty prefix reaches the listener as
                    // an empty string.
                    val content = etText.getText().toString()
                    iInputPrefixPopupView?.onConfirm(content)
                    b()
                }
            }

            // 二维码内容为空时提示，否则回调
            13 -> {
                with(target as InputQrCodePopupView) {
                    // Only emptiness is checked; barcodeFormat is passed to the listener without a
                    // pattern check.
                    val content = etText.getText().toString()
                    if (content.isEmpty()) {
                        val msg = context.getString(R.string.content_empty)
                        if (msg == null || msg.length == 0) return@with
                        AppUtil.textView.text = msg
                        AppUtil.toast.duration = Toast.LENGTH_SHORT
                        AppUtil.toast.show()
                    } else {
                        iInputCodePopupView?.onConfirm(content, barcodeFormat)
                        b()
                    }
                }
            }

            14 -> {
                with(target as InputTextPopupView) {
                    // As with the prefix popup, any text, including an empty string, is confirmed.
                    val inputString = etText.getText().toString()
                    iInputTextPopupView?.onConfirm(inputString)
                    b()
                }
            }

            15 -> {
                (target as SelectColumnPopupView).b()
            }

            16 -> {
                (target as SelectRowPopupView).b()
            }

            17 -> {
                (target as SizeFullPopupView).b()
            }

            18 -> {
                (target as PictureActivity).clearList()
            }

            19 -> {
                // The clicked view itself is hidden first, then b() is called.
                v.visibility = View.GONE
                (target as AdjustmentPopupView).b()
            }

            20 -> {
                // Same order as action 19: hide the clicked view, then call b().
                v.visibility = View.GONE
                (target as FiltersPopupView).b()
            }

            21 -> {
                (target as TattooEditSizeSettingPopWin).dismiss()
            }

            22 -> {
                with(target as TattooPositioningLinePopupView){
                    // The callback receives true before b() runs; a null callback skips straight
                    // to b().
                    callback?.invoke(true)
                    b()
                }
            }

            23 -> {
                (target as CommonWebActivity).finish()
            }

            // 切换闪光灯
            24 -> {
                with(target as BaseCameraScanActivity){
                    // When c is null, nothing toggles. Otherwise the torch flips from its current
                    // state, so off becomes on.
                    c?.let {
                        val enableTorch = it.isTorchEnabled()
                        it.enableTorch(!enableTorch)
                        // b_3's selected state is set to the new torch state, so it reads true
                        // while the torch is on. A null b_3 is skipped.
                        b_3?.isSelected = !enableTorch
                    }
                }
            }

            // 切换闪光灯
            25 -> {
                with(target as BaseCameraScanFragment){
                    // Same toggle as action 24: the torch is read from d and the new state is
                    // mirrored into c's selected flag.
                    d?.let {
                        val enableTorch = it.isTorchEnabled()
                        it.enableTorch(!enableTorch)
                        c?.isSelected = !enableTorch
                    }
                }
            }

            26 -> {
                (target as NormalPopupView).b()
            }

            27 -> {
                val panel = target as FilterPanelView
                // The content view's current height is passed in, and it is 0 if the view has not
                // been laid out yet.
                panel.onShowWindow(panel.contentView.height)
            }

            else -> {
                // Every code not matched above, including 2 and any negative value, lands here and
                // casts the target to AdjustPanel.
                val panel = target as AdjustPanel
                panel.onShowWindow(panel.contentView.height)
            }

        }
    }

}
