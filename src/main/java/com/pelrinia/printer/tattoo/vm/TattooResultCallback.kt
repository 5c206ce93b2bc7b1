/*
 * Posts each DataResult to TattooViewModel: type 0 goes to secondaryResult, and every other type
 * goes to primaryResult.
 */
package com.pelrinia.printer.tattoo.vm

import com.pelrinia.printer.mvvm.response.DataResult

class TattooResultCallback<T>(private val model: TattooViewModel, private val type: Int) :
    DataResult.Result<T> {
    override fun onResult(result: DataResult<T>) {
        when (type) {
            0 -> {
                model.secondaryResult.postValue(result)
            }
            else -> {
                model.primaryResult.postValue(result)
            }
        }
    }
}
