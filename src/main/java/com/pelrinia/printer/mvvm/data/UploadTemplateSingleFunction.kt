/*
 * Takes the responses of the file uploads and, only if every one has code 0, builds a single
 * template request from the bean, attaches the uploaded image URLs and returns the add or update
 * call. filePairs links each local file to where its URL belongs by file name: index -1 means the
 * request itself, and any other index is an element position. If any upload failed, it returns
 * null.
 */
package com.pelrinia.printer.mvvm.data

import android.text.TextUtils
import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.retrofit.bean.request.AddTemplatesRequest
import com.pelrinia.printer.retrofit.bean.response.AddTemplateResponse
import com.pelrinia.printer.retrofit.bean.response.UploadFileResponse
import com.pelrinia.printer.util.retrofit.RetrofitApi
import io.reactivex.SingleSource
import java.io.File

internal class UploadTemplateSingleFunction(
    private val name: String,
    private val template: PrintTemplateBean,
    private val isHorizontal: Boolean,
    private val categoryId: Int,
    private val userId: Int,
    private val isRect: Boolean,
    private val templateId: Long,
    private val filePairs: List<Pair<Int, File>>
) : (List<UploadFileResponse<List<UploadFileResponse.Data>>>) -> SingleSource<AddTemplateResponse>? {

    override fun invoke(responses:
                        List<UploadFileResponse<List<UploadFileResponse.Data>>>)
            : SingleSource<AddTemplateResponse>? {

        val dataList = mutableListOf<UploadFileResponse.Data>()
        // finish starts true, so an empty response list counts as complete and still builds a
        // request without image URLs.
        var finish = true
        for (response in responses) {
            // Data from successful responses is merged in order. A failing response sets finish to
            // false, but the loop still reads the rest.
            if (response.code.toString() == "0") {
                dataList.addAll(response.data)
            } else
                finish = false
        }

        // Horizontal templates get rotation 0 and the others get 270. Rect labels get labelShape 0
        // and the others get 1.
        if (finish) {
            // A missing size falls back to 30 by 40. diameter copies the width, so a null width
            // gives 30. A null elements list throws here.
            val addTemplateRequest = AddTemplatesRequest(
                templateName = name,
                width = template.width ?: 30,
                height = template.height ?: 40,
                paperType = template.paperType ?: 0,
                rotation = if (isHorizontal) 0 else 270,
                elements = template.elements!!,
                categoryId = categoryId,
                userId = userId,
                labelShape = if (isRect) 0 else 1,
                diameter = template.width ?: 30
            )
            // Each uploaded file's URL goes to the request (index -1) or to the element it came from
            dataList.forEach { data ->
                filePairs.find { TextUtils.equals(it.second.name, data.fileName) }?.let { pair ->
                    if (pair.first == -1)
                        // find takes the first pair with a matching name, so files sharing a name
                        // all write to that pair's target. Data with no matching pair is skipped.
                        // Element URLs are written into the template bean's own elements.
                        addTemplateRequest.imgUrl = data.fileUrl
                    else
                        template.elements!![pair.first].imgUrl = data.fileUrl
                }
            }

            // A templateId of -1 means a new template and goes to addTemplate. Any other id is set
            // on the request and sent with updateTemplate.
            return if (templateId == -1L)
                RetrofitApi.getApiService().addTemplate(addTemplateRequest)
            else {
                addTemplateRequest.templateId = templateId
                RetrofitApi.getApiService().updateTemplate(addTemplateRequest)
            }
        } else
            return null
    }
}
