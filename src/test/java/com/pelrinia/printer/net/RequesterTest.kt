package com.pelrinia.printer.net

import android.os.Looper
import com.kunminx.architecture.domain.result.a_2
import com.pelrinia.printer.mvvm.data.PopupsRepository
import com.pelrinia.printer.mvvm.data.SoftwareUpgradeObserver
import com.pelrinia.printer.mvvm.data.TemplateResObserver
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.retrofit.bean.request.CategoryRequest
import com.pelrinia.printer.retrofit.bean.request.FirmwareUpgradeRequest
import com.pelrinia.printer.retrofit.bean.request.PopupsRequestData
import com.pelrinia.printer.retrofit.bean.request.SoftwareUpgradeRequest
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.util.retrofit.RetrofitHolder
import java.io.File
import java.io.IOException
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/** The screens' requests through PrintRequester and the repositories, answered by the stand-in server. */
@RunWith(RobolectricTestRunner::class)

class RequesterTest {
    private val server = StandInServer.shared
    private val requester = PrintRequester()

    @Before
    fun pointAtServer() = RetrofitHolder.init(server.url)

    private fun <T> awaitValue(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    private fun <T> a_2<T>.await(): T { value = null; return awaitValue { value } }

    private fun <T> callback(): Pair<DataResult.Result<T>, () -> DataResult<T>> {
        var result: DataResult<T>? = null
        return Pair(DataResult.Result { result = it }, { awaitValue { result } })
    }

    @Test
    fun savedTemplatesAreListedAndDeleted() {
        requester.getTemplateRes(CategoryPageRequest(1, 142))
        val before = requester.mTemplateResResult.let { it.value = null; awaitValue { it.value } }
        assertEquals(listOf(2), before.result.data.list.map { it.templateId })
        requester.batchDeleteTemplate(listOf(2))
        assertTrue(awaitValue { requester.mBatchDeleteTemplateResResult.value }.responseStatus.isSuccess)
        requester.mTemplateResResult.value = null
        requester.getTemplateRes(CategoryPageRequest(1, 142))
        assertTrue(awaitValue { requester.mTemplateResResult.value }.result.data.list.isEmpty())
    }

    @Test
    fun labelSizesAndCategories() {
        requester.getLabelTemplateRes(CategoryPageRequest(1, 132))
        assertEquals(listOf("40x30", "50x30"), awaitValue { requester.mLabelTemplateResResult.value }.result.data.list.map { it.tagName })
        requester.getLabelCategory(CategoryRequest(null, 3, null))
        val labels = awaitValue { requester.mLabelCategoryResult.value }.result.data.first()
        assertEquals("Continuous", labels.children[0].categoryName)
    }

    @Test
    fun stickersFramesAndFonts() {
        requester.getStickerCategory()
        assertEquals(listOf(11, 12), awaitValue { requester.mStickerCategoryResult.value }.result.data.map { it.categoryId })
        requester.getStickerImages(1, 11)
        assertEquals(2, awaitValue { requester.mStickerImagesResult.value }.result.data.total)
        requester.getFrameImages(1, 220)
        assertEquals("Wide border", awaitValue { requester.mFrameResult.value }.result.data.list.single().goodsName)
        requester.getFontFile(1)
        val font = awaitValue { requester.mFontFileResult.value }.result.data.list[0]
        assertEquals("${server.url}files/DejaVuSans.ttf", font.placeUrl)
    }

    @Test
    fun documentIsConvertedToPdfAndDownloaded() {
        val doc = File.createTempFile("notes", ".txt").apply { writeText("Shopping list\nmilk") }
        requester.fileConversionPdf(doc)
        val converted = awaitValue { requester.mConversionPdfResult.value }.result.data
        requester.downloadFile(converted.findFileKey)
        val pdf = awaitValue { requester.mDownloadFileResult.value }.result.bytes()
        assertTrue(PDFTextStripper().getText(PDDocument.load(pdf)).contains("milk"))
    }

    @Test
    fun softwareUpgradeOffersTheNewerVersion() {
        val (result, await) = callback<com.pelrinia.printer.retrofit.bean.response.SoftwareResponse>()
        requester.softwareUpgrade(SoftwareUpgradeRequest("1.0.0", "Other"), result)
        val data = await().result.data!!
        assertFalse(data.newest)
        assertEquals("1.2.0", data.version)
    }

    @Test
    fun firmwareUpgradeOffersTheNewestFirmware() {
        val (result, await) = callback<com.pelrinia.printer.retrofit.bean.response.FirmwareResponse>()
        requester.firmwareUpgrade(FirmwareUpgradeRequest(1, 1, "1.0.1", "SN01"), result)
        val data = await().result.data
        assertEquals("1.0.2", data.versions)
        assertFalse(data.newestFlag)
        assertEquals("${server.url}files/firmware.bin", data.firmwareUrl)
    }

    @Test
    fun detailsOfAPrinterNotConnected() {
        assertEquals("SN0000000000002", requester.queryPrintDetails(1)!!.serialNumber)
        assertNull(requester.queryPrintDetails(7))
    }

    @Test
    fun promotionPopups() {
        val (result, await) = callback<com.pelrinia.printer.retrofit.bean.response.PopupsResponseData>()
        PopupsRepository.getPopups(PopupsRequestData(), result)
        assertEquals("Welcome", await().result.data.single().activityName)
    }

    @Test
    fun nonZeroCodeReachesTheCaller() {
        val (result, await) = callback<com.pelrinia.printer.retrofit.bean.response.FirmwareResponse>()
        requester.firmwareUpgrade(FirmwareUpgradeRequest(99, 1, "1.0.1", "SN01"), result)
        val status = await().responseStatus
        assertFalse(status.isSuccess)
        assertEquals("500", status.responseCode)

        requester.fileConversionPdf(File("stubs/host/data/templates.json"))
        assertEquals("500", awaitValue { requester.mConversionPdfResult.value }.responseStatus.responseCode)

        val (pageResult, awaitPage) = callback<CategoryPageResponse>()
        TemplateResObserver(pageResult).onSuccess(CategoryPageResponse(401, CategoryPageResponse.Data(true, listOf(), 1, 50, 0, 0), 1, "", false))
        assertEquals("401", awaitPage().responseStatus.responseCode)
    }

    @Test
    fun httpErrorReachesTheCaller() {
        requester.downloadFile("no-such-key")
        val answer = awaitValue { requester.mDownloadFileResult.value }
        assertFalse(answer.responseStatus.isSuccess)
        assertNull(answer.result)

        val (result, await) = callback<com.pelrinia.printer.retrofit.bean.response.SoftwareResponse>()
        SoftwareUpgradeObserver(result).onError(IOException("offline"))
        assertEquals("500", await().responseStatus.responseCode)
    }
}
