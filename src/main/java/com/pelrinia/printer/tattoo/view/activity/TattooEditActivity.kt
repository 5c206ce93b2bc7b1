package com.pelrinia.printer.tattoo.view.activity

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityTattooEditBinding
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.tattoo.vm.TattooEditViewModel

/**
 * The tattoo editor (the material preview's edit button; extra TATTOO_EDIT_NAMES, the material
 * files): the materials in the editor's slots, saved to the gallery or printed as a stencil through
 * the print preview (mode 19).
 */
class TattooEditActivity : ViewBindingActivity<ActivityTattooEditBinding>() {
    lateinit var viewModel: TattooEditViewModel

    lateinit var printPreview: PrintPreviewFragment

    override fun initViewModel() {
        viewModel = ViewModelProvider(this)[TattooEditViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        viewModel.init(this, intent.getStringArrayListExtra(KEY_NAMES) ?: arrayListOf())
        mBinding.tattooEditView.elements = viewModel.slots
        printPreview = PrintPreviewFragment.create(supportFragmentManager, TattooActivityPrintAdapter(this, 0))
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvSave.setOnClickListener {
            viewModel.downLoad(mBinding.tattooEditView) { AppUtil.showToast(getString(R.string.graphic_saved)) }
        }
        mBinding.tvPrint.setOnClickListener { printPreview.showPreview(mBinding.root, true, true, 19) }
    }

    /** The print page: the composed materials at the print width. */
    fun createPrintBitmaps(printWidth: Int, direction: Int): MutableList<Bitmap> =
        mutableListOf(mBinding.tattooEditView.render(printWidth))

    companion object {
        const val KEY_NAMES = "TATTOO_EDIT_NAMES"
    }
}
