/*
 * Opens a record in the label editor: a row click goes to the shared open function, which copies
 * the record's paper type, size, name, orientation and elements into the editor's intent, so any
 * Activity holding a record can reuse it.
 */
package com.pelrinia.printer.label.ui

import android.app.Activity
import android.content.Intent
import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

/** A record's row (or a template's, LabelTemplateFragment) opens it in the label editor at its size, with its elements. */
class LabelRecordItemClickListener(private val activity: LabelRecordActivity) :
    OnItemClickListener<CategoryPageResponse.Data.CategoryPageBean> {
    override fun onItemClick(item: CategoryPageResponse.Data.CategoryPageBean, position: Int) {
        open(activity, item)
    }

    companion object {
        fun open(activity: Activity, item: CategoryPageResponse.Data.CategoryPageBean) {
            activity.startActivity(Intent(activity, LabelActivity::class.java).apply {
                putExtra("PAPER_TYPE", item.paperType)
                putExtra("LABEL_WIDTH", item.width)
                putExtra("LABEL_HEIGHT", item.height)
                putExtra("LABEL_NAME", item.templateName)
                // A rotation of 0 opens the editor as horizontal; any other value, such as 90,
                // opens it as not horizontal.
                putExtra("IS_HORIZONTAL", item.rotation == 0)
                putExtra("LABEL_ELEMENTS", item.elements)
            })
        }
    }
}
