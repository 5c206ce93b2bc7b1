package com.pelrinia.printer.label.window

import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

/** What the label edit popup hands on: edit, rename or delete the label it shows. */
interface ILabelEditPopupView {
    fun editLabel(data: CategoryPageResponse.Data.CategoryPageBean)
    fun renameLabel(data: CategoryPageResponse.Data.CategoryPageBean)
    fun deleteLabel(data: CategoryPageResponse.Data.CategoryPageBean)
}
