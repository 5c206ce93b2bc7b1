/*
 * Declares the app's HTTP endpoints for Retrofit to implement. They cover printer details and
 * serial records, template and label pages, sticker, frame, font, graphic and tattoo catalogues,
 * file upload, PDF conversion, Excel parsing, upgrades, banners, popups and supported devices.
 * Request objects go out as bodies through the Retrofit instance's converter, and replies parse
 * into the typed response beans. Methods returning Single need an RxJava call adapter and send
 * nothing until subscribed. The two returning Call are run by the caller with execute or enqueue.
 * Paths have no leading slash, so they resolve under the base URL's path rather than its root.
 */
package api

import com.brabenia.common.retrofit.base.BaseResponse
import com.pelrinia.printer.retrofit.bean.request.AddTemplatesRequest
import com.pelrinia.printer.retrofit.bean.request.BannerRequest
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.retrofit.bean.request.CategoryRequest
import com.pelrinia.printer.retrofit.bean.request.FirmwareUpgradeRequest
import com.pelrinia.printer.retrofit.bean.request.PopupsRequestData
import com.pelrinia.printer.retrofit.bean.request.RecordPrinterSnRequestData
import com.pelrinia.printer.retrofit.bean.request.SoftwareUpgradeRequest
import com.pelrinia.printer.retrofit.bean.request.SupportedEquipmentRequest
import com.pelrinia.printer.retrofit.bean.response.AddTemplateResponse
import com.pelrinia.printer.retrofit.bean.response.BannerResponse
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.retrofit.bean.response.ConversionPdfResponse
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse
import com.pelrinia.printer.retrofit.bean.response.FirmwareResponse
import com.pelrinia.printer.retrofit.bean.response.GraphicCategoryResponse
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import com.pelrinia.printer.retrofit.bean.response.PopupsResponseData
import com.pelrinia.printer.retrofit.bean.response.RecordPrinterSnResponseData
import com.pelrinia.printer.retrofit.bean.response.SoftwareResponse
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse
import com.pelrinia.printer.retrofit.bean.response.TattooCategoryResponse
import com.pelrinia.printer.retrofit.bean.response.TattooContentResponse
import com.pelrinia.printer.retrofit.bean.response.UploadFileResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import com.pelrinia.printer.retrofit.bean.response.ParseExcelResponse
import com.pelrinia.printer.retrofit.bean.response.PrintDetailsResponse

/** The maker's server, relative to the base URL the Retrofit holder is built with. */
interface ApiService {

    /**
     * id is sent in the query string, so id 5 gives printer/details?id=5. The Call does nothing
     * until it is executed or enqueued.
     */
    @GET("printer/details")
    fun queryPrintDetails(@Query("id") id: Long): Call<PrintDetailsResponse>

    @POST("printer/sn/record")
    fun recordPrinterSn(@Body request: RecordPrinterSnRequestData): Single<RecordPrinterSnResponseData>

    /**
     * Each element of parts is sent as its own part, with the name and headers it was built with.
     * folder becomes a part named folder that holds the RequestBody.
     */
    @Multipart
    @POST("file/upload")
    fun uploadFiles(
        @Part parts: List<MultipartBody.Part>,
        @Part("folder") folder: RequestBody
    ): Single<UploadFileResponse<List<UploadFileResponse.Data>>>

    @POST("template/add")
    fun addTemplate(@Body request: AddTemplatesRequest): Single<AddTemplateResponse>

    @POST("template/update")
    fun updateTemplate(@Body request: AddTemplatesRequest): Single<AddTemplateResponse>

    @POST("template/page")
    fun getTemplateRes(@Body request: CategoryPageRequest): Single<CategoryPageResponse>

    /**
     * The list itself is the request body, so the converter writes the ids as one array with no
     * wrapper object. An empty list still sends a request.
     */
    @POST("template/delete")
    fun batchDeleteTemplate(@Body templateIds: List<Int>): Single<BaseResponse>

    /**
     * Takes the same request type as the other page queries, but the reply parses as
     * LabelTemplateResponse.
     */
    @POST("label/template/page")
    fun getLabelTemplateRes(@Body request: CategoryPageRequest): Single<LabelTemplateResponse>

    @POST("label/category")
    fun getLabelCategory(@Body request: CategoryRequest): Single<StickerCategoryResponse>

    @GET("sticker/category")
    fun getStickerCategory(): Single<StickerCategoryResponse>

    @POST("sticker/page")
    fun getStickerImages(@Body request: CategoryPageRequest): Single<CategoryPageResponse>

    @POST("frame/page")
    fun getFrameImages(@Body request: CategoryPageRequest): Single<CategoryPageResponse>

    @POST("font/page")
    fun getFontFile(@Body request: CategoryPageRequest): Single<CategoryPageResponse>

    /**
     * Sends one file part; its part name and file name come from how the caller built the
     * MultipartBody.Part.
     */
    @Multipart
    @POST("file/pdf/convert")
    fun fileConversionPdf(@Part file: MultipartBody.Part): Single<ConversionPdfResponse>

    @GET("file/download")
    fun downloadConvertedFile(@Query("findFileKey") findFileKey: String): Single<ResponseBody>

    @Streaming
    @GET
    fun downloadFile(@Url url: String): Call<ResponseBody>

    @POST("software/upgrade")
    fun softwareUpgrade(@Body request: SoftwareUpgradeRequest): Single<SoftwareResponse>

    @POST("firmware/upgrade")
    fun firmwareUpgrade(@Body request: FirmwareUpgradeRequest): Single<FirmwareResponse>

    @POST("banner/list")
    fun getBanners(@Body request: BannerRequest): Single<BannerResponse>

    @POST("popup/list")
    fun getPopups(@Body request: PopupsRequestData): Single<PopupsResponseData>

    @POST("equipment/list")
    fun getSupportedEquipment(@Body request: SupportedEquipmentRequest): Single<EquipmentResponse>

    @GET("graphic/category")
    fun getGraphicCategory(): Single<GraphicCategoryResponse>

    @POST("graphic/page")
    fun getGraphicImages(@Body request: CategoryPageRequest): Single<CategoryPageResponse>

    @GET("tattoo/category")
    fun getTattooCategory(): Single<TattooCategoryResponse>

    /**
     * The category name goes in the query string, not in a body.
     */
    @GET("tattoo/content")
    fun getTattooContent(@Query("category") category: String): Single<TattooContentResponse>

    @Multipart
    @POST("file/excel/parse")
    fun parseExcel(@Part file: MultipartBody.Part): Single<ParseExcelResponse>
}
