package com.pelrinia.printer.net

import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.mvvm.data.UploadFilesFunction
import com.pelrinia.printer.mvvm.data.UploadTemplateSingleFunction
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.util.retrofit.RetrofitApi
import com.pelrinia.printer.util.retrofit.RetrofitHolder
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.nio.file.Files
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer

/** A label template saved to the server: its files are uploaded, then the template is added. */
@RunWith(RobolectricTestRunner::class)

class TemplateUploadTest {
    private val server = StandInServer.shared
    private val dir: File = Files.createTempDirectory("upload").toFile()
    private val folder = "template".toRequestBody("text/plain".toMediaTypeOrNull())

    @Before
    fun pointAtServer() = RetrofitHolder.init(server.url)

    private fun file(name: String, source: String) =
        File(dir, name).apply { writeBytes(File("stubs/host/data/files/$source").readBytes()) }

    private fun upload(files: List<File>) = Observable.just(files.map {
        MultipartBody.Part.createFormData("files", it.name, it.asRequestBody("image/*".toMediaTypeOrNull()))
    }).concatMap { UploadFilesFunction(folder)(it) }.toList().blockingGet()

    @Test
    fun uploadedFilesThenTemplateIsListed() {
        val label = file("my-label.png", "label.png")
        val picture = file("my-picture.png", "sticker.png")
        val template = PrintTemplateBean(elements = listOf(PrintTemplateBean.OneElement(component = "image", imgUrl = picture.path)), width = 40, height = 30)
        val responses = upload(listOf(label, picture))
        val add = UploadTemplateSingleFunction("Shelf", template, false, 103, 7, true, -1L, listOf(-1 to label, 0 to picture))
        val added = Single.wrap(add(responses)!!).blockingGet()
        assertEquals(0, added.code)

        val listed = RetrofitApi.get().getTemplateRes(CategoryPageRequest(1, 103, userId = 7)).blockingGet().data.list.single()
        assertEquals("Shelf", listed.templateName)
        assertEquals(270, listed.rotation)
        assertEquals("${server.url}files/template/my-label.png", listed.imgUrl)
        assertTrue(listed.elements.contains("${server.url}files/template/my-picture.png"))
        assertArrayEquals(picture.readBytes(), server.files["template/my-picture.png"])
    }

    @Test
    fun failedUploadAddsNoTemplate() {
        val responses = upload(listOf(file("a.png", "label.png"))).map { it.copy(code = 500) }
        val add = UploadTemplateSingleFunction("Lost", PrintTemplateBean(elements = listOf()), true, 103, 8, true, -1L, listOf())
        assertNull(add(responses))
    }
}
