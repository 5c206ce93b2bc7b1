/*
 * Shows one rendered document page. The bitmap handed in through the secondary constructor is
 * copied into a fragment-scoped state holder once the view exists, and the layout binds to that
 * holder.
 */
package com.pelrinia.printer.document.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentDocumentContentBinding
import com.pelrinia.printer.util.bind.StateHolder

/**
 * 文档内容
 * 显示一页文档图片的Fragment
 */
class DocumentContentFragment() :
    ViewBindingFragment<FragmentDocumentContentBinding>() {

    lateinit var bitmap: Bitmap

    /**
     * Only this constructor sets bitmap; a fragment built with the no-argument constructor leaves
     * it uninitialized.
     */
    constructor(bitmap: Bitmap) : this() {
        this.bitmap = bitmap
    }


    class DocumentContentStates : StateHolder() {
        val bitmap = MutableLiveData<Bitmap?>(null)
    }

    private lateinit var mStates: DocumentContentStates

    /**
     * Reads the lateinit mStates, so initViewModel must have run first or this throws.
     */
    override fun initDataBinding() {
        mBinding?.vm = mStates

    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(DocumentContentStates::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isInitialized check keeps an unset bitmap from throwing and leaves the state null.
        if (::bitmap.isInitialized) mStates.bitmap.value = bitmap

    }


}
