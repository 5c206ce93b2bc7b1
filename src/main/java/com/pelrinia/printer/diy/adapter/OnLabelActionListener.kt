package com.pelrinia.printer.diy.adapter

import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

/** What a label record list hands on: a selection changed, or a record is to be edited. */
interface OnLabelActionListener {
    fun labelSelectClick()
    fun editLabel(data: CategoryPageResponse.Data.CategoryPageBean)
}
