package com.pelrinia.printer.diy.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentTemplateEditBinding
import com.pelrinia.printer.diy.adapter.TemplateTextAdapter
import com.pelrinia.printer.diy.adapter.TypefaceAdapter
import com.pelrinia.printer.diy.bean.TemplateTextItem
import com.pelrinia.printer.mvvm.data.PrintRepository
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import com.pelrinia.printer.util.UiUtils
import com.pelrinia.printer.util.ViewUtils
import com.pelrinia.printer.util.bind.StateHolder
import com.pelrinia.printer.util.view.MyMultipleStatusView.Companion.STATUS_CONTENT
import com.pelrinia.printer.util.view.MyMultipleStatusView.Companion.STATUS_EMPTY
import com.pelrinia.printer.util.view.MyMultipleStatusView.Companion.STATUS_ERROR

/**
 * Template edit: text lines typed over a template picked in the template market (its JSON under
 * TEMPLATE_MARKET_BEAN), in a chosen font and size; the picture is split into a top band, a
 * middle band behind the lines and a bottom band. Saved to the gallery or printed through the
 * print preview.
 */
class TemplateEditFragment : ViewBindingFragment<FragmentTemplateEditBinding>() {

    class TemplateEditStates : StateHolder() {
        val fontImg = State(R.mipmap.font_img_default_icon)
        val inputImg = State(R.mipmap.input_img_selected_icon)
        val fontHeight = State(0)
        val statusViewStatus = State(0)
        val templateTop = State<Bitmap?>(null)
        val templateCenter = State<Bitmap?>(null)
        val templateBottom = State<Bitmap?>(null)
        val addVisible = State(true)
        val isFont = State(false)
        val isInput = State(false)
        val seekBarValue = State(16f)
        val emptyVisible = State(false)
        val keyboardHeight = State(0)
        val page = State(1)

        /** The insets listener's names for the font and input icons and the keyboard flag. */
        val editIconRes get() = fontImg
        val keyboardIconRes get() = inputImg
        val keyboardShown get() = isInput
    }

    lateinit var mStates: TemplateEditStates
    lateinit var mTemplateTextAdapter: TemplateTextAdapter
    lateinit var mPrintPreviewFragment: PrintPreviewFragment
    val typefaceAdapter = TypefaceAdapter()
    var template: LabelTemplateResponse.Data.LabelTagBean? = null
    var templateId = -1
    var categoryId = ""

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(TemplateEditStates::class.java)
    }

    override fun initDataBinding() {
        mTemplateTextAdapter = TemplateTextAdapter(requireContext(), R.layout.item_template_text)
        mTemplateTextAdapter.selectListener = TemplateEditManageListener(this)
        typefaceAdapter.typefaceListener = TemplateEditTypefaceListener(this)
        mBinding?.let {
            it.vm = mStates
            it.click = TemplateEditClickHandler(this)
            it.adapter = mTemplateTextAdapter
            it.adapter2 = typefaceAdapter
            it.loadMoreFont = TemplateEditFontLoadMoreListener(this)
            it.refreshFontListener = TemplateEditRefreshListener(this)
            it.fontSeekBarChangeListener = TemplateEditSeekListener(this)
            it.multipleStatusViewListener = TemplateEditClickListener(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTemplateTextAdapter.textScale = mStates.seekBarValue.get() ?: 16f
        arguments?.getString("TEMPLATE_MARKET_BEAN")?.let { json ->
            val bean = Gson().fromJson(json, LabelTemplateResponse.Data.LabelTagBean::class.java)
            template = bean
            templateId = bean.tagId
            categoryId = bean.categoryId.toString()
            mStates.toolbarTitle.set(bean.tagName)
            mTemplateTextAdapter.leftMargin = bean.leftMargin
            mTemplateTextAdapter.rightMargin = bean.rightMargin
            mTemplateTextAdapter.setData(textItems(bean.elements))
            mStates.emptyVisible.set(mTemplateTextAdapter.dataList.isEmpty())
            // The picture at the screen width, its bands scaled the same way.
            val width = ViewUtils.getScreenWidth()
            if (bean.width > 0 && bean.height > 0) {
                val scale = width.toFloat() / bean.width
                Glide.with(this).asBitmap().load(bean.imgUrl).into(TemplateEditBitmapTarget(
                    width, (bean.height * scale).toInt(), this, bean.tagId,
                    (bean.topMargin * scale).toInt(), (bean.bottomMargin * scale).toInt()))
            }
        }
        mPrintPreviewFragment = PrintPreviewFragment.create(childFragmentManager, PrintBitmapDispatcher(5, this))
        loadData(1)
    }

    /** The template's lines: its elements as a JSON list of lines, none when they are not. */
    fun textItems(elements: String?): List<TemplateTextItem> = try {
        Gson().fromJson(elements, Array<TemplateTextItem>::class.java)?.toList() ?: emptyList()
    } catch (e: RuntimeException) {
        emptyList()
    }

    /** The font panel takes the keyboard's place, at its height. */
    fun showFontPanel() {
        dismissKeyboard()
        mStates.fontHeight.set(mStates.keyboardHeight.get() ?: 0)
        mStates.isFont.set(true)
    }

    fun onKeyboardHidden() {
        mStates.isInput.set(false)
    }

    fun dismissKeyboard() {
        val root = mBinding?.root ?: return
        root.findFocus()?.clearFocus()
        (root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(root.windowToken, 0)
    }

    /** Page [page] of the fonts (see [loadFontPage]). */
    fun loadData(page: Int) =
        loadFontPage(page, typefaceAdapter, mStates.page, mStates.statusViewStatus) { mBinding?.refreshFont }

    /** The template with its lines drawn at the print width, white behind it. */
    fun templateBitmap(printWidth: Int): Bitmap = UiUtils.captureScaledBitmap(printWidth, mBinding!!.clTemplateImg)
}
