package com.pelrinia.printer.begin.ui

import com.pelrinia.printer.label.ui.LabelActivity
import android.content.Intent
import com.pelrinia.printer.label.window.OnSizeFullClickListener
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import kotlin.jvm.internal.Ref

/**
 * The main screen's label size choice (N12/N15 "+"): the chosen "<width>x<height>mm" opens a new
 * label of that size in the label editor, under the category name shown in the popup.
 */
class SizeFullCallback(
    private val activity: MainActivity,
    private val categoryName: Ref.ObjectRef<String>
) : OnSizeFullClickListener {
    override fun sizeFullClick(item: LabelTemplateResponse.Data.LabelTagBean, position: Int) {
        val size = item.categoryName.split("x")
        activity.sizeFullPopupView?.dismiss()
        activity.startActivity(
            Intent(activity, LabelActivity::class.java)
                .putExtra("LABEL_WIDTH", size[0].toInt())
                .putExtra("LABEL_HEIGHT", size[1].replace("mm", "").toInt())
                .putExtra("LABEL_NAME", categoryName.element)
        )
    }
}
