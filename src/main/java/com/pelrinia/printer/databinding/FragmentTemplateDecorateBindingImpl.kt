/*
 * Binds the template-decorate screen's views to a state holder, a group of listeners and a click
 * handler, and routes taps on those views back to the handler. Each State field of the state
 * holder has an observer slot; a change in a slot, or any setter call, sets a bit in a shared
 * dirty mask and asks for a rebind. executeBindings then takes the mask, reads only the values
 * whose bits are set, and pushes them into the views. Tap listeners are attached once, on a full
 * invalidation. When tapped, they pass a fixed id to _internalCallbackOnClick, which calls into
 * the current click handler or edits the fragment's states directly.
 */
package com.pelrinia.printer.databinding

import android.content.Context
import android.graphics.Bitmap
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import viewsize.ViewSizeAdapters
import bindingadapter.RecyclerBindingAdapter
import bindingadapter.ViewBindingAdapters
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import com.kunminx.architecture.ui.state.State
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelrinia.printer.BR
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.TypefaceAdapter
import com.pelrinia.printer.diy.ui.FontLoadMoreListener
import com.pelrinia.printer.diy.ui.FontRefreshListener
import com.pelrinia.printer.diy.ui.FontSeekBarListener
import com.pelrinia.printer.diy.ui.StatusViewListener
import com.pelrinia.printer.diy.ui.TemplateDecorateClick
import com.pelrinia.printer.diy.ui.TemplateDecorateFragment
import com.pelrinia.printer.diy.view.FontSeekBar
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.ViewUtils
import com.pelrinia.printer.util.view.MyMultipleStatusView
import statusview.MultipleStatusViewAdapter

/**
 * Keeps the views of the template-decorate layout in step with TemplateDecorateStates and
 * dispatches their taps. All dirty-mask reads and writes go through synchronized(this), so
 * field-change callbacks and executeBindings can run on different threads without losing bits.
 */
