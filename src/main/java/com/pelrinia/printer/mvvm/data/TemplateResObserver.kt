/*
 * Forwards one category-page response to a DataResult callback, closing the loading popup on each
 * path. Code 0 is a success. Any other code still hands the response over, marked failed, and
 * toasts its message through AppUtil's shared toast. An error reports "500" with null data.
 */
package com.pelrinia.printer.mvvm.data

import android.widget.Toast
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.util.PopupUtil
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class TemplateResObserver(private val result: DataResult.Result<CategoryPageResponse>) : SingleObserver<CategoryPageResponse> {

    override fun onSubscribe(disposable: Disposable) {}

    override fun onSuccess(t: CategoryPageResponse) {
        PopupUtil.dismissLoadingPopupView()
        // Code 0 forwards the whole response. Other codes toast a non-empty msg and reach the
        // callback as a failure with the server's code.
        if (t.code == 0) {
            val responseStatus = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult(t, responseStatus))
        } else {
            if (!t.msg.isNullOrEmpty()) {
                AppUtil.textView.text = t.msg
                AppUtil.toast.duration = Toast.LENGTH_SHORT
                AppUtil.toast.show()
            }
            result.onResult(DataResult(t, ResponseStatus(t.code.toString(), false, ResultSource.NETWORK)))
        }
    }

    /**
     * The callback runs before dismissLoadingPopupView here, so any popup the callback opens is
     * shown before this dismiss call rather than after it.
     */
    override fun onError(e: Throwable) {
        val responseStatus = ResponseStatus("500", false, ResultSource.NETWORK)
        result.onResult(DataResult(null, responseStatus))
        PopupUtil.dismissLoadingPopupView()
        e.printStackTrace()
    }
}
