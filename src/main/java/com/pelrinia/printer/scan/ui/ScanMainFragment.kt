/*
 * Hosts the row of scan groups and, in a child fragment, the ScanDocFragment list. Picking a group
 * rebuilds the row from the folders on disk, marks the pick, and tells the list to reload for that
 * group. The start button asks for the camera permission and opens the camera screen only on a
 * grant. New groups are created as folders. Deleting groups removes their scan rows for the model,
 * then the folders with their files, on an IO thread, after which every scan is shown.
 */
package com.pelrinia.printer.scan.ui

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.group.listener.IGroupManagePopupView
import app.group.listener.INewGroupPopupView
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.begin.ui.FragmentResultCallback
import com.pelrinia.printer.databinding.FragmentScanMainBinding
import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.room.bean.ScanFileRoom
import com.pelrinia.printer.scan.adapter.ScanGroupAdapter
import com.pelrinia.printer.scan.bean.ScanGroupItem
import com.pelrinia.printer.scan.window.GroupManagePopupView
import com.pelrinia.printer.scan.window.NewGroupPopupView
import com.pelrinia.printer.util.PopupUtil
import database.DatabaseHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The scan home: the scan button asks for the camera, then opens the camera screen (ScanCameraFragment).
 * The groups row picks the group ScanDocFragment below lists; groups are made with the new-group
 * popup and deleted, with their scans, from the groups popup.
 */
class ScanMainFragment : ViewBindingFragment<FragmentScanMainBinding>(), INewGroupPopupView, IGroupManagePopupView {
    companion object {
        /** The answer to the permission request (FragmentResultCallback kind 2). */
        @JvmStatic
        fun onPermissionsResult(fragment: ScanMainFragment, result: Map<*, *>) {
            // An empty answer counts as denied; the camera screen opens only when every requested
            // permission is true.
            if (result.isNotEmpty() && result.values.all { it == true }) {
                fragment.nav().navigate(R.id.action_scan_main_to_camera)
            } else {
                AppUtil.showToast(fragment.getString(R.string.camera_permission_content))
            }
        }
    }

    /**
     * Registered as a field because launchers must exist before the fragment is created; the
     * answer reaches onPermissionsResult.
     */
    @Suppress("UNCHECKED_CAST")
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        FragmentResultCallback(this, 2) as ActivityResultCallback<Map<String, Boolean>>
    )

    lateinit var groupAdapter: ScanGroupAdapter

    /**
     * Looked up on each use; the cast throws if fcv_scan_doc holds no ScanDocFragment.
     */
    private val docList get() = childFragmentManager.findFragmentById(R.id.fcv_scan_doc) as ScanDocFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tv_scan_start).setOnClickListener {
            permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
        }
        groupAdapter = ScanGroupAdapter(requireContext())
        groupAdapter.setOnItemClickListener(object : OnItemClickListener<ScanGroupItem> {
            override fun onItemClick(item: ScanGroupItem, position: Int) = showGroup(item.name)
        })
        view.findViewById<RecyclerView>(R.id.rv_scan_group).also {
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            it.adapter = groupAdapter
        }
        view.findViewById<View>(R.id.tv_scan_new_group).setOnClickListener {
            PopupUtil.showCenterPopup(NewGroupPopupView(requireContext()).also { it.iNewGroupPopupView = this })
        }
        view.findViewById<View>(R.id.tv_scan_group_manage).setOnClickListener {
            PopupUtil.showPopup(GroupManagePopupView(requireContext()).also {
                it.groupNames = ScanDocFragment.groups(requireContext())
                it.iGroupManagePopupView = this
            })
        }
        // At start no group is marked, and the list keeps its own group, which starts out null.
        groupAdapter.setData(ScanDocFragment.groups(requireContext()).map { ScanGroupItem(it) })
    }

    /** Marks group [name] (null: none) and lists its scans. */
    fun showGroup(name: String?) {
        // The row is rebuilt from disk each time, so new and deleted folders show. Only the item
        // equal to name is marked, and none for null.
        groupAdapter.setData(ScanDocFragment.groups(requireContext()).map { ScanGroupItem(it, it == name) })
        docList.group = name
        docList.loadScans()
    }

    override fun newGroup(name: String) {
        // mkdirs changes nothing for an existing folder, so a repeated name just selects that
        // group.
        ScanDocFragment.groupDir(requireContext(), name).mkdirs()
        showGroup(name)
    }

    /** Deletes the picked groups: their folders, files and scan rows. */
    override fun groupManage(groups: ArrayList<ScanGroupItem?>?) {
        // Folders are resolved on the main thread, where requireContext is available.
        val dirs = groups.orEmpty().filterNotNull().map { ScanDocFragment.groupDir(requireContext(), it.name) }
        Completable.fromAction {
            val dao = DatabaseHolder.getInstance().scanFileDao()
            // Only rows of the current model whose path lies inside a picked folder are deleted,
            // before the folders themselves. The trailing separator keeps group a from taking ab.
            dao.getScanFilesByType(com.pelrinia.printer.util.PrinterConfig.model)
                .filter { row: ScanFileRoom -> dirs.any { row.filePath.startsWith(it.path + java.io.File.separator) } }
                .forEach { dao.delete(it) }
            // deleteRecursively removes each folder together with every file in it.
            dirs.forEach { it.deleteRecursively() }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { showGroup(null) }
    }

    override fun dismissWindow() {}
}
