/*
 * Lists the document files of one type. onViewCreated asks a PrintRequester for files of fileType.
 * The observer registered in initDataBinding copies each result entry into a DocFileItem outside
 * manage mode, passes the list to the DocFileAdapter, and sets hasFiles for the empty view.
 * initDataBinding reads the lateinit mStates and mDocFileAdapter assigned in initViewModel, so it
 * throws if it runs first.
 */
package com.pelrinia.printer.document.ui

import com.pelrinia.printer.R
import android.os.Bundle
import android.view.View
import app.delegate.DelegateHandler
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentDocumentTypeBinding
import com.pelrinia.printer.document.adapter.DocFileAdapter
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.util.bind.StateHolder

class DocumentTypeFragment(val title: String?, val fileType: Int) :
    ViewBindingFragment<FragmentDocumentTypeBinding>() {
    lateinit var mStates: DocumentTypeState
    var adapter: OnItemClickListener<DocFileItem>? = null
    lateinit var mDocFileAdapter: DocFileAdapter
    val requester = PrintRequester()

    class DocumentTypeState : StateHolder() {
        val hasFiles: State<Boolean> = State(false)
    }

    override fun initDataBinding() {
        mBinding?.vm = mStates
        mBinding?.adapter = mDocFileAdapter
        // Registered with viewLifecycleOwner, so updates stop when the view is destroyed.
        requester.mDocFilesResult.observe(
            viewLifecycleOwner
        ) {
            // For a null or empty result only hasFiles turns false, and the adapter keeps whatever
            // list it last received.
            if (!it.isNullOrEmpty()) {
                mStates.hasFiles.set(true)
                val list = arrayListOf<DocFileItem>()
                // Each copy starts with isManage false and isSelect at its default of false.
                it.forEach { l ->
                    list.add(DocFileItem(l.type, l.uri, l.name, l.createTimeMillis, l.size, false))
                }
                mDocFileAdapter.setData(list)
            } else {
                mStates.hasFiles.set(false)
            }
        }
    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(DocumentTypeState::class.java)
        mDocFileAdapter = DocFileAdapter(
            requireContext(), R.layout.item_doc_file
        )
        mDocFileAdapter.setOnItemClickListener(DelegateHandler(24, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requested on every view creation, so returning to the fragment reloads the list.
        requester.getDocFiles(fileType)
    }

}
