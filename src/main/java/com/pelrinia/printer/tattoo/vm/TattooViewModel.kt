package com.pelrinia.printer.tattoo.vm

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.domain.result.a_2
import com.pelrinia.printer.mvvm.data.PrintRepository
import com.pelrinia.printer.mvvm.response.DataResult

/** The tattoo pages' server data: the categories (primary) and a category's materials (secondary). */
class TattooViewModel : ViewModel() {
    val primaryResult = a_2<DataResult<*>>()
    val secondaryResult = a_2<DataResult<*>>()

    fun getCategories() = PrintRepository.getTattooCategory(TattooResultCallback(this, 1))

    fun getContents(category: String) = PrintRepository.getTattooContent(category, TattooResultCallback(this, 0))
}
