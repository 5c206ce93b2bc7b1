/*
 * Lets the user type text over a template picture and export the result. onViewCreated parses the
 * template JSON from the arguments, loads its picture with Glide at the screen width and cuts it
 * with templateBands into three bitmaps, which the layout shows through the states. It also sets
 * the hint and the starting font size, and loads the first page of fonts. The click handler and
 * listeners bound in initDataBinding call back into this fragment for font pages, font size,
 * keyboard dismissal and the captured bitmap. mStates must be set by initViewModel before
 * initDataBinding binds it, and mPrintPreviewFragment exists only after onViewCreated has run.
 */
package com.pelrinia.printer.diy.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.util.MiscUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentTemplateDecorateBinding
import com.pelrinia.printer.diy.adapter.TypefaceAdapter
import com.pelrinia.printer.diy.adapter.TypefaceListener
import com.pelrinia.printer.mvvm.data.PrintRepository
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import com.pelrinia.printer.util.UiUtils
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.ViewUtils
import com.pelrinia.printer.util.bind.StateHolder
import com.pelrinia.printer.util.view.MyMultipleStatusView.Companion.STATUS_CONTENT
import com.pelrinia.printer.util.view.MyMultipleStatusView.Companion.STATUS_EMPTY
import com.pelrinia.printer.util.view.MyMultipleStatusView.Companion.STATUS_ERROR

/**
 * Template decorate: a text typed over the top, centre and bottom bands of the template's picture
 * (TEMPLATE_MARKET_BEAN), in a chosen font and size; saved to the gallery, or printed through the
 * print preview.
 */
class TemplateDecorateFragment : ViewBindingFragment<FragmentTemplateDecorateBinding>() {

    /**
     * Observable values the layout reads through vm; the three band bitmaps stay null until the
     * picture has loaded and been cut.
     */
    class TemplateDecorateStates : StateHolder() {
        val fontImg = State(R.mipmap.font_img_default_icon)
        val inputImg = State(R.mipmap.input_img_selected_icon)
        val fontHeight = State(0)
        val statusViewStatus = State(0)
        val templateTop = State<Bitmap?>(null)
        val templateCenter = State<Bitmap?>(null)
        val templateBottom = State<Bitmap?>(null)
        /**
         * Text size worked out by setFontSize from seekBarValue; it is 0 until onViewCreated
         * applies the first size.
         */
        val editFontSize = State(0f)
        val editTextHint = State("")
        val isFont = State(false)
        val isEditing = State(false)
        val seekBarValue = State(16f)
        /**
         * The font page number, handed to loadFontPage along with statusViewStatus.
         */
        val page = State(1)
    }

    lateinit var mStates: TemplateDecorateStates
    lateinit var mPrintPreviewFragment: PrintPreviewFragment
    val typefaceAdapter = TypefaceAdapter()

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(TemplateDecorateStates::class.java)
    }

    override fun initDataBinding() {
        mBinding?.let {
            it.vm = mStates
            it.click = TemplateDecorateClick(this)
            it.adapter2 = typefaceAdapter
            it.loadMoreFont = FontLoadMoreListener(this)
            it.refreshFontListener = FontRefreshListener(this)
            it.fontSeekBarChangeListener = FontSeekBarListener(this)
            it.multipleStatusViewListener = StatusViewListener(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStates.editTextHint.set(getString(R.string.h33a_decorate_hint))
        // Applies the stored size, 16 when unset, so the text has its size before the seek bar is
        // first touched.
        setFontSize(mStates.seekBarValue.get() ?: 16f)
        typefaceAdapter.typefaceListener = object : TypefaceListener {
            override fun onSelected(bean: CategoryPageResponse.Data.CategoryPageBean) {
                // A bean with goodsId 0, or one whose font file is not on the device, gets the
                // default typeface instead of createFromFile.
                val file = MiscUtils.getTypefaceFile(bean.goodsName)
                mBinding?.etTemplate?.typeface =
                    if (bean.goodsId == 0 || !file.exists()) Typeface.DEFAULT else Typeface.createFromFile(file)
            }
        }
        arguments?.getString("TEMPLATE_MARKET_BEAN")?.let { json ->
            val bean = Gson().fromJson(json, LabelTemplateResponse.Data.LabelTagBean::class.java)
            mStates.toolbarTitle.set(bean.tagName)
            // The picture at the screen width, cut into its bands as the edit page does.
            val width = ViewUtils.getScreenWidth()
            // A template with no width or height gets no picture, so the bands stay null rather
            // than being scaled by a zero width.
            if (bean.width > 0 && bean.height > 0) {
                // Worked example: a 1080-wide screen and a 540-wide template give scale 2, so a
                // height of 800 becomes 1600 and a topMargin of 100 becomes a 200-pixel top band.
                val scale = width.toFloat() / bean.width
                Glide.with(this).asBitmap().load(bean.imgUrl).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val (top, center, bottom) = templateBands(resource, width, (bean.height * scale).toInt(),
                            (bean.topMargin * scale).toInt(), (bean.bottomMargin * scale).toInt())
                        mStates.templateTop.set(top)
                        mStates.templateCenter.set(center)
                        mStates.templateBottom.set(bottom)
                    }

                    // Nothing is released here; the bands already set in the states are left as
                    // they are.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }
        }
        // Created here, after the binding exists; the preview click reads this lateinit field,
        // which would throw if used before this line runs.
        mPrintPreviewFragment = PrintPreviewFragment.create(childFragmentManager, PrintBitmapDispatcher(4, this))
        loadFontPage(1)
    }

    /** Font size in dots of the print width at [value] (16..100), as the -/+ buttons set it. */
    fun setFontSize(value: Float) {
        // Screen width over the paper level, times the seek value: with a 1080 screen, a paper
        // level of 360 and value 16, the text size is 3 * 16 = 48.
        mStates.editFontSize.set(ViewUtils.getScreenWidth().toFloat() / PrinterConfig.paperLevel * value)
        mStates.seekBarValue.set(value)
    }

    /** Shows the font panel in place of the keyboard. */
    fun updateTemplate() {
        dismissKeyboard()
        mStates.isFont.set(true)
    }

    fun dismissKeyboard() {
        // Without a binding there is no view, so there is nothing to hide.
        val et = mBinding?.etTemplate ?: return
        // Focus is cleared first so the field stops being the focused input once the keyboard is
        // gone.
        et.clearFocus()
        (et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(et.windowToken, 0)
    }

    /** Page [page] of the fonts (see the top-level loadFontPage). */
    fun loadFontPage(page: Int) =
        com.pelrinia.printer.diy.ui.loadFontPage(page, typefaceAdapter, mStates.page, mStates.statusViewStatus) { mBinding?.refreshFont }

    /** The template area (top band, text on the centre band, bottom band) drawn at the print width, white behind it. */
    fun templateBitmap(printWidth: Int): Bitmap {
        // An empty card prints without its hint.
        val hint = mBinding!!.etTemplate.hint
        mBinding!!.etTemplate.hint = null
        // Captures the parent of the centre band background, the container holding the bands and
        // the text, then puts the saved hint back through also.
        return UiUtils.captureScaledBitmap(printWidth, mBinding!!.clTemplateCenterBg.parent as View).also { mBinding!!.etTemplate.hint = hint }
    }
}
