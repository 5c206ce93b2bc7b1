/*
 * A function value that sends one list of multipart parts, with the same folder part every time,
 * to the upload endpoint. The Single is turned into an Observable subscribed on the io scheduler,
 * so the upload runs off the calling thread.
 */
package com.pelrinia.printer.mvvm.data

import com.pelrinia.printer.retrofit.bean.response.UploadFileResponse
import com.pelrinia.printer.util.retrofit.RetrofitApi
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class UploadFilesFunction(private val folderPart: RequestBody) :
    (List<MultipartBody.Part>) -> ObservableSource<out UploadFileResponse<List<UploadFileResponse.Data>>> {
    override fun invoke(parts: List<MultipartBody.Part>): ObservableSource<out UploadFileResponse<List<UploadFileResponse.Data>>> {
        return RetrofitApi.getApiService().uploadFiles(parts, folderPart)
            .toObservable().subscribeOn(Schedulers.io())
    }

}
