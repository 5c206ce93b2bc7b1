/*
 * Lets a screen start server calls and local document-record jobs without callbacks of its own.
 * Each request method forwards its arguments to PrintRepository and posts the DataResult it gets
 * into the matching holder below. Calls with the same response type still use separate holders, so
 * sticker, graphic, frame and font pages never reach each other's observers. The upgrade checks
 * are the exception: they hand the caller's callback straight through. Printer details are fetched
 * synchronously and returned.
 */
package com.pelrinia.printer.mvvm.requester

import com.brabenia.common.retrofit.base.BaseResponse
import com.kunminx.architecture.domain.result.a_2
import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.mvvm.data.PrintRepository
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.retrofit.bean.request.CategoryRequest
import com.pelrinia.printer.retrofit.bean.request.FirmwareUpgradeRequest
import com.pelrinia.printer.retrofit.bean.request.SoftwareUpgradeRequest
import com.pelrinia.printer.retrofit.bean.response.AddTemplateResponse
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.retrofit.bean.response.ConversionPdfResponse
import com.pelrinia.printer.retrofit.bean.response.FirmwareResponse
import com.pelrinia.printer.retrofit.bean.response.GraphicCategoryResponse
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import com.pelrinia.printer.retrofit.bean.response.PrintDetailsResponse
import com.pelrinia.printer.retrofit.bean.response.SoftwareResponse
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse
import com.pelrinia.printer.room.bean.DocFileRoom
import com.pelrinia.printer.util.retrofit.RetrofitApi
import database.DatabaseHolder
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.ResponseBody

/** A screen's requests: server answers land in the m*Result holders, the screen observes them. */
class PrintRequester {
    val mTemplateResResult = a_2<DataResult<CategoryPageResponse>>()
    val mBatchDeleteTemplateResResult = a_2<DataResult<BaseResponse>>()
    val mLabelTemplateResResult = a_2<DataResult<LabelTemplateResponse>>()
    val mLabelCategoryResult = a_2<DataResult<StickerCategoryResponse>>()
    val mStickerCategoryResult = a_2<DataResult<StickerCategoryResponse>>()
    val mStickerImagesResult = a_2<DataResult<CategoryPageResponse>>()
    val mGraphicCategoryResult = a_2<DataResult<GraphicCategoryResponse>>()
    val mGraphicImagesResult = a_2<DataResult<CategoryPageResponse>>()
    val mFrameResult = a_2<DataResult<CategoryPageResponse>>()
    val mFontFileResult = a_2<DataResult<CategoryPageResponse>>()
    val mUploadTemplateResult = a_2<DataResult<Pair<AddTemplateResponse?, Boolean>>>()
    val mConversionPdfResult = a_2<DataResult<ConversionPdfResponse>>()
    val mDownloadFileResult = a_2<DataResult<ResponseBody>>()
    /**
     * This holder takes the bare list from the database, not a DataResult, so it carries no status
     * and may hold null.
     */
    val mDocFilesResult = a_2<List<DocFileRoom>?>()

    /**
     * Each request method returns at once, and the answer arrives later through its holder.
     */
    fun getTemplateRes(request: CategoryPageRequest) =
        PrintRepository.getTemplateRes(request) { mTemplateResResult.postValue(it) }

    fun batchDeleteTemplate(templateIds: List<Int>) =
        PrintRepository.batchDeleteTemplate(templateIds) { mBatchDeleteTemplateResResult.postValue(it) }

    fun getLabelTemplateRes(request: CategoryPageRequest) =
        PrintRepository.getLabelTemplateRes(request) { mLabelTemplateResResult.postValue(it) }

    fun getLabelCategory(request: CategoryRequest) =
        PrintRepository.getLabelCategory(request) { mLabelCategoryResult.postValue(it) }

    fun getStickerCategory() = PrintRepository.getStickerCategory { mStickerCategoryResult.postValue(it) }

    fun getStickerImages(page: Int, categoryId: Int) =
        PrintRepository.getStickerImages(page, categoryId) { mStickerImagesResult.postValue(it) }

    fun getGraphicCategory() = PrintRepository.getGraphicCategory { mGraphicCategoryResult.postValue(it) }

    fun getGraphicImages(page: Int, categoryId: Int) =
        PrintRepository.getGraphicImages(page, categoryId) { mGraphicImagesResult.postValue(it) }

    fun getFrameImages(page: Int, frameSize: Int) =
        PrintRepository.getFrameImages(page, frameSize) { mFrameResult.postValue(it) }

    fun getFontFile(page: Int) = PrintRepository.getFontFile(page) { mFontFileResult.postValue(it) }

    fun uploadTemplate(
        template: PrintTemplateBean, templateId: Long, name: String, labelFile: File, categoryId: Int,
        isHorizontal: Boolean, isRect: Boolean, exitWhenSuccess: Boolean
    ) = PrintRepository.uploadTemplate(
        template, templateId, name, labelFile, categoryId, isHorizontal, isRect, exitWhenSuccess
    ) { mUploadTemplateResult.postValue(it) }

    fun fileConversionPdf(file: File) = PrintRepository.fileConversionPdf(file) { mConversionPdfResult.postValue(it) }

    fun downloadFile(findFileKey: String) =
        PrintRepository.downloadFile(findFileKey) { mDownloadFileResult.postValue(it) }

    /**
     * There is no holder here: the result goes only to the callback given.
     */
    fun softwareUpgrade(request: SoftwareUpgradeRequest, result: DataResult.Result<SoftwareResponse>) =
        PrintRepository.softwareUpgrade(request, result)

    fun firmwareUpgrade(request: FirmwareUpgradeRequest, result: DataResult.Result<FirmwareResponse>) =
        PrintRepository.firmwareUpgrade(request, result)

    /** The server's details of the printer [id] that is not connected; null when it has none. Blocks: call off the main thread. */
    fun queryPrintDetails(id: Long): PrintDetailsResponse.Data? =
        runCatching { RetrofitApi.get().queryPrintDetails(id).execute().body() }.getOrNull()?.takeIf { it.code == 0 }?.data

    // The document records in the local database, in call order off the main thread.

    fun getDocFiles(type: Int) {
        // Example: insertDocFile followed by getDocFiles queue on the same single thread, so the
        // posted list already holds the inserted record. That thread is shared with any other work
        // on Schedulers.single().
        Schedulers.single().scheduleDirect { mDocFilesResult.postValue(DatabaseHolder.getInstance().docFileDao().getDocFiles(type)) }
    }

    fun insertDocFile(room: DocFileRoom) {
        Schedulers.single().scheduleDirect { DatabaseHolder.getInstance().docFileDao().insertDocFile(room) }
    }

    fun deleteDocFile(type: Int, room: DocFileRoom) {
        // Only the type and the record's name pick what is removed; room's other fields are not
        // used.
        Schedulers.single().scheduleDirect { DatabaseHolder.getInstance().docFileDao().deleteDocFile(type, room.name) }
    }

    fun deleteByName(name: String) {
        // Unlike deleteDocFile, no type is passed here.
        Schedulers.single().scheduleDirect { DatabaseHolder.getInstance().docFileDao().deleteByName(name) }
    }
}
