package actions

import com.pelrinia.printer.label.ui.LabelActivity
import android.content.Intent
import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.label.window.BarcodeFormatConfirmCallback

/**
 * Kind 20: confirm on the print page's scan result opens the label editor with the scanned code
 * (LABEL_SCAN, LABEL_CODE_CONTENT, LABEL_CODE_FORMAT, as LabelActivity reads them).
 */
class IndexedAction(val kind: Int, val target: Any) : BarcodeFormatConfirmCallback {
    override fun onConfirm(content: String, format: BarcodeFormat?) {
        val fragment = target as PrintMainFragment
        val context = fragment.requireContext()
        fragment.startActivity(
            Intent(context, LabelActivity::class.java)
                .putExtra("LABEL_SCAN", true)
                .putExtra("LABEL_CODE_CONTENT", content)
                .putExtra("LABEL_CODE_FORMAT", format)
        )
    }
}
