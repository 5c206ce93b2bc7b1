package com.pelrinia.printer.tattoo.vm

import com.pelrinia.printer.mvvm.response.DataResult

class TattooResultCallback(private val model: TattooViewModel, private val type: Int) :
    DataResult.Result {
    override fun onResult(result: DataResult) {
        // Type 0 goes to secondaryResult; every other value, negatives included, goes to
        // primaryResult.
        when (type) {
            0 -> {
                model.secondaryResult.postResult(result)
            }
            else -> {
                model.primaryResult.postResult(result)
            }
        }
    }
}
