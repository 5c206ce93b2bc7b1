package com.pelrinia.printer.scan.ui

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.begin.ui.FragmentResultCallback
import com.pelrinia.printer.databinding.FragmentScanDocBinding
import com.pelrinia.printer.scan.adapter.ScanGroupFileAdapter
import com.pelrinia.printer.scan.bean.ScanFileItem
import com.pelrinia.printer.util.PrinterConfig
import database.DatabaseHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The saved scans of the printer model (ScanFileRoom rows, newest first), read once the storage
 * permission is granted.
 */
class ScanDocFragment : ViewBindingFragment<FragmentScanDocBinding>() {
    companion object {
        /** The answer to the permission request (FragmentResultCallback kind 1). */
        @JvmStatic
        fun onPermissionsResult(fragment: ScanDocFragment, result: Map<*, *>) {
            if (result.isNotEmpty() && result.values.all { it == true }) {
                fragment.loadScans()
            } else {
                AppUtil.showToast(fragment.getString(R.string.mysl_external_storage_permission_denied))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        FragmentResultCallback(this, 1) as ActivityResultCallback<Map<String, Boolean>>
    )

    lateinit var adapter: ScanGroupFileAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ScanGroupFileAdapter(requireContext())
        view.findViewById<RecyclerView>(R.id.rv_scan_doc).also {
            it.layoutManager = GridLayoutManager(requireContext(), 3)
            it.adapter = adapter
        }
        permissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
    }

    fun loadScans() {
        Single.fromCallable { DatabaseHolder.getInstance().scanFileDao().getScanFilesByType(PrinterConfig.model) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { rows -> adapter.setData(rows.map { ScanFileItem(it.id, it.filePath) }) }
    }
}
