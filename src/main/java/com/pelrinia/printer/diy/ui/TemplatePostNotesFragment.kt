/*
 * Lets the user type a note over the template image and export it at the print width.
 * onViewCreated sets the hint and the starting font size, ties lineSpacing to the text field, sets
 * the typeface whenever a font is picked from the list and loads the first font page. The click
 * proxy and listeners bound in initDataBinding call back into this fragment. mStates must be set
 * in initViewModel before initDataBinding binds it.
 */
package com.pelrinia.printer.diy.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.Observable
import app.util.MiscUtils
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentTemplatePostNotesBinding
import com.pelrinia.printer.diy.adapter.TypefaceAdapter
import com.pelrinia.printer.diy.adapter.TypefaceListener
import com.pelrinia.printer.mvvm.data.PrintRepository
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.util.UiUtils
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.ViewUtils
import com.pelrinia.printer.util.bind.StateHolder
import com.pelrinia.printer.util.view.MyMultipleStatusView.Companion.STATUS_CONTENT
import com.pelrinia.printer.util.view.MyMultipleStatusView.Companion.STATUS_EMPTY
import com.pelrinia.printer.util.view.MyMultipleStatusView.Companion.STATUS_ERROR

/**
 * Template post notes: a note typed over the template image, in a chosen font, size and line
 * spacing; saved to the gallery, or printed through the print preview.
 */
class TemplatePostNotesFragment : ViewBindingFragment<FragmentTemplatePostNotesBinding>() {

    /**
     * Values the layout reads through vm; this fragment also writes editFontSize and reacts to
     * lineSpacing.
     */
    class TemplatePostNotesStates : StateHolder() {
        val fontImg = State(R.mipmap.font_img_default_icon)
        val inputImg = State(R.mipmap.input_img_selected_icon)
        val fontHeight = State(0)
        val statusViewStatus = State(0)
        val templateImg = State<Bitmap?>(null)
        val editFontSize = State(0f)
        val editTextHint = State("")
        val isFont = State(false)
        val keyboardLocked = State(false)
        val seekBarValue = State(16f)
        val sliderValue = State(0f)
        val lineSpacing = State(0f)
        val showPopup = State(false)
        val showDialog = State(false)
        val page = State(1)
    }

    lateinit var mStates: TemplatePostNotesStates
    lateinit var mPrintPreviewFragment: PrintPreviewFragment
    val typefaceAdapter = TypefaceAdapter()

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(TemplatePostNotesStates::class.java)
    }

    override fun initDataBinding() {
        mBinding?.let {
            it.vm = mStates
            it.click = TemplatePostNotesClickProxy(this)
            it.adapter2 = typefaceAdapter
            it.loadMoreFont = TemplatePostNotesLoadMoreListener(this)
            it.refreshFontListener = TemplatePostNotesRefreshListener(this)
            it.fontSeekBarChangeListener = TemplatePostNotesSeekListener(this)
            it.multipleStatusViewListener = MultipleStatusViewListener(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStates.editTextHint.set(getString(R.string.h33a_post_notes_hint))
        val size = mStates.seekBarValue.get() ?: 16f
        // Same sizing as the decorate screen's setFontSize: screen width over the paper level,
        // times the size, so 1080 / 360 * 16 = 48 with those values.
        mStates.editFontSize.set(ViewUtils.getScreenWidth().toFloat() / PrinterConfig.paperLevel * size)
        // Each change of lineSpacing goes to the field as extra pixels between lines, with a
        // multiplier of 1; a value of 10 adds 10 to each line's normal height.
        mStates.lineSpacing.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A null value counts as no extra spacing, and if the field is gone with the view,
                // the change is skipped.
                mBinding?.etPostNotes?.setLineSpacing(mStates.lineSpacing.get() ?: 0f, 1f)
            }
        })
        typefaceAdapter.typefaceListener = object : TypefaceListener {
            override fun onSelected(bean: CategoryPageResponse.Data.CategoryPageBean) {
                val file = MiscUtils.getTypefaceFile(bean.goodsName)
                // goodsId 0, or a font file not on the device, gives the default typeface.
                mBinding?.etPostNotes?.typeface =
                    if (bean.goodsId == 0 || !file.exists()) Typeface.DEFAULT else Typeface.createFromFile(file)
            }
        }
        // Made here with the child fragment manager, so it exists before any preview click uses
        // this lateinit field.
        mPrintPreviewFragment = PrintPreviewFragment.create(childFragmentManager, PrintBitmapDispatcher(6, this))
        // The font list starts from page 1.
        loadPage(1)
    }

    /**
     * The page to print: the note's picture with its text, at the print width. An empty field is
     * hidden while the page is captured, so that its hint won't print, and shows again after.
     */
    fun templateBitmap(printWidth: Int): Bitmap {
        val notes = mBinding!!.etPostNotes
        // Only an empty field is hidden; a field with text is captured as it is.
        if (notes.text.isNullOrEmpty()) ViewUtils.setViewVisibility(View.GONE, notes)
        return UiUtils.captureScaledBitmap(printWidth, mBinding!!.clTemplateImg).also { notes.visibility = View.VISIBLE }
    }

    /** Shows the font panel in place of the keyboard. */
    fun onFontTabSelected() {
        dismissKeyboard()
        mStates.isFont.set(true)
    }

    fun dismissKeyboard() {
        // Without a binding there is no field to take focus from.
        val et = mBinding?.etPostNotes ?: return
        // Clearing focus first keeps the field from staying the focused input.
        et.clearFocus()
        (et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(et.windowToken, 0)
    }

    /** Page [page] of the fonts (see [loadFontPage]). */
    fun loadPage(page: Int) =
        loadFontPage(page, typefaceAdapter, mStates.page, mStates.statusViewStatus) { mBinding?.refreshFont }
}

