/*
 * Keeps the PDF list screen's switches in one holder of observable states that the layout binds
 * to, while each adapter item's isManage and isSelect flags hold the list's selection. A picked
 * file is copied into the app's files directory and recorded under PDF_TYPE. Both import and
 * delete end in loadFiles, which rereads the records on the IO dispatcher and rebuilds the adapter
 * on the main thread. Each selection change ends in updateSelection, which works out the
 * select-all label, the delete button and its background from the item flags.
 */
package com.pelrinia.printer.flour.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityPdfPrintBinding
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.flour.adapter.PdfFileAdapter
import com.pelrinia.printer.flour.dialog.FileImportListener
import com.pelrinia.printer.flour.dialog.ImportPopupView
import com.pelrinia.printer.flour.dialog.PrintPdfDeletePopupView
import com.pelrinia.printer.room.bean.DocFileRoom
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.bind.StateHolder
import com.pelrinia.printer.util.view.MyMultipleStatusView
import database.DatabaseHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The files imported for printing, newest first, from the DocFileRoom records of type PDF. A tap
 * opens a file in the editor; manage mode selects files for deletion.
 */
class PdfPrintActivity : ViewBindingActivity<ActivityPdfPrintBinding>(), FileImportListener {

    /**
     * Set by initViewModel; onCreate's body and every click handler read it, so it must be set
     * before any of them runs.
     */
    lateinit var states: PdfPrintStates

    val adapter by lazy { PdfFileAdapter(this, R.layout.item_pdf_file) }

