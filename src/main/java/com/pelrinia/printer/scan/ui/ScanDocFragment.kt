/*
 * Lists the current printer model's scans in a three-column grid, read from the scan table on an
 * IO thread. The list is filtered to the chosen group's folder. Groups are plain folders under
 * filesDir/scan, so a scan's file path decides its group. In manage mode taps mark scans: move
 * picks a group in a popup, and changeSelected renames the files and updates their rows, while
 * delete removes both. Either action ends by leaving manage mode and reloading. Below Android 13,
 * loading waits for the storage permission.
 */
package com.pelrinia.printer.scan.ui

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.group.listener.ISelectGroupPopupView
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.scan.bean.ScanGroupItem
import com.pelrinia.printer.scan.window.SelectGroupPopupView
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.begin.ui.FragmentResultCallback
import com.pelrinia.printer.databinding.FragmentScanDocBinding
import com.pelrinia.printer.scan.adapter.ScanGroupFileAdapter
import com.pelrinia.printer.scan.bean.ScanFileItem
import com.pelrinia.printer.util.PrinterConfig
import database.DatabaseHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * The saved scans of the printer model (ScanFileRoom rows, newest first) in the chosen [group],
 * read once the storage permission is granted. Manage marks scans to move to another group or delete.
 */
class ScanDocFragment : ViewBindingFragment<FragmentScanDocBinding>(), ISelectGroupPopupView {
    companion object {
        /** A scan group is a folder of the app's scan folder; a scan is in the group whose folder holds its file. */
        @JvmStatic
        fun groupDir(context: Context, name: String) = File(context.filesDir, "scan/$name")

        /**
         * A missing scan folder gives an empty list because listFiles returns null. Only
         * subfolders count, sorted by name; for example, folders b and a plus a file x.png give
         * [a, b].
         */
        @JvmStatic
        fun groups(context: Context): List<String> =
            File(context.filesDir, "scan").listFiles()?.filter { it.isDirectory }?.map { it.name }?.sorted() ?: emptyList()

        /** The answer to the permission request (FragmentResultCallback kind 1). */
        @JvmStatic
        fun onPermissionsResult(fragment: ScanDocFragment, result: Map<*, *>) {
            // An empty answer, as when the request is dismissed, counts as denied; every requested
            // permission must come back true.
            if (result.isNotEmpty() && result.values.all { it == true }) {
                fragment.loadScans()
            } else {
                AppUtil.showToast(fragment.getString(R.string.mysl_external_storage_permission_denied))
            }
        }
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created; the answer reaches onPermissionsResult.
     */
    @Suppress("UNCHECKED_CAST")
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        FragmentResultCallback(this, 1) as ActivityResultCallback<Map<String, Boolean>>
    )

    lateinit var adapter: ScanGroupFileAdapter

    private var loadDisposable: Disposable? = null

    /** The group shown; null shows every scan of the model. */
    var group: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ScanGroupFileAdapter(requireContext())
        view.findViewById<RecyclerView>(R.id.rv_scan_doc).also {
            it.layoutManager = GridLayoutManager(requireContext(), 3)
            it.adapter = adapter
        }
        adapter.setOnItemClickListener(object : OnItemClickListener<ScanFileItem> {
            override fun onItemClick(item: ScanFileItem, position: Int) {
                // Outside manage mode a tap changes nothing here.
                if (!adapter.isManage) return
                item.isSelect = !item.isSelect
                adapter.notifyItemChanged(position)
            }
        })
        view.findViewById<View>(R.id.tv_scan_manage).setOnClickListener {
            adapter.isManage = !adapter.isManage
            // Marks are cleared both when entering and when leaving manage mode, so each round
            // starts with nothing marked.
            adapter.dataList.forEach { it.isSelect = false }
            adapter.notifyDataSetChanged()
        }
        view.findViewById<View>(R.id.tv_scan_move).setOnClickListener {
            // With nothing marked no popup opens; the picked group comes back through selectGroup.
            if (adapter.dataList.none { it.isSelect }) return@setOnClickListener
            PopupUtil.showCenterPopup(SelectGroupPopupView(requireContext()).also { popup ->
                popup.list = groups(requireContext()).map { ScanGroupItem(it) }
                popup.iSelectGroupPopupView = this
            })
        }
        view.findViewById<View>(R.id.tv_scan_delete).setOnClickListener { changeSelected(null) }
        // From Android 13 (TIRAMISU) the scans load directly; on older versions they load only
        // after READ_EXTERNAL_STORAGE is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            loadScans()
        } else {
            permissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    override fun onDestroyView() {
        // Disposing keeps a pending load from touching the adapter or requireContext after the
        // view is gone.
        loadDisposable?.dispose()
        loadDisposable = null
        super.onDestroyView()
    }

    fun loadScans() {
        // A load still running is dropped first, so a slower, older result cannot overwrite the
        // list of a newly picked group.
        loadDisposable?.dispose()
        loadDisposable = Single.fromCallable { DatabaseHolder.getInstance().scanFileDao().getScanFilesByType(PrinterConfig.model) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { rows ->
                val dir = group?.let { groupDir(requireContext(), it).path + File.separator }
                // The folder path ends with a separator, so group a keeps .../scan/a/x.png but not
                // .../scan/ab/x.png. With no group, every row of the model is kept, still newest
                // first.
                adapter.setData(rows.filter { dir == null || it.filePath.startsWith(dir) }.map { ScanFileItem(it.id, it.filePath) })
            }
    }

    /** The marked scans go into group [name]'s folder. */
    override fun selectGroup(name: String) {
        // An empty name from the popup is ignored.
        if (name.isNotEmpty()) changeSelected(groupDir(requireContext(), name))
    }

    override fun dismissWindow() {}

    /** Moves the marked scans' files and rows into [dir], or deletes them when it is null; then leaves manage. */
    private fun changeSelected(dir: File?) {
        // The marked ids are collected on the main thread before the work moves to IO.
        val ids = adapter.dataList.filter { it.isSelect }.map { it.id }
        if (ids.isEmpty()) return
        Completable.fromAction {
            val dao = DatabaseHolder.getInstance().scanFileDao()
            for (id in ids) {
                // A row removed since the list was loaded is skipped.
                val row = dao.getBeanById(id.toLong()) ?: continue
                val file = File(row.filePath)
                if (dir == null) {
                    file.delete()
                    dao.delete(row)
                } else {
                    // The group folder is created when needed, and the file keeps its own name.
                    val dest = File(dir.apply { mkdirs() }, file.name)
                    // The row's path changes only when the rename succeeds, so row and file keep
                    // matching; a failed rename leaves that scan where it was.
                    if (file.renameTo(dest)) {
                        row.filePath = dest.path
                        dao.update(row)
                    }
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Leaving manage mode and reloading drops moved or deleted scans from the current
            // group's list.
            adapter.isManage = false
            loadScans()
        }
    }
}
