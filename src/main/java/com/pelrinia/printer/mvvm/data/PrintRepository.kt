/*
 * Wraps each of the app's server calls: it builds a request from the arguments, runs it on the io
 * scheduler and hands the answer on the main thread to an observer that reports to the caller's
 * callback. Most calls use CodeObserver; paged lists, label templates, Excel parsing, software
 * upgrades and template upload use observers of their own. Template upload chains several calls.
 * The files go up in batches of five, one batch after another, and the template is added or
 * updated only after every batch has answered.
 */
package com.pelrinia.printer.mvvm.data

import com.brabenia.common.retrofit.base.BaseResponse
import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.request.BannerRequest
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.retrofit.bean.request.CategoryRequest
import com.pelrinia.printer.retrofit.bean.request.FirmwareUpgradeRequest
import com.pelrinia.printer.retrofit.bean.request.SoftwareUpgradeRequest
import com.pelrinia.printer.retrofit.bean.response.AddTemplateResponse
import com.pelrinia.printer.retrofit.bean.response.BannerResponse
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.retrofit.bean.response.ConversionPdfResponse
import com.pelrinia.printer.retrofit.bean.response.FirmwareResponse
import com.pelrinia.printer.retrofit.bean.response.GraphicCategoryResponse
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import com.pelrinia.printer.retrofit.bean.response.SoftwareResponse
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse
import com.pelrinia.printer.retrofit.bean.response.TattooCategoryResponse
import com.pelrinia.printer.retrofit.bean.response.TattooContentResponse
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.retrofit.RetrofitApi
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleObserver
import com.pelrinia.printer.retrofit.bean.response.ParseExcelResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import prefs.AppPrefs

/** The server calls: each runs on the io scheduler and reports on the main thread. */
object PrintRepository {

    /** Files sent per upload request. */
    private const val UPLOAD_BATCH = 5

    /**
     * Subscribing on io keeps the blocking network work off the main thread; observing on the main
     * thread lets observers close popups and touch views. Every Single built in this object goes
     * through this, so a new call should too.
     */
    private fun <T> Single<T>.onMain(): Single<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** Hands a call's value to its callback (ActionConsumer kind 0). */
    fun consumeNext(result: (Any?) -> Unit, value: Any?) = result(value)

    /** A failed call: the loading popup closes and the callback gets null (ActionConsumer kind 1). */
    fun consumeError(result: (Any?) -> Unit, error: Any?) {
        // The popup is closed before anything else, so a failed call does not leave the loading
        // popup on screen.
        PopupUtil.dismissLoadingPopupView()
        (error as? Throwable)?.printStackTrace()
        // The callback is called with null whatever the error was, so it must treat null as a
        // failure.
        result(null)
    }

    /**
     * Paged results go to TemplateResObserver rather than CodeObserver, as do the sticker,
     * graphic, frame and font pages below.
     */
    fun getTemplateRes(request: CategoryPageRequest, result: DataResult.Result<CategoryPageResponse>) {
        RetrofitApi.get().getTemplateRes(request).onMain().subscribe(TemplateResObserver(result))
    }

    fun getLabelTemplateRes(request: CategoryPageRequest, result: DataResult.Result<LabelTemplateResponse>) {
        RetrofitApi.get().getLabelTemplateRes(request).onMain().subscribe(TemplateCategoriesContentObserver(result))
    }

    fun getLabelCategory(request: CategoryRequest, result: DataResult.Result<StickerCategoryResponse>) {
        RetrofitApi.get().getLabelCategory(request).onMain().subscribe(CodeObserver(result) { it.code })
    }

    fun getStickerCategory(result: DataResult.Result<StickerCategoryResponse>) {
        RetrofitApi.get().getStickerCategory().onMain().subscribe(CodeObserver(result) { it.code })
    }

    fun getStickerImages(page: Int, categoryId: Int, result: DataResult.Result<CategoryPageResponse>) {
        RetrofitApi.get().getStickerImages(CategoryPageRequest(page, categoryId)).onMain()
            .subscribe(TemplateResObserver(result))
    }

    fun getBanners(result: DataResult.Result<BannerResponse>) {
        RetrofitApi.get().getBanners(BannerRequest()).onMain().subscribe(CodeObserver(result) { it.code })
    }

    fun getGraphicCategory(result: DataResult.Result<GraphicCategoryResponse>) {
        RetrofitApi.get().getGraphicCategory().onMain().subscribe(CodeObserver(result) { it.code })
    }

    fun getGraphicImages(page: Int, categoryId: Int, result: DataResult.Result<CategoryPageResponse>) {
        RetrofitApi.get().getGraphicImages(CategoryPageRequest(page, categoryId)).onMain()
            .subscribe(TemplateResObserver(result))
    }

    fun getTattooCategory(result: DataResult.Result<TattooCategoryResponse>) {
        RetrofitApi.get().getTattooCategory().onMain().subscribe(CodeObserver(result) { it.code })
    }

    fun getTattooContent(category: String, result: DataResult.Result<TattooContentResponse>) {
        RetrofitApi.get().getTattooContent(category).onMain().subscribe(CodeObserver(result) { it.code })
    }

    fun getFrameImages(page: Int, frameSize: Int, result: DataResult.Result<CategoryPageResponse>) {
        // Frames are asked for by size: the frame size goes into the request's width instead of a
        // category id.
        RetrofitApi.get().getFrameImages(CategoryPageRequest(page, width = frameSize.toDouble())).onMain()
            .subscribe(TemplateResObserver(result))
    }