class FragmentTemplateDecorateBindingImpl : FragmentTemplateDecorateBinding, ClickCallbackHandler {
    /**
     * Bits 0x1 to 0x800 stand for the twelve observed State fields, in slot order 0 to 11. Bits
     * 0x1000 to 0x40000 stand for the seven variables, from vm to click. Bit 0x80000 means
     * everything. The initial -1 is replaced by 0x80000 when the constructor calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: ConstraintLayout
    /**
     * Icon for the text-input mode: its image comes from vm.inputImg, and a tap on it sends
     * callback id 10.
     */
    private val mboundView13: ImageView
    /**
     * Tapping this image sends callback id 11, which calls onAction on the click handler.
     */
    private val mboundView14: ImageView
    /**
     * Status view whose state comes from vm.statusViewStatus and whose listener comes from
     * setMultipleStatusViewListener.
     */
    private val mboundView19: MyMultipleStatusView
    /**
     * Each mCallbackN wraps this binding together with the id N minus 129. A tap reports that id
     * to _internalCallbackOnClick, so one dispatcher serves all thirteen views.
     */
    private val mCallback136: View.OnClickListener
    private val mCallback132: View.OnClickListener
    private val mCallback140: View.OnClickListener
    private val mCallback137: View.OnClickListener
    private val mCallback133: View.OnClickListener
    private val mCallback141: View.OnClickListener
    private val mCallback138: View.OnClickListener
    private val mCallback134: View.OnClickListener
    private val mCallback142: View.OnClickListener
    private val mCallback130: View.OnClickListener
    private val mCallback139: View.OnClickListener
    private val mCallback135: View.OnClickListener
    private val mCallback131: View.OnClickListener
    /**
     * mapBindings walks the inflated tree and fills a 24-slot array. Views are located by their
     * binding tags, and the two ids in sViewsWithIds go to slots 22 and 23. sIncludes is null, so
     * no included layouts are resolved.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds))
    /**
     * Casts array slots to the typed views the parent binding exposes. The index order here must
     * match the order of the parent constructor's parameters. The 12 is the number of observer
     * slots, one for each State field registered in executeBindings.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<out Any?>) : super(bindingComponent, root, 12, bindings[15] as ConstraintLayout, bindings[11] as ConstraintLayout, bindings[8] as ConstraintLayout, bindings[23] as ConstraintLayout, bindings[9] as AppCompatEditText, bindings[22] as ConstraintLayout, bindings[18] as ImageView, bindings[1] as ImageView, bindings[12] as ImageView, bindings[17] as ImageView, bindings[5] as ImageView, bindings[3] as ImageView, bindings[10] as View, bindings[7] as View, bindings[20] as SmartRefreshLayout, bindings[16] as FontSeekBar, bindings[6] as TextView, bindings[4] as TextView, bindings[2] as TextView, bindings[21] as RecyclerView) {
        // Clears the tag each bound view carried after mapBindings has found it, so the views'
        // tags are free again.
        clFont.tag = null
        clTemplate.tag = null
        clTemplateCenterBg.tag = null
        etTemplate.tag = null
        ivAddFont.tag = null
        ivBack.tag = null
        ivFont.tag = null
        ivMinus.tag = null
        ivPrint.tag = null
        ivSave.tag = null
        ivTemplateBottomBg.tag = null
        ivTemplateTopBg.tag = null
        // Slot 0 is the layout root. It has no public field in the parent binding, so it is kept
        // here.
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        mboundView13 = bindings[13] as ImageView
        mboundView13.tag = null
        mboundView14 = bindings[14] as ImageView
        mboundView14.tag = null
        mboundView19 = bindings[19] as MyMultipleStatusView
        mboundView19.tag = null
        refreshFont.tag = null
        seekBarFont.tag = null
        tvPrint.tag = null
        tvSave.tag = null
        tvToolbarTitle.tag = null
        typefaceRecyclerView.tag = null
        // Attaches this binding to the root view so the root can be mapped back to it later.
        setRootTag(root)
        // The callbacks are created before invalidateAll. The first executeBindings pass reads
        // them when it attaches the tap listeners.
        mCallback136 = ClickCallbackListener(this, 7)
        mCallback132 = ClickCallbackListener(this, 3)
        mCallback140 = ClickCallbackListener(this, 11)
        mCallback137 = ClickCallbackListener(this, 8)
        mCallback133 = ClickCallbackListener(this, 4)
        mCallback141 = ClickCallbackListener(this, 12)
        mCallback138 = ClickCallbackListener(this, 9)
        mCallback134 = ClickCallbackListener(this, 5)
        mCallback142 = ClickCallbackListener(this, 13)
        mCallback130 = ClickCallbackListener(this, 1)
        mCallback139 = ClickCallbackListener(this, 10)
        mCallback135 = ClickCallbackListener(this, 6)
        mCallback131 = ClickCallbackListener(this, 2)
        // Sets only the full-invalidation bit and schedules the first pass. That pass binds every
        // view and registers every State observer.
        invalidateAll()
    }

    /**
     * Takes the id that a ClickCallbackListener was built with and runs the matching action.
     * mClick is read at tap time, so the handler in place at that moment is the one used. Every
     * case does nothing while no click handler is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        when (sourceId) {
            // Id 1 comes from ivBack.
            1 ->
                {
                    val vmClick = mClick
                    vmClick?.backClick()
                }
            // Ids 2 (ivSave) and 3 (tvSave) both trigger saveClick, so icon and label share one
            // action.
            2 ->
                {
                    val vmClick = mClick
                    vmClick?.saveClick()
                }
            3 ->
                {
                    val vmClick = mClick
                    vmClick?.saveClick()
                }
            // Ids 4 (ivPrint) and 5 (tvPrint) both trigger previewClick.
            4 ->
                {
                    val vmClick = mClick
                    vmClick?.previewClick()
                }
            5 ->
                {
                    val vmClick = mClick
                    vmClick?.previewClick()
                }
            // Ids 6, 7 and 8 come from the top, center and bottom template backgrounds. Id 11
            // comes from mboundView14. All four call onAction.
            6 ->
                {
                    val vmClick = mClick
                    vmClick?.onAction()
                }
            7 ->
                {
                    val vmClick = mClick
                    vmClick?.onAction()
                }
            8 ->
                {
                    val vmClick = mClick
                    vmClick?.onAction()
                }
            // Id 9 comes from ivFont and switches to font mode. It marks the font icon selected
            // and the input icon default, then calls updateTemplate.
            9 ->
                {
                    val vmClick = mClick
                    if (null != vmClick) {
                        // Inside these nested run blocks, unqualified names resolve first against
                        // mStates, then against the fragment.
                        vmClick.fragment.run {
                            mStates.run {
                                fontImg.set(R.mipmap.font_img_selected_icon)
                                inputImg.set(R.mipmap.input_img_default_icon)
                                updateTemplate()
                            }
                        }
                    }
                }
            // Id 10 comes from the input icon. It swaps the two icons the other way, then puts
            // focus on the text field unless editing is already in progress.
            10 ->
                {
                    val vmClick = mClick
                    if (null != vmClick) {
                        vmClick.fragment.run {
                            mStates.run {
                                fontImg.set(R.mipmap.font_img_default_icon)
                                inputImg.set(R.mipmap.input_img_selected_icon)
                                // A null isEditing counts as not editing, so the keyboard is shown
                                // in that case.
                                if (!(isEditing.get() ?: false)) {
                                    // Requests focus before asking InputMethodManager to show the
                                    // keyboard for etTemplate. The !! throws if the fragment's
                                    // mBinding is null at tap time.
                                    mBinding!!.let { it.etTemplate.run { requestFocus();(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) } }
                                }
                            }
                        }
                    }
                }
            11 ->
                {
                    val vmClick = mClick
                    vmClick?.onAction()
                }
            // Id 12 comes from ivMinus and lowers the font step by one, with a floor of 16.
            12 ->
                {
                    val vmClick = mClick
                    if (null != vmClick) {
                        vmClick.fragment.run {
                            mStates.run {
                                // A null seekBarValue counts as 16, so the step becomes 15, which
                                // is then raised to 16. A value of 20 becomes 19.
                                var fontSize = (seekBarValue.get() ?: 16f) - 1
                                // the font size never goes below 16
                                if (fontSize < 16f) {
                                    fontSize = 16f
                                }
                                // Pixel size is screen width divided by PrinterConfig.paperLevel,
                                // times the step value; for example width 1080 and paperLevel 384
                                // give 2.8125 px per step, so 16 becomes 45 px.
                                val sizePx = (ViewUtils.getScreenWidth().toFloat() / PrinterConfig.paperLevel) * fontSize
                                // The pixel size goes to editFontSize, which reaches etTemplate
                                // through bit 0x100. The step goes to seekBarValue, which moves
                                // the seek bar through bit 0x800.
                                editFontSize.set(sizePx)
                                seekBarValue.set(fontSize)
                            }
                        }
                    }
                }
            // Id 13 comes from ivAddFont and raises the font step by one, with a ceiling of 100.
            13 ->
                {
                    val vmClick = mClick
                    if (null != vmClick) {
                        vmClick.fragment.run {
                            mStates.run {
                                // A null seekBarValue counts as 16, giving 17. A value of 100
                                // gives 101, which is cut back to 100.
                                val fontSize = (seekBarValue.get() ?: 16f) + 1
                                val sizePx = (ViewUtils.getScreenWidth().toFloat() / PrinterConfig.paperLevel) * if (fontSize > 100) 100f else fontSize
                                editFontSize.set(sizePx)
                                // The same 100 cap is applied to both the stored step and the
                                // pixel size, so the two stay consistent.
                                seekBarValue.set(if (fontSize > 100) 100f else fontSize)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Applies pending changes to the views. Each view is touched only if its own bit, vm's bit
     * 0x1000 or the full bit 0x80000 is set.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        // Takes and clears the mask in one locked step. A change that arrives during the pass sets
        // a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Local copies keep this pass on one set of variables even if a setter runs meanwhile.
        val vm = mVm
        val vmMultipleStatusViewListener = mMultipleStatusViewListener
        val vmAdapter2 = mAdapter2
        val vmRefreshFontListener = mRefreshFontListener
        val vmFontSeekBarChangeListener = mFontSeekBarChangeListener
        val vmLoadMoreFont = mLoadMoreFont
        // These defaults reach the views when vm or a State field is null, or when safeUnbox meets
        // null: 0, false, 0f or null.
        var vmFontImgGet: Int? = null
        var vmFontHeightGet = 0
        var vmInputImgGet: Int? = null
        var vmStatusViewStatusGet = 0
        var vmTemplateBottomGet: Bitmap? = null
        var vmTemplateCenterGet: Bitmap? = null
        var vmTemplateTopGet: Bitmap? = null
        var vmToolbarTitleGet: String? = null
        var vmEditFontSizeGet = 0f
        var vmEditTextHintGet: String? = null
        var vmIsFontGet = false
        var vmSeekBarValueGet = 0f
        // 0x81fff covers all twelve field bits plus vm and full invalidation, so no State is read
        // when only a listener or adapter changed.
        if (dirtyFlags and 0x81fffL != 0L) {
            // Each field mask is the field's bit plus 0x1000 plus 0x80000. For example, 0x81001
            // re-reads fontImg after the State changes, after vm is replaced, or on invalidateAll.
            if (dirtyFlags and 0x81001L != 0L) {
                // read vm.fontImg
                val vmFontImg = vm?.fontImg
                // Moves observer slot 0 onto the current State. If vm is null, the slot is
                // cleared, so a State left behind on an old vm no longer triggers rebinds.
                updateRegistration(0, vmFontImg)

                vmFontImgGet = if (vmFontImg != null) {
                    vmFontImg.get()
                } else {
                    null
                }
            }
            if (dirtyFlags and 0x81002L != 0L) {
                // read vm.fontHeight
                val vmFontHeight = vm?.fontHeight
                updateRegistration(1, vmFontHeight)

                // safeUnbox turns a null Integer into 0, so a missing vm or fontHeight gives
                // clFont a height of 0.
                vmFontHeightGet = ViewDataBinding.safeUnbox(if (vmFontHeight != null) {
                    vmFontHeight.get()
                } else {
                    null
                })
            }
            if (dirtyFlags and 0x81004L != 0L) {
                // read vm.inputImg
                val vmInputImg = vm?.inputImg
                updateRegistration(2, vmInputImg)

                vmInputImgGet = if (vmInputImg != null) {
                    vmInputImg.get()
                } else {
                    null
                }
            }
            if (dirtyFlags and 0x81008L != 0L) {
                // read vm.statusViewStatus
                val vmStatusViewStatus = vm?.statusViewStatus
                updateRegistration(3, vmStatusViewStatus)

                vmStatusViewStatusGet = ViewDataBinding.safeUnbox(if (vmStatusViewStatus != null) {
                    vmStatusViewStatus.get()
                } else {
                    null
                })
            }
            if (dirtyFlags and 0x81010L != 0L) {
                // read vm.templateBottom
                val vmTemplateBottom = vm?.templateBottom
                updateRegistration(4, vmTemplateBottom)

                vmTemplateBottomGet = if (vmTemplateBottom != null) {
                    vmTemplateBottom.get()
                } else {
                    null
                }
            }
            if (dirtyFlags and 0x81020L != 0L) {
                // read vm.templateCenter
                val vmTemplateCenter = vm?.templateCenter
                updateRegistration(5, vmTemplateCenter)

                vmTemplateCenterGet = if (vmTemplateCenter != null) {
                    vmTemplateCenter.get()
                } else {
                    null
                }
            }
            if (dirtyFlags and 0x81040L != 0L) {
                // read vm.templateTop
                val vmTemplateTop = vm?.templateTop
                updateRegistration(6, vmTemplateTop)

                vmTemplateTopGet = if (vmTemplateTop != null) {
                    vmTemplateTop.get()
                } else {
                    null
                }
            }
            if (dirtyFlags and 0x81080L != 0L) {
                // read vm.toolbarTitle
                val vmToolbarTitle = vm?.toolbarTitle
                updateRegistration(7, vmToolbarTitle)

                vmToolbarTitleGet = if (vmToolbarTitle != null) {
                    vmToolbarTitle.get()
                } else {
                    null
                }
            }
            if (dirtyFlags and 0x81100L != 0L) {
                // read vm.editFontSize
                val vmEditFontSize = vm?.editFontSize
                updateRegistration(8, vmEditFontSize)

                vmEditFontSizeGet = ViewDataBinding.safeUnbox(if (vmEditFontSize != null) {
                    vmEditFontSize.get()
                } else {
                    null
                })
            }
            if (dirtyFlags and 0x81200L != 0L) {
                // read vm.editTextHint
                val vmEditTextHint = vm?.editTextHint
                updateRegistration(9, vmEditTextHint)

                vmEditTextHintGet = if (vmEditTextHint != null) {
                    vmEditTextHint.get()
                } else {
                    null
                }
            }
            if (dirtyFlags and 0x81400L != 0L) {
                // read vm.isFont
                val vmIsFont = vm?.isFont
                updateRegistration(10, vmIsFont)

                vmIsFontGet = ViewDataBinding.safeUnbox(if (vmIsFont != null) {
                    vmIsFont.get()
                } else {
                    null
                })
            }
            if (dirtyFlags and 0x81800L != 0L) {
                // read vm.seekBarValue
                val vmSeekBarValue = vm?.seekBarValue
                updateRegistration(11, vmSeekBarValue)

                vmSeekBarValueGet = ViewDataBinding.safeUnbox(if (vmSeekBarValue != null) {
                    vmSeekBarValue.get()
                } else {
                    null
                })
            }
        }

        // The view updates use the same masks as the reads above, so a view is updated only when
        // its value was re-read in this pass.
        if (dirtyFlags and 0x81002L != 0L) {
            ViewSizeAdapters.setHeight(clFont, vmFontHeightGet)
        }
        // clFont and clTemplate both take their visibility from the same isFont value.
        if (dirtyFlags and 0x81400L != 0L) {
            ViewBindingAdapters.setVisible(clFont, vmIsFontGet)
            ViewBindingAdapters.setVisible(clTemplate, vmIsFontGet)
        }
        if (dirtyFlags and 0x81020L != 0L) {
            ViewBindingAdapters.setBitmap(clTemplateCenterBg, vmTemplateCenterGet)
        }
        // Only a full invalidation matches 0x80000 alone, so tap listeners and the seek bar range
        // are set once rather than on each change.
        if (dirtyFlags and 0x80000L != 0L) {
            ViewBindingAdapters.setOnClick(mCallback136, clTemplateCenterBg)
            // The minus and plus icons use setOnStepClick; every other tappable view uses
            // setOnClick. ivBack also gets setClickEffect.
            ViewBindingAdapters.setOnStepClick(mCallback142, ivAddFont)
            ViewBindingAdapters.setClickEffect(ivBack)
            ViewBindingAdapters.setOnClick(mCallback130, ivBack)
            ViewBindingAdapters.setOnClick(mCallback138, ivFont)
            ViewBindingAdapters.setOnStepClick(mCallback141, ivMinus)
            ViewBindingAdapters.setOnClick(mCallback133, ivPrint)
            ViewBindingAdapters.setOnClick(mCallback131, ivSave)
            ViewBindingAdapters.setOnClick(mCallback137, ivTemplateBottomBg)
            ViewBindingAdapters.setOnClick(mCallback135, ivTemplateTopBg)
            ViewBindingAdapters.setOnClick(mCallback139, mboundView13)
            ViewBindingAdapters.setOnClick(mCallback140, mboundView14)
            // The 16 to 100 range matches the floor and ceiling applied by callback ids 12 and 13.
            seekBarFont.setMaxValue(100)
            seekBarFont.setMinValue(16)
            ViewBindingAdapters.setOnClick(mCallback134, tvPrint)
            ViewBindingAdapters.setOnClick(mCallback132, tvSave)
        }
        if (dirtyFlags and 0x81200L != 0L) {
            etTemplate.setHint(vmEditTextHintGet)
        }
        if (dirtyFlags and 0x81100L != 0L) {
            // editFontSize is already in pixels, computed from the screen width and
            // PrinterConfig.paperLevel, so it is applied in COMPLEX_UNIT_PX and not scaled again.
            etTemplate.setTextSize(TypedValue.COMPLEX_UNIT_PX, vmEditFontSizeGet)
        }
        if (dirtyFlags and 0x81001L != 0L) {
            ViewBindingAdapters.setImageRes(ivFont, vmFontImgGet)
        }
        if (dirtyFlags and 0x81010L != 0L) {
            ViewBindingAdapters.setBitmap(ivTemplateBottomBg, vmTemplateBottomGet)
        }
        if (dirtyFlags and 0x81040L != 0L) {
            ViewBindingAdapters.setBitmap(ivTemplateTopBg, vmTemplateTopGet)
        }
        if (dirtyFlags and 0x81004L != 0L) {
            ViewBindingAdapters.setImageRes(mboundView13, vmInputImgGet)
        }
        // 0x82000 fires on setMultipleStatusViewListener or invalidateAll. It does not fire when
        // vm changes, because the listener does not depend on vm.
        if (dirtyFlags and 0x82000L != 0L) {
            MultipleStatusViewAdapter.setStatusListener(mboundView19, vmMultipleStatusViewListener)
        }
        if (dirtyFlags and 0x81008L != 0L) {
            MultipleStatusViewAdapter.setStatus(mboundView19, vmStatusViewStatusGet)
        }
        // 0xa0000 is loadMoreFont's bit 0x20000 plus the full bit. The two masks below follow the
        // same pattern for the refresh and seek bar listeners.
        if (dirtyFlags and 0xa0000L != 0L) {
            refreshFont.setOnLoadMoreListener(vmLoadMoreFont)
        }
        if (dirtyFlags and 0x88000L != 0L) {
            refreshFont.setOnRefreshListener(vmRefreshFontListener)
        }
        if (dirtyFlags and 0x90000L != 0L) {
            seekBarFont.setOnSeekBarChangeListener(vmFontSeekBarChangeListener)
        }
        if (dirtyFlags and 0x81800L != 0L) {
            // The float step is truncated to Int, so 16.9 would show as 16.
            seekBarFont.setValue(vmSeekBarValueGet.toInt())
        }
        if (dirtyFlags and 0x81080L != 0L) {
            TextViewBindingAdapter.setText(tvToolbarTitle, vmToolbarTitleGet)
        }
        // The typeface adapter is re-applied only when setAdapter2 runs or on full invalidation.
        if (dirtyFlags and 0x84000L != 0L) {
            RecyclerBindingAdapter.setAdapter(typefaceRecyclerView, vmAdapter2, 4)
        }
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the mask rather than OR-ing into it. Bit 0x80000 alone already matches every check
     * in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80000L
        }
        requestRebind()
    }

    /**
     * Called when a registered State notifies. localFieldId is the slot number given to
     * updateRegistration, so 0 is fontImg through 11 is seekBarValue. Returning true asks the base
     * class for a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 ->
                {
                    return onChangeVmFontImg(`object` as State<Int>?, fieldId)
                }
            1 ->
                {
                    return onChangeVmFontHeight(`object` as State<Int>?, fieldId)
                }
            2 ->
                {
                    return onChangeVmInputImg(`object` as State<Int>?, fieldId)
                }
            3 ->
                {
                    return onChangeVmStatusViewStatus(`object` as State<Int>?, fieldId)
                }
            4 ->
                {
                    return onChangeVmTemplateBottom(`object` as State<Bitmap>?, fieldId)
                }
            5 ->
                {
                    return onChangeVmTemplateCenter(`object` as State<Bitmap>?, fieldId)
                }
            6 ->
                {
                    return onChangeVmTemplateTop(`object` as State<Bitmap>?, fieldId)
                }
            7 ->
                {
                    return onChangeVmToolbarTitle(`object` as State<String>?, fieldId)
                }
            8 ->
                {
                    return onChangeVmEditFontSize(`object` as State<Float>?, fieldId)
                }
            9 ->
                {
                    return onChangeVmEditTextHint(`object` as State<String>?, fieldId)
                }
            10 ->
                {
                    return onChangeVmIsFont(`object` as State<Boolean>?, fieldId)
                }
            11 ->
                {
                    return onChangeVmSeekBarValue(`object` as State<Float>?, fieldId)
                }
        }
        // Unknown slots return false and trigger no rebind.
        return false
    }

    /**
     * Only a whole-object change (BR._all) marks the field dirty. Any other fieldId is ignored and
     * returns false. The other eleven handlers below follow the same pattern with their own bits.
     */
    private fun onChangeVmFontImg(vmFontImg: State<Int>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeVmFontHeight(vmFontHeight: State<Int>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeVmInputImg(vmInputImg: State<Int>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeVmStatusViewStatus(vmStatusViewStatus: State<Int>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeVmTemplateBottom(vmTemplateBottom: State<Bitmap>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeVmTemplateCenter(vmTemplateCenter: State<Bitmap>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeVmTemplateTop(vmTemplateTop: State<Bitmap>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeVmToolbarTitle(vmToolbarTitle: State<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeVmEditFontSize(vmEditFontSize: State<Float>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeVmEditTextHint(vmEditTextHint: State<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsFont(vmIsFont: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeVmSeekBarValue(vmSeekBarValue: State<Float>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    /**
     * Replacing vm sets bit 0x1000, which every field mask includes. The next pass therefore
     * re-reads all twelve States and moves each observer slot to the new vm's fields.
     */
    override fun setVm(Vm: TemplateDecorateFragment.TemplateDecorateStates?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(BR.vm)
        super.requestRebind()
    }

    /**
     * Stores the listener, marks its own bit, notifies observers of this binding and schedules a
     * pass. The adapter, refresh, seek bar and load-more setters below work the same way with
     * their own bits.
     */
    override fun setMultipleStatusViewListener(MultipleStatusViewListener: StatusViewListener?) {
        this.mMultipleStatusViewListener = MultipleStatusViewListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(BR.multipleStatusViewListener)
        super.requestRebind()
    }

    override fun setAdapter2(Adapter2: TypefaceAdapter?) {
        this.mAdapter2 = Adapter2
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(BR.adapter2)
        super.requestRebind()
    }

    override fun setRefreshFontListener(RefreshFontListener: FontRefreshListener?) {
        this.mRefreshFontListener = RefreshFontListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(BR.refreshFontListener)
        super.requestRebind()
    }

    override fun setFontSeekBarChangeListener(FontSeekBarChangeListener: FontSeekBarListener?) {
        this.mFontSeekBarChangeListener = FontSeekBarChangeListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000L
        }
        notifyPropertyChanged(BR.fontSeekBarChangeListener)
        super.requestRebind()
    }

    override fun setLoadMoreFont(LoadMoreFont: FontLoadMoreListener?) {
        this.mLoadMoreFont = LoadMoreFont
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20000L
        }
        notifyPropertyChanged(BR.loadMoreFont)
        super.requestRebind()
    }

    /**
     * No check in executeBindings uses bit 0x40000. The callbacks read mClick when tapped, so a
     * new handler takes effect on the next tap without rebinding any view.
     */
    override fun setClick(Click: TemplateDecorateClick?) {
        this.mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40000L
        }
        notifyPropertyChanged(BR.click)
        super.requestRebind()
    }

    /**
     * Routes a variable id to its typed setter. A value of the wrong type throws
     * ClassCastException. Unknown ids return false and change nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.vm ->
                {
                    setVm(variable as TemplateDecorateFragment.TemplateDecorateStates?)
                }
            BR.multipleStatusViewListener ->
                {
                    setMultipleStatusViewListener(variable as StatusViewListener?)
                }
            BR.adapter2 ->
                {
                    setAdapter2(variable as TypefaceAdapter?)
                }
            BR.refreshFontListener ->
                {
                    setRefreshFontListener(variable as FontRefreshListener?)
                }
            BR.fontSeekBarChangeListener ->
                {
                    setFontSeekBarChangeListener(variable as FontSeekBarListener?)
                }
            BR.loadMoreFont ->
                {
                    setLoadMoreFont(variable as FontLoadMoreListener?)
                }
            BR.click ->
                {
                    setClick(variable as TemplateDecorateClick?)
                }
            else ->
                {
                    variableSet = false
                }
        }
        return variableSet
    }

    /**
     * Shared layout tables passed to mapBindings: no included layouts, and two id-only views.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            // Views found by id instead of binding tag are placed in array slots 22 and 23. The
            // constructor passes these slots to the parent binding.
            sViewsWithIds.put(R.id.cl_toolbar, 22)
            sViewsWithIds.put(R.id.cl_save, 23)
        }
    }

}
