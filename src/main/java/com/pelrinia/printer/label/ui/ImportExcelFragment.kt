/*
 * Builds the list screen by hand: eight observable states are watched, and any change to one of
 * them calls render, which rewrites every view from all eight. Stored records come from
 * PrintRequester through mDocFilesResult, and a newly picked file is copied to the cache, recorded
 * under EXCEL_TYPE and added straight to the adapter. Manage mode has no flag of its own:
 * showButton acts as the flag, and toggleManage sets it together with each item's isManage.
 */
package com.pelrinia.printer.label.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.Observable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.util.AppUtil
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentLabelExcelListBinding
import com.pelrinia.printer.document.adapter.DocFileAdapter
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.room.bean.DocFileRoom
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.PrinterConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * First step of the Excel import: the Excel files imported before, a button to import another
 * one, and a manage bar to delete some. A click on a file parses it (see [ImportClickAction]).
 */
class ImportExcelFragment : ViewBindingFragment<FragmentLabelExcelListBinding>() {
    lateinit var states: ImportExcelStates
    lateinit var docFileAdapter: DocFileAdapter
    /**
     * Loads, inserts and deletes the doc-file records; the result of getDocFiles comes back
     * through mDocFilesResult.
     */
    val repository = PrintRequester()
    private lateinit var pickLauncher: ActivityResultLauncher<Intent>

    /** The list and its manage bar (title: select all, sub: delete). */
    class ImportExcelStates : ViewModel() {
        // titleText and subText label the manage bar, and buttonText is the delete button's text;
        // toggleManage sets all three each time manage mode is switched.
        val titleText = State("")
        val subText = State("")
        val showList = State(false)
        val showEmpty = State(true)
        // showButton shows the manage bar and also serves as the manage flag that toggleManage
        // flips.
        val showButton = State(false)
        val showHint = State(true)
        // A drawable resource for the delete icon; render uses the disabled drawable when this is
        // null.
        val iconRes = State(R.drawable.bg_delete_disabled)
        val buttonText = State("")
    }

    override fun initViewModel() {
        states = getFragmentScopeViewModel(ImportExcelStates::class.java)
        docFileAdapter = DocFileAdapter(requireContext(), R.layout.item_doc_file)
        docFileAdapter.setOnItemClickListener(ClickProxy(ClickProxy.Kind_ImportClick, this))
        docFileAdapter.setOnItemLongClickListener { _, _ -> toggleManage() }
        // Only an OK result that carries a URI adds a file; a cancelled picker changes nothing.
        pickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) it.data?.data?.let { uri -> addFile(uri) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvExcelFile).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = docFileAdapter
        }
        // Back finishes the whole hosting activity, not just this step.
        view.findViewById<View>(R.id.ivBack).setOnClickListener { requireActivity().finish() }
        view.findViewById<View>(R.id.tvImportExcel).setOnClickListener {
            // The type is set to any file, and EXTRA_MIME_TYPES then narrows the picker to the
            // Excel types, since setType alone accepts only one type.
            pickLauncher.launch(Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, EXCEL_MIME_TYPES))
        }
        view.findViewById<View>(R.id.tvExcelDelete).setOnClickListener {
            // With nothing selected, the delete button does nothing.
            if (docFileAdapter.dataList.any { it.isSelect }) {
                PopupUtil.showCenterPopup(CommonPopupView(requireContext()).apply {
                    setPopupContent(getString(R.string.delete))
                    setICommonPopupView(ImportExcelConfirmListener(this@ImportExcelFragment))
                }, true)
            }
        }
        val render = object : Observable.OnPropertyChangedCallback() {
            // Any change to one watched state renders every view again, so the views always match
            // all eight states together.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = render(view)
        }
        val observed = listOf(states.titleText, states.subText, states.showList, states.showEmpty, states.showButton,
            states.showHint, states.iconRes, states.buttonText)
        observed.forEach { it.addOnPropertyChangedCallback(render) }
        // The states live in a ViewModel that can outlive this view, so the callbacks are removed
        // when the view is destroyed; otherwise they would keep the destroyed view alive.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) observed.forEach { it.removeOnPropertyChangedCallback(render) }
        })
        // Property callbacks fire only on later changes, so the first render is done by hand.
        render(view)
        repository.mDocFilesResult.observe(viewLifecycleOwner) { list ->
            docFileAdapter.setData(list.orEmpty().map { DocFileItem(it.type, it.uri, it.name, it.createTimeMillis, it.size, false) })
            states.showList.set(docFileAdapter.dataList.isNotEmpty())
            states.showEmpty.set(docFileAdapter.dataList.isEmpty())
        }
        // Only asks for the records; the list is filled when mDocFilesResult publishes them.
        repository.getDocFiles(EXCEL_TYPE)
    }

    private fun render(view: View) {
        view.findViewById<View>(R.id.rvExcelFile).visibility = if (states.showList.get() == true) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.tvExcelEmpty).visibility = if (states.showEmpty.get() == true) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.tvExcelHint).visibility = if (states.showHint.get() == true) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.clExcelManage).visibility = if (states.showButton.get() == true) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.tvExcelSelectAll).text = states.titleText.get()
        view.findViewById<TextView>(R.id.tvExcelSubText).text = states.subText.get()
        view.findViewById<TextView>(R.id.tvExcelDelete).text = states.buttonText.get()
        // The icon state holds a drawable resource id.
        view.findViewById<ImageView>(R.id.ivExcelDelete).setImageResource(states.iconRes.get() ?: R.drawable.bg_delete_disabled)
    }

    /** A long click switches the manage bar on or off; in manage mode a click selects a file. */
    private fun toggleManage() {
        // Switching modes clears every selection, so a delete always acts on choices made in the
        // current manage session.
        val manage = states.showButton.get() != true
        docFileAdapter.dataList.forEach { it.isManage = manage; it.isSelect = false }
        states.showButton.set(manage)
        states.showHint.set(!manage)
        states.titleText.set(getString(R.string.select_all))
        states.subText.set(getString(R.string.delete))
        states.buttonText.set(getString(R.string.delete))
        docFileAdapter.notifyDataSetChanged()
    }

    /** Copies the picked file into the cache and records it as an imported Excel file. */
    private fun addFile(uri: android.net.Uri) {
        // If the copy fails, nothing is recorded or shown.
        val file = AppUtil.copyUriToCacheFile(requireContext(), uri) ?: return
        val room = DocFileRoom()
        room.type = EXCEL_TYPE
        room.uri = file.absolutePath
        room.name = file.name
        room.model = PrinterConfig.model
        // Size is always given in plain bytes here, for example "2048 Bytes".
        room.size = "${file.length()} Bytes"
        room.createTimeMillis = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        // Any record and list entry with the same name are removed before the new one is added, so
        // a re-import replaces the entry instead of showing it twice.
        repository.deleteDocFile(EXCEL_TYPE, room)
        docFileAdapter.dataList.removeAll { it.name == room.name }
        repository.insertDocFile(room)
        docFileAdapter.addData(mutableListOf(DocFileItem(room.type, room.uri, room.name, room.createTimeMillis, room.size, false)))
        // The adapter is updated directly, without waiting for a reload, so the list is shown and
        // the empty text hidden at once.
        states.showList.set(true)
        states.showEmpty.set(false)
    }

    companion object {
        /** The doc-file type of imported Excel files. */
        const val EXCEL_TYPE = 3
        /**
         * The MIME types of .xls and .xlsx workbooks, passed to the picker as its allowed types.
         */
        val EXCEL_MIME_TYPES = arrayOf(
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        )
    }
}