    fun getFontFile(page: Int, result: DataResult.Result<CategoryPageResponse>) {
        // Only the page number is given for fonts.
        RetrofitApi.get().getFontFile(CategoryPageRequest(page)).onMain().subscribe(TemplateResObserver(result))
    }

    fun batchDeleteTemplate(templateIds: List<Int>, result: DataResult.Result<BaseResponse>) {
        RetrofitApi.get().batchDeleteTemplate(templateIds).onMain().subscribe(CodeObserver(result) { it.code })
    }

    /**
     * Uploads the label image and every picture element held in a local file, in batches, then adds
     * the template (templateId -1) or updates it with the uploaded files' URLs.
     */
    fun uploadTemplate(
        template: PrintTemplateBean, templateId: Long, name: String, labelFile: File, categoryId: Int,
        isHorizontal: Boolean, isRect: Boolean, exitWhenSuccess: Boolean,
        result: DataResult.Result<Pair<AddTemplateResponse?, Boolean>>
    ) {
        // The label image goes first with index -1. Each later pair carries the index of the
        // element whose picture it uploads, and parts is mapped from filePairs in the same order.
        val filePairs = mutableListOf(Pair(-1, labelFile))
        // A null element list uploads only the label. An imgUrl that is not an existing local
        // file, such as a remote URL, is left out.
        template.elements?.forEachIndexed { index, element ->
            val path = element.imgUrl
            if (path != null && File(path).isFile) filePairs.add(Pair(index, File(path)))
        }
        val parts = filePairs.map {
            MultipartBody.Part.createFormData("files", it.second.name, it.second.asRequestBody("image/*".toMediaTypeOrNull()))
        }
        val folder = "template".toRequestBody("text/plain".toMediaTypeOrNull())
        // The value is -1 when no user id has been stored.
        val userId = AppPrefs.mSp.getInt("USER_ID", -1)
        val uploadFiles = UploadFilesFunction(folder)
        // addTemplate receives filePairs along with the collected upload results, and both follow
        // the same order.
        val addTemplate = UploadTemplateSingleFunction(name, template, isHorizontal, categoryId, userId, isRect, templateId, filePairs)
        // Example: a label plus seven local pictures make 8 parts, chunked into batches of 5 and
        // 3. concatMap subscribes to the second batch only after the first completes and keeps
        // their order, and toList waits for both. A failure in either batch skips addTemplate and
        // reaches the observer as an error.
        Observable.fromIterable(parts.chunked(UPLOAD_BATCH))
            .concatMap { uploadFiles(it) }
            .toList()
            .flatMap { addTemplate(it) }
            .onMain()
            .subscribe(UploadTemplateObserver(result, exitWhenSuccess))
    }

    fun fileConversionPdf(file: File, result: DataResult.Result<ConversionPdfResponse>) {
        // The file is sent under the form field "file" with a generic octet-stream type, whatever
        // its real format.
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        RetrofitApi.get().fileConversionPdf(part).onMain().subscribe(CodeObserver(result) { it.code })
    }

    fun parseExcel(file: File, result: DataResult.Result<ParseExcelResponse.ExcelData>) {
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        RetrofitApi.get().parseExcel(part).onMain().subscribe(ParseExcelObserver(result))
    }

    fun downloadFile(findFileKey: String, result: DataResult.Result<ResponseBody>) {
        // A raw body has no code, so the lambda returns 0: any body that arrives counts as a
        // success with code "0".
        RetrofitApi.get().downloadConvertedFile(findFileKey).onMain().subscribe(CodeObserver(result) { 0 })
    }

    fun softwareUpgrade(request: SoftwareUpgradeRequest, result: DataResult.Result<SoftwareResponse>) {
        RetrofitApi.get().softwareUpgrade(request).onMain().subscribe(SoftwareUpgradeObserver(result))
    }

    fun firmwareUpgrade(request: FirmwareUpgradeRequest, result: DataResult.Result<FirmwareResponse>) {
        RetrofitApi.get().firmwareUpgrade(request).onMain().subscribe(CodeObserver(result) { it.code })
    }

    /**
     * For calls without an observer of their own: code 0 is a success, any other code a failure
     * with that code, and an error a "404" failure with null data. The loading popup closes.
     */
    internal class CodeObserver<T : Any>(private val result: DataResult.Result<T>, private val code: (T) -> Int) : SingleObserver<T> {
        /**
         * The Disposable is not kept, so a subscribed call cannot be cancelled from here.
         */
        override fun onSubscribe(d: Disposable) {
        }

        override fun onSuccess(t: T) {
            PopupUtil.dismissLoadingPopupView()
            // Example: code 0 gives status ("0", success), and code 2 gives ("2", failure) with
            // the body still attached, so callers can still read the answer on failure.
            val c = code(t)
            result.onResult(DataResult(t, ResponseStatus(c.toString(), c == 0, ResultSource.NETWORK)))
        }

        override fun onError(e: Throwable) {
            PopupUtil.dismissLoadingPopupView()
            // Every error is reported as "404" with no data, whatever the Throwable; the real
            // cause reaches only the log, just below.
            result.onResult(DataResult(null, ResponseStatus("404", false, ResultSource.NETWORK)))
            e.printStackTrace()
        }
    }
}