    /**
     * Registered while the activity is being constructed, because an activity result launcher has
     * to be registered before the activity is started.
     */
    private val openLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PdfPrintOpenResultCallback(this))

    /**
     * The states the layout observes, kept in an activity-scoped view model. isChecked means every
     * item is selected, and manageSwitch is the manage mode that the other manage states follow.
     */
    class PdfPrintStates : StateHolder() {
        @JvmField val selectAllStr = State("")
        @JvmField val managerIcon = State(R.mipmap.ic_manage)
        @JvmField val isBottomVisibility = State(false)
        @JvmField val deleteBg = State(R.drawable.bg_delete_disabled)
        @JvmField val deleteEnable = State(false)
        @JvmField val managerEnable = State(false)
        @JvmField val isChecked = State(false)
        @JvmField val manageSwitch = State(false)
    }

    override fun initViewModel() {
        states = getActivityScopeViewModel(PdfPrintStates::class.java)
    }

    override fun initDataBinding() {
        mBinding.vm = states
        mBinding.click = PdfPrintClickProxy(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The starting label; from then on updateSelection chooses between select all and cancel
        // select all.
        states.selectAllStr.set(getString(R.string.select_all))
        mBinding.recyclerPdfPrint.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerPdfPrint.adapter = adapter
        adapter.setOnItemClickListener(PdfPrintItemClickListener(this))
        adapter.setOnItemLongClickListener(PdfEditCallbacks(this))
        loadFiles()
    }

    /** Reads the records again and shows them, or the empty state when there are none. */
    fun loadFiles() {
        GlobalScope.launch(Dispatchers.Main) {
            val rooms = withContext(Dispatchers.IO) {
                // The DAO call runs on the IO dispatcher; its result comes back to the main
                // coroutine, which alone touches the adapter and the views.
                DatabaseHolder.getInstance().docFileDao().getDocFiles(PDF_TYPE)
            }
            // Rebuilt items take the current manage mode, so a reload during manage mode keeps the
            // selection controls shown.
            val manage = states.manageSwitch.get() == true
            adapter.setData(rooms.map { DocFileItem(it.type, it.uri, it.name, it.createTimeMillis, it.size, manage) })
            // With no records the manage switch is disabled, so manage mode cannot be entered on
            // an empty list.
            states.managerEnable.set(rooms.isNotEmpty())
            mBinding.pdfPrintMultipleStatusView.setStatus(
                if (rooms.isEmpty()) MyMultipleStatusView.STATUS_EMPTY else MyMultipleStatusView.STATUS_CONTENT
            )
            // The list has just been replaced, so the select-all and delete states are counted
            // again from the new items.
            updateSelection(this@PdfPrintActivity)
        }
    }

    fun selectAllClick() {
        // A tap while everything is selected clears every item; otherwise it selects every item.
        // For example, with 2 of 3 selected, isChecked is false, so all 3 become selected.
        val selectAll = states.isChecked.get() != true
        adapter.dataList.forEach { it.isSelect = selectAll }
        adapter.notifyDataSetChanged()
        updateSelection(this)
    }

    fun deleteSelectClick() {
        // With nothing selected the delete confirmation is not shown at all.
        if (adapter.dataList.none { it.isSelect }) return
        PopupUtil.showCenterPopup(PrintPdfDeletePopupView(this).apply {
            setPdfDeletePopupViewListener(PdfEditCallbacks(this@PdfPrintActivity))
        })
    }

    fun importClick() {
        PopupUtil.showBottomPopup(ImportPopupView(this).apply {
            setImportPopupViewListener(this@PdfPrintActivity)
        })
    }

    /** The import sheet's local file entry: the system picker, for PDF files. */
    override fun fileImport() {
        openLauncher.launch(
            Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/pdf")
        )
    }

    /** Copies the picked PDF into the app's files and records it, replacing a record of that name. */
    suspend fun pdfPrintOpenResultAction(result: ActivityResult, activity: PdfPrintActivity) {
        // A cancelled picker returns no data, so nothing is copied and the list is not reloaded.
        val uri = result.data?.data ?: return
        withContext(Dispatchers.IO) {
            // If the copy fails, only the withContext block is left; loadFiles below still runs.
            val cached = com.brabenia.common.util.AppUtil.copyUriToCacheFile(activity, uri) ?: return@withContext
            val file = java.io.File(activity.filesDir, cached.name)
            // The file is copied into filesDir under its cache name, so a later import of the same
            // name overwrites it. The cache copy is then removed.
            cached.copyTo(file, overwrite = true)
            cached.delete()
            val room = DocFileRoom()
            room.type = PDF_TYPE
            room.model = PrinterConfig.model
            room.uri = android.net.Uri.fromFile(file).toString()
            room.name = file.name
            // Size text with two decimals in the default locale's format. For example, 1572864
            // bytes is at least 1048576, giving 1572864 / 1048576 = 1.5, shown as "1.50 MB"; 2048
            // bytes gives "2.00 KB"; 500 bytes gives "500 Bytes".
            room.size = when {
                file.length() >= 1024 * 1024 -> "%.2f MB".format(file.length() / 1048576.0)
                file.length() >= 1024 -> "%.2f KB".format(file.length() / 1024.0)
                else -> "${file.length()} Bytes"
            }
            // Holds the creation time as text in the yyyy-MM-dd HH:mm:ss pattern, using the
            // device's default locale.
            room.createTimeMillis =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis()))
            val dao = DatabaseHolder.getInstance().docFileDao()
            // The old record of this name is deleted before the insert, so the same file name does
            // not appear twice in the list.
            dao.deleteByName(room.name)
            dao.insertDocFile(room)
        }
        activity.loadFiles()
    }

    /** Deletes the selected files and their records, then leaves manage mode. */
    fun deleteSelected() {
        GlobalScope.launch(Dispatchers.Main) {
            // The selection is read on the main thread before moving to IO, so the IO work uses a
            // fixed list.
            val selected = adapter.dataList.filter { it.isSelect }
            withContext(Dispatchers.IO) {
                val dao = DatabaseHolder.getInstance().docFileDao()
                selected.forEach {
                    dao.deleteDocFile(it.type, it.name)
                    // Only files that sit directly in filesDir are deleted, which are the ones the
                    // import copies there. A record whose URI points anywhere else only loses its
                    // record.
                    android.net.Uri.parse(it.uri).path?.let { path -> java.io.File(path) }?.takeIf { f -> f.parentFile == filesDir }?.delete()
                }
            }
            // toggleManageMode flips the mode, so it is called only while manage mode is on, to
            // switch it off.
            if (states.manageSwitch.get() == true) toggleManageMode(this@PdfPrintActivity)
            loadFiles()
        }
    }

    companion object {
        const val requestCode = 101

        /** DocFileRoom type of a PDF, as the document list records it. */
        const val PDF_TYPE = 2

        /**
         * Every item gets the new mode and loses its selection, so entering or leaving manage mode
         * always starts with nothing selected.
         */
        @JvmStatic
        fun toggleManageMode(activity: PdfPrintActivity) {
            val manage = activity.states.manageSwitch.get() != true
            activity.states.manageSwitch.set(manage)
            activity.states.isBottomVisibility.set(manage)
            activity.states.managerIcon.set(if (manage) R.mipmap.ic_operate_delete else R.mipmap.ic_manage)
            activity.adapter.dataList.forEach {
                it.isManage = manage
                it.isSelect = false
            }
            activity.adapter.notifyDataSetChanged()
            updateSelection(activity)
        }

        @JvmStatic
        fun toggleItemSelect(activity: PdfPrintActivity, position: Int, item: DocFileItem) {
            // Only the tapped row is redrawn; updateSelection then refreshes the select-all and
            // delete states.
            item.isSelect = !item.isSelect
            activity.adapter.notifyItemChanged(position)
            updateSelection(activity)
        }

        /**
         * The single place where isChecked, the delete button's enabled state and its background
         * are set from the items' flags.
         */
        private fun updateSelection(activity: PdfPrintActivity) {
            val list = activity.adapter.dataList
            val selected = list.count { it.isSelect }
            // An empty list never counts as all selected. For example, 3 of 3 selected sets
            // isChecked and the cancel select all label, while 0 selected disables delete.
            val all = list.isNotEmpty() && selected == list.size
            activity.states.isChecked.set(all)
            activity.states.selectAllStr.set(activity.getString(if (all) R.string.cancel_select_all else R.string.select_all))
            activity.states.deleteEnable.set(selected > 0)
            activity.states.deleteBg.set(if (selected > 0) R.drawable.bg_delete_enabled else R.drawable.bg_delete_disabled)
        }
    }
}
