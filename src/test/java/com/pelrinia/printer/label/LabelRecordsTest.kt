package com.pelrinia.printer.label

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.label.FromStart.row
import com.pelrinia.printer.label.ui.LabelActivity
import com.pelrinia.printer.label.ui.LabelRecordActivity
import com.pelrinia.printer.label.view.BarcodeView
import com.pelrinia.printer.label.view.LabelViewGroup
import org.junit.Assert.assertEquals
import prefs.AppPrefs
import com.pelrinia.printer.util.CommonPopupView
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.net.HttpURLConnection
import java.net.URL

/** From the main page, the label records list the user's saved labels from the server; selected ones are deleted there. */
@RunWith(RobolectricTestRunner::class)
class LabelRecordsTest {
    /**
     * A single server shared by all tests, so its records and request log carry over between them.
     */
    private val server = StandInServer.shared

    /**
     * For up to 10 seconds it runs 20 ms of main-looper time and then sleeps 20 ms to let network
     * threads progress, failing with "no answer".
     */
    private fun awaitTrue(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    /**
     * Posts straight to the server without going through the app; the response is read to its end
     * so that the request is complete before the caller goes on.
     */
    private fun post(path: String, body: String) {
        val c = URL(server.url + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
        c.inputStream.readBytes()
    }

    /**
     * Every record is 40 by 30 in category 103, with user id -1; elements default to an empty JSON
     * array.
     */
    private fun addTemplate(name: String, elements: String = "[]") =
        post("template/add", """{"templateName":"$name","categoryId":103,"userId":-1,"width":40,"height":30,"elements":$elements}""")

    @Test
    fun recordsListAndSelectedRecordIsDeletedOnTheServer() {
        val (main, page) = FromStart.labelPage()
        // The record is added before the records screen opens, so it is part of the list loaded on
        // its first fetch.
        addTemplate("Shelf tag")
        page.ivMore.performClick()
        val activity = FromStart.next<LabelRecordActivity>(main)
        awaitTrue { activity.adapter.dataList.any { it.templateName == "Shelf tag" } }
        // The position is read after the wait, once the list holds the record.
        val position = activity.adapter.dataList.indexOfFirst { it.templateName == "Shelf tag" }

        // Manage, select the row, delete and confirm
        activity.mBinding.tvManage.performClick()
        val list = activity.mBinding.rvList
        // The placeholder layout gives the list no size: lay it out on a phone-sized area
        list.layoutParams = list.layoutParams.apply { width = 1080; height = 1920 }
        awaitTrue { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertTrue(activity.adapter.dataList[position].isSelect)
        // The log is cleared here, so the check after the popup sees only requests made by the
        // delete.
        server.requests.clear()
        activity.mBinding.tvDelete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The popup is found by walking the window's view tree; single fails if there is none or
        // more than one.
        val popup = views(activity.window.decorView).filterIsInstance<CommonPopupView>().single()
        // The button is matched by the platform's OK text as the activity resolves it.
        views(popup).filterIsInstance<Button>().single { it.text == activity.getString(android.R.string.ok) }.performClick()

        awaitTrue { activity.adapter.dataList.none { it.templateName == "Shelf tag" } }
        assertTrue(server.requests.contains("POST template/delete"))
    }

    @Test
    fun aRecordOpensInTheEditorWithItsElements() {
        val (main, page) = FromStart.labelPage()
        // The barcode spans x 30 to 230 and y 100 to 180, which gives the 200 by 80 size checked
        // at the end; the text starts at x 30.
        addTemplate("Shelf 4", """[{"component":"text","content":"Shelf 4","fontSize":10,"position":[30,20,130,50]},""" +
            """{"component":"linearBarcode","content":"1234567","barCodeType":"EAN8","textPosition":"Bottom","position":[30,100,230,180]}]""")
        page.ivMore.performClick()
        val records = FromStart.next<LabelRecordActivity>(main)
        awaitTrue { records.adapter.dataList.any { it.templateName == "Shelf 4" } }
        val record = records.adapter.dataList.first { it.templateName == "Shelf 4" }
        // The record is deleted on the server once it is in the list, so the editor opens it while
        // the server no longer holds it.
        post("template/delete", "[${record.templateId}]")
        AppPrefs.putValue(true, "TUTORIAL_LABEL")
        records.mBinding.rvList.row(records.adapter.dataList.indexOf(record)).performClick()
        val editor = FromStart.next<LabelActivity>(records)
        // Waits until both elements are in the static attribute list, which the editor fills after
        // it is created.
        awaitTrue { LabelViewGroup.attributeList.size == 2 }
        // The destructuring assumes the text's viewType sorts before the barcode's.
        val (text, barcode) = LabelViewGroup.attributeList.sortedBy { it.viewType }
        assertEquals("Shelf 4", (editor.mLabelView.findChildById(text.viewId) as TextView).text.toString())
        // Checks that font size 10 becomes a text size of 28 and that the left edge of 30 is kept.
        assertEquals(28 to 30f, text.textSize to text.xPosition)
        assertEquals(BarcodeFormat.EAN_8, barcode.codeFormat)
        assertTrue(editor.mLabelView.findChildById(barcode.viewId) is BarcodeView)
        assertEquals(200 to 80, barcode.width to barcode.height)
    }

    /**
     * The same depth-first walk as FromStart.views, with the root first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
