/*
 * Fetches the server's popups for a request and reports them on the main thread. It reuses
 * PrintRepository's CodeObserver, so code 0 marks success and any failed call comes back as a
 * "404" status with null data.
 */
package com.pelrinia.printer.mvvm.data

import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.request.PopupsRequestData
import com.pelrinia.printer.retrofit.bean.response.PopupsResponseData
import com.pelrinia.printer.util.retrofit.RetrofitApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The promotion popups the server holds for this app. */
object PopupsRepository {
    fun getPopups(request: PopupsRequestData, result: DataResult.Result<PopupsResponseData>) {
        RetrofitApi.get().getPopups(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(PrintRepository.CodeObserver(result) { it.code })
    }
}
