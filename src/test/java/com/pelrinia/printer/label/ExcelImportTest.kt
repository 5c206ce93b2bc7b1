package com.pelrinia.printer.label

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.kunminx.architecture.ui.scope.ApplicationInstance
import androidx.lifecycle.ViewModelProvider
import com.pelrinia.printer.R
import com.pelrinia.printer.label.FromStart.row
import com.pelrinia.printer.label.adapter.ExcelDataAdapter
import com.pelrinia.printer.label.bean.LabelElementItem
import com.pelrinia.printer.label.ui.ImportExcelActivity
import com.pelrinia.printer.label.ui.LabelActivity
import com.pelrinia.printer.label.ui.LabelElementClickListener
import com.pelrinia.printer.label.ui.LabelRecordActivity
import com.pelrinia.printer.label.view.LabelViewGroup
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import prefs.AppPrefs
import com.pelrinia.printer.label.ui.ImportExcelFragment
import com.pelrinia.printer.label.ui.SelectColumnFragment
import com.pelrinia.printer.mvvm.viewmodel.ExcelDataModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Excel import, from the label editor of a record opened from the main page: a picked workbook joins the file list, a click has the server parse it, and the
 * columns chosen on the next screen reach the label editor as Excel texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExcelImportTest {
    private fun awaitTrue(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    private fun current(activity: ImportExcelActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.fcvImportExcel) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun clickRow(list: RecyclerView, position: Int) {
        awaitTrue { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun pickedWorkbookIsParsedAndTheChosenColumnReachesTheLabelEditor() {
        val app = RuntimeEnvironment.getApplication()
        // Editors left open by earlier tests in this JVM observe the app-scoped models: start afresh
        ApplicationInstance.getInstance().viewModelStore.clear()
        val heads = ArrayList<String>()
        val model = ViewModelProvider(ApplicationInstance.getInstance())[ExcelDataModel::class.java]
        model.headResult.observeForever { list -> list.filter { it.isSelect }.forEach { heads.add(it.key) } }

        // Main page -> label records -> a record in the label editor -> its Excel entry
        val (main, page) = FromStart.labelPage()
        page.ivMore.performClick()
        val records = FromStart.next<LabelRecordActivity>(main)
        awaitTrue { records.adapter.dataList.any { it.templateName == "Price tag" } }
        AppPrefs.putValue(true, "TUTORIAL_LABEL")
        records.mBinding.rvList.row(records.adapter.dataList.indexOfFirst { it.templateName == "Price tag" }).performClick()
        val editor = FromStart.next<LabelActivity>(records)
        shadowOf(Looper.getMainLooper()).idle()
        editor.mMoreOperateAdapter.bannerListener!!.onItemClick(LabelElementItem(LabelElementClickListener.ICON_EXCEL, "Excel"), 0)
        val activity = FromStart.next<ImportExcelActivity>(editor)
        val list = current(activity) as ImportExcelFragment

        awaitTrue { list.repository.mDocFilesResult.value != null }

        // Import: the picker hands back a workbook
        activity.findViewById<android.view.View>(R.id.tvImportExcel).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
        val workbook = File(app.cacheDir, "goods.xlsx").apply { writeBytes(File("stubs/host/data/files/goods.xlsx").readBytes()) }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(workbook)))
        awaitTrue { list.docFileAdapter.dataList.size == 1 }

        // A click parses it on the server and opens the column screen
        clickRow(activity.findViewById(R.id.rvExcelFile), 0)
        awaitTrue { current(activity) is SelectColumnFragment }
        assertTrue(StandInServer.shared.requests.contains("POST file/excel/parse"))
        assertEquals(3, model.excelAllData.size)
        val columns = current(activity) as SelectColumnFragment
        assertEquals(listOf("Name", "Price", "Code"), columns.mExcelColumnAdapter.dataList.map { it.key })

        // Choose "Name" and "Code" (columns 0 and 2) and confirm
        clickRow(columns.mBinding!!.rvExcelColumn, 0)
        clickRow(columns.mBinding!!.rvExcelColumn, 2)
        assertEquals(listOf("Name:Apple", "Code:6901"), columns.mExcelPreviewAdapter.dataList.map { it.key + ":" + it.value })
        columns.mBinding!!.tvSelectAll.performClick()
        awaitTrue { heads.isNotEmpty() }
        assertEquals(listOf("Name", "Code"), heads)
        assertEquals(listOf(0, 2), model.keyList)
        assertTrue(activity.isFinishing)
        // The editor shows the columns as Excel texts; printing fills each row's cells in, the last row's code too
        shadowOf(Looper.getMainLooper()).idle()
        val code = LabelViewGroup.attributeList.single { it.isExcel && it.excelKey == "Code" }
        editor.findViewById<android.view.View>(R.id.tv_label_print).performClick()
        assertEquals("Code: 6903", code.text)
        // The data preview shows each row as a drawn label
        editor.findViewById<android.view.View>(R.id.tv_excel_data).performClick()
        val rows = (editor.window.decorView.findViewById<RecyclerView>(R.id.rv_preview).adapter as ExcelDataAdapter).items
        awaitTrue { rows.size == 3 && rows.all { row -> row.bitmap?.let { b -> (0 until b.width).any { x -> (0 until b.height).any { b.getPixel(x, it) != -1 } } } == true } }
    }
}
