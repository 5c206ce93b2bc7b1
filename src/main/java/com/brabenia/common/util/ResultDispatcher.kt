/*
 * Adapts one callback to two listener interfaces: success data goes straight to it, while a
 * DataResult is routed by kind to one of four handlers, together with the callback.
 */
package com.brabenia.common.util

import com.pelrinia.printer.mvvm.data.PopupsRepository
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.response.DataResult
import listener.SuccessListener

class ResultDispatcher(private val kind: Int, private val callback: (Any?) -> Unit):
	SuccessListener, DataResult.Result {
	override fun onSuccess(data: Any?) {
		callback.invoke(data)
	}

	override fun onResult(result: DataResult) {
		// Any kind other than 1, 2 or 3 goes to l.
		when(kind) {
			1-> PopupsRepository.a(callback, result)
			2-> PrintRequester.g(callback, result)
			3-> PrintRequester.p(callback, result)
			else-> PrintRequester.l(callback, result)
		}
	}

}
