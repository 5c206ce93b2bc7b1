/*
 * Binds the template edit screen's views to a TemplateEditStates holder, eight settable variables
 * and fifteen click targets. Setters and State change callbacks only set bits in mDirtyFlags under
 * a lock and ask for a rebind. executeBindings later takes and clears those bits, then pushes
 * fresh values only into the views whose bits are set. Each click listener carries a source id
 * that _internalCallbackOnClick maps to a handler call, and four of those ids change fragment
 * state and the text adapter directly. invalidateAll must run before the first pass, because the
 * listeners and the seek bar range are set only under its bit.
 */
package com.pelrinia.printer.databinding

import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import bindingadapter.RecyclerBindingAdapter
import bindingadapter.ViewBindingAdapters
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import com.kunminx.architecture.ui.state.State
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.TemplateTextAdapter
import com.pelrinia.printer.diy.adapter.TypefaceAdapter
import com.pelrinia.printer.diy.ui.TemplateEditFontLoadMoreListener
import com.pelrinia.printer.diy.ui.TemplateEditClickHandler
import com.pelrinia.printer.diy.ui.TemplateEditClickListener
import com.pelrinia.printer.diy.ui.TemplateEditFragment
import com.pelrinia.printer.diy.ui.TemplateEditRefreshListener
import com.pelrinia.printer.diy.ui.TemplateEditSeekListener
import com.pelrinia.printer.diy.view.FontSeekBar
import com.pelrinia.printer.util.view.MyMultipleStatusView
import statusview.MultipleStatusViewAdapter
import viewsize.ViewSizeAdapters

/**
 * The 11 passed to the base class is the count of observed State slots, matching localFieldId 0 to
 * 10 in onFieldChange. Each bindings[n] cast takes the view that mapBindings put in slot n, so a
 * view of another type in that slot throws ClassCastException here.
 */
class FragmentTemplateEditBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>)
    : FragmentTemplateEditBinding(bindingComponent, root, 11
    , bindings[17] as ConstraintLayout
    , bindings[12] as ConstraintLayout
    , bindings[8] as ConstraintLayout
    , bindings[25] as ConstraintLayout
    , bindings[24] as ConstraintLayout
    , bindings[13] as ImageView
    , bindings[20] as ImageView
    , bindings[1] as ImageView
    , bindings[14] as ImageView
    , bindings[19] as ImageView
    , bindings[5] as ImageView
    , bindings[3] as ImageView
    , bindings[11] as View
    , bindings[7] as View
    , bindings[22] as SmartRefreshLayout
    , bindings[9] as RecyclerView
    , bindings[18] as FontSeekBar
    , bindings[6] as TextView
    , bindings[4] as TextView
    , bindings[2] as TextView
    , bindings[23] as RecyclerView
    ), ClickCallbackHandler {

    /**
     * mapBindings walks root and fills a 26-slot array, indexes 0 to 25, which the private
     * constructor reads. sIncludes is null, so no included layouts are mapped.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds))

    /**
     * Bits 0x1 to 0x400 are State slots 0 to 10. 0x800 is vm, 0x1000 the status listener, 0x2000
     * adapter2, 0x4000 adapter, 0x8000 the refresh listener, 0x10000 the seek listener, 0x20000
     * the load-more listener, 0x40000 the click handler and 0x80000 a full rebind. The initial -1
     * is overwritten in init through invalidateAll.
     */
    private var mDirtyFlags: Long = -1L
    /**
     * These views have no public field and are held only for binding: slot 0 is the root, slots
     * 10, 15 and 16 are click targets, and slot 21 shows the status.
     */
    private val mboundView0: ConstraintLayout
    private val mboundView10: TextView
    private val mboundView15: ImageView
    private val mboundView16: ImageView
    private val mboundView21: MyMultipleStatusView
    /**
     * Each listener forwards to _internalCallbackOnClick with the number given in init. The suffix
     * in the field name is not that number; for example, mCallback258 carries 1.
     */
    private val mCallback269: View.OnClickListener
    private val mCallback265: View.OnClickListener
    private val mCallback261: View.OnClickListener
    private val mCallback258: View.OnClickListener
    private val mCallback266: View.OnClickListener
    private val mCallback262: View.OnClickListener
    private val mCallback270: View.OnClickListener
    private val mCallback259: View.OnClickListener
    private val mCallback267: View.OnClickListener
    private val mCallback263: View.OnClickListener
    private val mCallback271: View.OnClickListener
    private val mCallback268: View.OnClickListener
    private val mCallback264: View.OnClickListener
    private val mCallback272: View.OnClickListener
    private val mCallback260: View.OnClickListener

    init {
        // Clearing each tag drops the marker mapBindings used to find the view, before setRootTag
        // tags the root with this binding.
        this.clFont.tag = null
        this.clTemplate.tag = null
        this.clTemplateCenter.tag = null
        this.ivAdd.tag = null
        this.ivAddFont.tag = null
        this.ivBack.tag = null
        this.ivFont.tag = null
        this.ivMinus.tag = null
        this.ivPrint.tag = null
        this.ivSave.tag = null
        this.ivTemplateBottomBg.tag = null
        this.ivTemplateTopBg.tag = null
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.tag = null
        this.mboundView10 = bindings[10] as TextView
        this.mboundView10.tag = null
        this.mboundView15 = bindings[15] as ImageView
        this.mboundView15.tag = null
        this.mboundView16 = bindings[16] as ImageView
        this.mboundView16.tag = null
        this.mboundView21 = bindings[21] as MyMultipleStatusView
        this.mboundView21.tag = null
        this.refreshFont.tag = null
        this.rvTemplate.tag = null
        this.seekBarFont.tag = null
        this.tvPrint.tag = null
        this.tvSave.tag = null
        this.tvToolbarTitle.tag = null
        this.typefaceRecyclerView.tag = null
        setRootTag(root)
        // listeners
        mCallback269 = ClickCallbackListener(this, 12)
        // Ids 1 to 15 are each used exactly once. The view each one is attached to is chosen in
        // the 0x80000 block of executeBindings; for example, 12 goes to mboundView15 and 15 goes
        // to ivAddFont.
        mCallback265 = ClickCallbackListener(this, 8)
        mCallback261 = ClickCallbackListener(this, 4)
        mCallback258 = ClickCallbackListener(this, 1)
        mCallback266 = ClickCallbackListener(this, 9)
        mCallback262 = ClickCallbackListener(this, 5)
        mCallback270 = ClickCallbackListener(this, 13)
        mCallback259 = ClickCallbackListener(this, 2)
        mCallback267 = ClickCallbackListener(this, 10)
        mCallback263 = ClickCallbackListener(this, 6)
        mCallback271 = ClickCallbackListener(this, 14)
        mCallback268 = ClickCallbackListener(this, 11)
        mCallback264 = ClickCallbackListener(this, 7)
        mCallback272 = ClickCallbackListener(this, 15)
        mCallback260 = ClickCallbackListener(this, 3)
        // Runs last so that all listeners exist before the first pass wires them to views.
        invalidateAll()
    }

    /**
     * Reads mClick at click time, not at bind time, so setClick takes effect on the next tap
     * without any view update. A null handler makes every case do nothing, and an id outside 1 to
     * 15 matches no branch.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {

        when (sourceId) {
            // ivAddFont steps the size up by one from seekBarValue, or from 16 when it holds null.
            // So null gives 17, and 99.5 gives 100.5, which ends at 100.
            15 -> {
                val mClick: TemplateEditClickHandler? = this.mClick
                if (mClick != null) {
                    val fragment = mClick.fragment
                    val current: Float? = fragment.mStates.seekBarValue.get()
                    // font size is capped at 100
                    var size = (current ?: 16.0F) + 1.0F
                    if (size > 100.0F) {
                        size = 100.0F
                    }
                    val adapter = fragment.mTemplateTextAdapter
                    // textScale applies to every row, so the whole data set is notified. Writing
                    // seekBarValue afterwards marks slot 10 dirty, and the next pass moves the
                    // seek bar.
                    adapter.textScale = size
                    adapter.notifyDataSetChanged()
                    fragment.mStates.seekBarValue.set(size)
                }
            }
            // 13 comes from mboundView16, 9 from ivTemplateBottomBg, 7 from clTemplateCenter and 6
            // from ivTemplateTopBg; all four call templateClick.
            13 -> {
                val mClick: TemplateEditClickHandler? = this.mClick
                mClick?.templateClick()
            }
            9 -> {
                val mClick: TemplateEditClickHandler? = this.mClick
                mClick?.templateClick()
            }
            // ivFont switches to font mode: it sets the selected font icon and the default input
            // icon, which reach ivFont and mboundView15 through slots 0 and 2 on the next pass.
            // isInput is not written in this case.
            11 -> {
                val mClick: TemplateEditClickHandler? = this.mClick
                if (mClick != null) {
                    val fragment = mClick.fragment
                    fragment.mStates.fontImg.set(R.mipmap.font_img_selected_icon)
                    fragment.mStates.inputImg.set(R.mipmap.input_img_default_icon)
                    // fails early when the adapter is not initialized yet
                    fragment.mTemplateTextAdapter
                    fragment.showFontPanel()
                }
            }
            // 3 is tvSave and 2 is ivSave; both call saveClick.
            3 -> {
                val mClick: TemplateEditClickHandler? = this.mClick
                mClick?.saveClick()
            }
            6 -> {
                val mClick: TemplateEditClickHandler? = this.mClick
                mClick?.templateClick()
            }
            // 10 is ivAdd and 8 is mboundView10, whose visibility follows addVisible; both call
            // addClick.
            10 -> {
                val mClick: TemplateEditClickHandler? = this.mClick
                mClick?.addClick()
            }
            7 -> {
                val mClick: TemplateEditClickHandler? = this.mClick
                mClick?.templateClick()
            }
            // 4 is ivPrint and 5 is tvPrint; both call previewClick.
            4 -> {
                val mClick: TemplateEditClickHandler? = this.mClick
                mClick?.previewClick()
            }
            5 -> {
                val mClick: TemplateEditClickHandler? = this.mClick
                mClick?.previewClick()
            }
            // mboundView15 switches to input mode, the reverse of case 11 for the two icons. It
            // sets isInput and notifies only the row at currentPosition rather than the whole
            // list.
            12 -> {
                val mClick: TemplateEditClickHandler? = this.mClick
                if (mClick != null) {
                    val fragment = mClick.fragment
                    fragment.mStates.isInput.set(true)
                    fragment.mStates.fontImg.set(R.mipmap.font_img_default_icon)
                    fragment.mStates.inputImg.set(R.mipmap.input_img_selected_icon)
                    val adapter = fragment.mTemplateTextAdapter
                    adapter.keyboardShown = true
                    adapter.notifyItemChanged(adapter.currentPosition)
                }
            }
            8 -> {
                val mClick: TemplateEditClickHandler? = this.mClick
                mClick?.addClick()
            }
            2 -> {
                val mClick: TemplateEditClickHandler? = this.mClick
                mClick?.saveClick()
            }
            // ivBack, which also gets setupBackButton in the full pass.
            1 -> {
                val mClick: TemplateEditClickHandler? = this.mClick
                mClick?.backClick()
            }
            // ivMinus steps downwards the same way case 15 steps up: null gives 15, which is
            // raised to 16, and 20 gives 19.
            14 -> {
                val mClick: TemplateEditClickHandler? = this.mClick
                if (mClick != null) {
                    val fragment = mClick.fragment
                    val current: Float? = fragment.mStates.seekBarValue.get()
                    // font size never drops below 16
                    var size = (current ?: 16.0F) - 1.0F
                    if (size < 16.0F) {
                        size = 16.0F
                    }
                    val adapter = fragment.mTemplateTextAdapter
                    adapter.textScale = size
                    adapter.notifyDataSetChanged()
                    fragment.mStates.seekBarValue.set(size)
                }
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are dropped. A full pass still
                // covers them, because 0x80000 is part of every mask tested in executeBindings.
                mDirtyFlags = 0x80000L
        }
        requestRebind()
    }

    /**
     * True while any bit is set, which includes the gap between a setter or State change and the
     * next executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Dispatches by variable id to the typed setter. An unknown id returns false and changes
     * nothing. null is accepted and clears the variable, and a value of the wrong type throws
     * ClassCastException from the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
            if (45 == variableId) {
                setVm(variable as TemplateEditFragment.TemplateEditStates?)
            }
            else if (26 == variableId) {
                setMultipleStatusViewListener(variable as TemplateEditClickListener?)
            }
            else if (4 == variableId) {
                setAdapter2(variable as TypefaceAdapter?)
            }
            else if (1 == variableId) {
                setAdapter(variable as TemplateTextAdapter?)
            }
            else if (31 == variableId) {
                setRefreshFontListener(variable as TemplateEditRefreshListener?)
            }
            else if (19 == variableId) {
                setFontSeekBarChangeListener(variable as TemplateEditSeekListener?)
            }
            else if (23 == variableId) {
                setLoadMoreFont(variable as TemplateEditFontLoadMoreListener?)
            }
            else if (12 == variableId) {
                setClick(variable as TemplateEditClickHandler?)
            }
            else {
                variableSet = false
            }
            if (variableSet) {
                    return true
            }
        return false
    }

    /**
     * Each setter stores the value, sets its own bit under the lock, notifies observers of the
     * variable id and schedules a pass; it never touches views directly. A new vm sets 0x800,
     * which is part of every State mask, so all eleven States are re-read and re-registered
     * against the new holder.
     */
    override fun setVm(Vm: TemplateEditFragment.TemplateEditStates?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }
    /**
     * Only the 0x81000 block reacts to this bit, re-attaching the listener to mboundView21.
     */
    override fun setMultipleStatusViewListener(MultipleStatusViewListener: TemplateEditClickListener?) {
        this.mMultipleStatusViewListener = MultipleStatusViewListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(26)
        super.requestRebind()
    }
    /**
     * Only the 0x82000 block reacts, giving typefaceRecyclerView the new adapter.
     */
    override fun setAdapter2(Adapter2: TypefaceAdapter?) {
        this.mAdapter2 = Adapter2
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }
    /**
     * Only the 0x84000 block reacts, giving rvTemplate the new adapter.
     */
    override fun setAdapter(Adapter: TemplateTextAdapter?) {
        this.mAdapter = Adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }
    override fun setRefreshFontListener(RefreshFontListener: TemplateEditRefreshListener?) {
        this.mRefreshFontListener = RefreshFontListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }
    override fun setFontSeekBarChangeListener(FontSeekBarChangeListener: TemplateEditSeekListener?) {
        this.mFontSeekBarChangeListener = FontSeekBarChangeListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }
    override fun setLoadMoreFont(LoadMoreFont: TemplateEditFontLoadMoreListener?) {
        this.mLoadMoreFont = LoadMoreFont
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20000L
        }
        notifyPropertyChanged(23)
        super.requestRebind()
    }
    /**
     * No mask in executeBindings includes 0x40000, so setting the handler changes no view. The
     * handler is read when a click arrives.
     */
    override fun setClick(Click: TemplateEditClickHandler?) {
        this.mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40000L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration, and ids above 10 return false.
     * Returning true makes the base class schedule a rebind; returning false ignores the event.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeVmFontImg(`object` as State<Int>?, fieldId)
            }
            1 -> {
                return onChangeVmFontHeight(`object` as State<Int>?, fieldId)
            }
            2 -> {
                return onChangeVmInputImg(`object` as State<Int>?, fieldId)
            }
            3 -> {
                return onChangeVmStatusViewStatus(`object` as State<Int>?, fieldId)
            }
            4 -> {
                return onChangeVmTemplateBottom(`object` as State<Bitmap>?, fieldId)
            }
            5 -> {
                return onChangeVmTemplateCenter(`object` as State<Bitmap>?, fieldId)
            }
            6 -> {
                return onChangeVmTemplateTop(`object` as State<Bitmap>?, fieldId)
            }
            7 -> {
                return onChangeVmToolbarTitle(`object` as State<String>?, fieldId)
            }
            8 -> {
                return onChangeVmAddVisible(`object` as State<Boolean>?, fieldId)
            }
            9 -> {
                return onChangeVmIsFont(`object` as State<Boolean>?, fieldId)
            }
            10 -> {
                return onChangeVmSeekBarValue(`object` as State<Float>?, fieldId)
            }
        }
        return false
    }
    /**
     * Only a whole-object change (BR._all) marks the slot dirty; notifications for any other field
     * id are ignored. The other ten handlers follow the same pattern with bits 0x2 through 0x400.
     */
    private fun onChangeVmFontImg(Vm_fontImg: State<Int>?, fieldId: Int): Boolean {
        if (fieldId == com.pelrinia.printer.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeVmFontHeight(Vm_fontHeight: State<Int>?, fieldId: Int): Boolean {
        if (fieldId == com.pelrinia.printer.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeVmInputImg(Vm_inputImg: State<Int>?, fieldId: Int): Boolean {
        if (fieldId == com.pelrinia.printer.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    private fun onChangeVmStatusViewStatus(Vm_statusViewStatus: State<Int>?, fieldId: Int): Boolean {
        if (fieldId == com.pelrinia.printer.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }
    private fun onChangeVmTemplateBottom(Vm_templateBottom: State<Bitmap>?, fieldId: Int): Boolean {
        if (fieldId == com.pelrinia.printer.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }
    private fun onChangeVmTemplateCenter(Vm_templateCenter: State<Bitmap>?, fieldId: Int): Boolean {
        if (fieldId == com.pelrinia.printer.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }
    private fun onChangeVmTemplateTop(Vm_templateTop: State<Bitmap>?, fieldId: Int): Boolean {
        if (fieldId == com.pelrinia.printer.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }
    private fun onChangeVmToolbarTitle(Vm_toolbarTitle: State<String>?, fieldId: Int): Boolean {
        if (fieldId == com.pelrinia.printer.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }
    private fun onChangeVmAddVisible(Vm_addVisible: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == com.pelrinia.printer.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }
    private fun onChangeVmIsFont(Vm_isFont: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == com.pelrinia.printer.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }
    private fun onChangeVmSeekBarValue(Vm_seekBarValue: State<Float>?, fieldId: Int): Boolean {
        if (fieldId == com.pelrinia.printer.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    /**
     * Takes and clears the bits under the lock, so a change that arrives during the pass sets
     * fresh bits and triggers another pass instead of being lost. Values are read in a first phase
     * and applied to views in a second.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // localize variables for thread safety
        val mVm: TemplateEditFragment.TemplateEditStates? = this.mVm
        val mMultipleStatusViewListener: TemplateEditClickListener? = this.mMultipleStatusViewListener
        val mAdapter2: TypefaceAdapter? = this.mAdapter2
        val mAdapter: TemplateTextAdapter? = this.mAdapter
        val mRefreshFontListener: TemplateEditRefreshListener? = this.mRefreshFontListener
        val mFontSeekBarChangeListener: TemplateEditSeekListener? = this.mFontSeekBarChangeListener
        val mLoadMoreFont: TemplateEditFontLoadMoreListener? = this.mLoadMoreFont
        var mVmFontImgGet: Int? = null
        var mVmFontHeightGet = 0
        var mVmInputImgGet: Int? = null
        var mVmStatusViewStatusGet = 0
        var mVmTemplateBottomGet: Bitmap? = null
        var mVmTemplateCenterGet: Bitmap? = null
        var mVmTemplateTopGet: Bitmap? = null
        var mVmToolbarTitleGet: String? = null
        var mVmAddVisibleGet = false
        var mVmIsFontGet = false
        var seekBarValueValue = 0.0F

        // 0x80fff covers every State bit plus vm and full. Each inner mask is full, vm and one
        // State bit. For example, a fontImg change sets 0x1; 0x1 and 0x80801 is non-zero while the
        // other inner masks miss it, so only fontImg is re-read.
        if ((dirtyFlags and 0x80fffL) != 0L) {
            if ((dirtyFlags and 0x80801L) != 0L) {
                // read mVm.fontImg
                val mVmFontImg: State<Int>? = mVm?.fontImg
                // Moves the slot 0 listener onto the current State and drops the previous one, so
                // a replaced vm stops feeding changes. With a null vm the slot is cleared and the
                // value stays null.
                updateRegistration(0, mVmFontImg)
                mVmFontImgGet = mVmFontImg?.get()
            }
            if ((dirtyFlags and 0x80802L) != 0L) {
                // read mVm.fontHeight
                val mVmFontHeight: State<Int>? = mVm?.fontHeight
                updateRegistration(1, mVmFontHeight)
                // safeUnbox turns a null into 0, so a null vm or a State holding null gives height
                // 0.
                mVmFontHeightGet = ViewDataBinding.safeUnbox(mVmFontHeight?.get())
            }
            if ((dirtyFlags and 0x80804L) != 0L) {
                // read mVm.inputImg
                val mVmInputImg: State<Int>? = mVm?.inputImg
                updateRegistration(2, mVmInputImg)
                mVmInputImgGet = mVmInputImg?.get()
            }
            if ((dirtyFlags and 0x80808L) != 0L) {
                // read mVm.statusViewStatus
                val mVmStatusViewStatus: State<Int>? = mVm?.statusViewStatus
                updateRegistration(3, mVmStatusViewStatus)
                // A missing status unboxes to 0 before it is passed to setStatus.
                mVmStatusViewStatusGet = ViewDataBinding.safeUnbox(mVmStatusViewStatus?.get())
            }
            if ((dirtyFlags and 0x80810L) != 0L) {
                // read mVm.templateBottom
                val mVmTemplateBottom: State<Bitmap?>? = mVm?.templateBottom
                updateRegistration(4, mVmTemplateBottom)
                mVmTemplateBottomGet = mVmTemplateBottom?.get()
            }
            if ((dirtyFlags and 0x80820L) != 0L) {
                // read mVm.templateCenter
                val mVmTemplateCenter: State<Bitmap?>? = mVm?.templateCenter
                updateRegistration(5, mVmTemplateCenter)
                mVmTemplateCenterGet = mVmTemplateCenter?.get()
            }
            if ((dirtyFlags and 0x80840L) != 0L) {
                // read mVm.templateTop
                val mVmTemplateTop: State<Bitmap?>? = mVm?.templateTop
                updateRegistration(6, mVmTemplateTop)
                mVmTemplateTopGet = mVmTemplateTop?.get()
            }
            if ((dirtyFlags and 0x80880L) != 0L) {
                // read mVm.toolbarTitle
                val mVmToolbarTitle: State<String>? = mVm?.toolbarTitle
                updateRegistration(7, mVmToolbarTitle)
                mVmToolbarTitleGet = mVmToolbarTitle?.get()
            }
            if ((dirtyFlags and 0x80900L) != 0L) {
                // read mVm.addVisible
                val mVmAddVisible: State<Boolean>? = mVm?.addVisible
                updateRegistration(8, mVmAddVisible)
                // A null vm or a null value unboxes to false, which hides mboundView10.
                mVmAddVisibleGet = ViewDataBinding.safeUnbox(mVmAddVisible?.get())
            }
            if ((dirtyFlags and 0x80a00L) != 0L) {
                // read mVm.isFont
                val mVmIsFont: State<Boolean>? = mVm?.isFont
                updateRegistration(9, mVmIsFont)
                mVmIsFontGet = ViewDataBinding.safeUnbox(mVmIsFont?.get())
            }
            if ((dirtyFlags and 0x80c00L) != 0L) {
                // read mVm.seekBarValue
                val mVmSeekBarValue: State<Float>? = mVm?.seekBarValue
                updateRegistration(10, mVmSeekBarValue)
                // A null value unboxes to 0.0.
                seekBarValueValue = ViewDataBinding.safeUnbox(mVmSeekBarValue?.get())
            }
        }
        // Each view update uses the same mask as the read that fills its local, so a value is
        // applied only in a pass that read it.
        if ((dirtyFlags and 0x80802L) != 0L) {
            ViewSizeAdapters.setHeight(this.clFont, mVmFontHeightGet)
        }
        if ((dirtyFlags and 0x80a00L) != 0L) {
            // clFont and clTemplate both receive the same isFont value.
            ViewBindingAdapters.setVisible(this.clFont, mVmIsFontGet)
            ViewBindingAdapters.setVisible(this.clTemplate, mVmIsFontGet)
        }
        if ((dirtyFlags and 0x80820L) != 0L) {
            // templateCenter feeds two views: the center container and the template list.
            ViewBindingAdapters.setBackgroundBitmap(this.clTemplateCenter, mVmTemplateCenterGet)
            ViewBindingAdapters.setBackgroundBitmap(this.rvTemplate, mVmTemplateCenterGet)
        }
        // Runs only on a full rebind and wires each listener to its view. ivAddFont and ivMinus
        // use setOnClick, while the other thirteen targets use setOnSingleClick.
        if ((dirtyFlags and 0x80000L) != 0L) {
            ViewBindingAdapters.setOnSingleClick(mCallback264, this.clTemplateCenter)
            ViewBindingAdapters.setOnSingleClick(mCallback267, this.ivAdd)
            ViewBindingAdapters.setOnClick(mCallback272, this.ivAddFont)
            ViewBindingAdapters.setupBackButton(this.ivBack)
            ViewBindingAdapters.setOnSingleClick(mCallback258, this.ivBack)
            ViewBindingAdapters.setOnSingleClick(mCallback268, this.ivFont)
            ViewBindingAdapters.setOnClick(mCallback271, this.ivMinus)
            ViewBindingAdapters.setOnSingleClick(mCallback261, this.ivPrint)
            ViewBindingAdapters.setOnSingleClick(mCallback259, this.ivSave)
            ViewBindingAdapters.setOnSingleClick(mCallback266, this.ivTemplateBottomBg)
            ViewBindingAdapters.setOnSingleClick(mCallback263, this.ivTemplateTopBg)
            ViewBindingAdapters.setOnSingleClick(mCallback265, this.mboundView10)
            ViewBindingAdapters.setOnSingleClick(mCallback269, this.mboundView15)
            ViewBindingAdapters.setOnSingleClick(mCallback270, this.mboundView16)
            // The bar's 16 to 100 range matches the limits applied in click cases 14 and 15.
            this.seekBarFont.setMaxValue(100)
            this.seekBarFont.setMinValue(16)
            ViewBindingAdapters.setOnSingleClick(mCallback262, this.tvPrint)
            ViewBindingAdapters.setOnSingleClick(mCallback260, this.tvSave)
        }
        if ((dirtyFlags and 0x80801L) != 0L) {
            // The icon res id comes from fontImg and may be null when vm is null.
            ViewBindingAdapters.setImageRes(this.ivFont, mVmFontImgGet)
        }
        if ((dirtyFlags and 0x80810L) != 0L) {
            ViewBindingAdapters.setBackgroundBitmap(this.ivTemplateBottomBg, mVmTemplateBottomGet)
        }
        if ((dirtyFlags and 0x80840L) != 0L) {
            ViewBindingAdapters.setBackgroundBitmap(this.ivTemplateTopBg, mVmTemplateTopGet)
        }
        if ((dirtyFlags and 0x80900L) != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView10, mVmAddVisibleGet)
        }
        if ((dirtyFlags and 0x80804L) != 0L) {
            ViewBindingAdapters.setImageRes(this.mboundView15, mVmInputImgGet)
        }
        // Re-attaches the status listener when it is set or on a full pass; a new vm alone does
        // not re-run this block.
        if ((dirtyFlags and 0x81000L) != 0L) {
            MultipleStatusViewAdapter.setStatusListener(this.mboundView21, mMultipleStatusViewListener)
        }
        if ((dirtyFlags and 0x80808L) != 0L) {
            MultipleStatusViewAdapter.setStatus(this.mboundView21, mVmStatusViewStatusGet)
        }
        // The listener and adapter blocks test only full plus their own setter bit, so replacing
        // vm leaves them attached as they were.
        if ((dirtyFlags and 0xa0000L) != 0L) {
            this.refreshFont.setOnLoadMoreListener(mLoadMoreFont)
        }
        if ((dirtyFlags and 0x88000L) != 0L) {
            this.refreshFont.setOnRefreshListener(mRefreshFontListener)
        }
        if ((dirtyFlags and 0x84000L) != 0L) {
            RecyclerBindingAdapter.setLinearAdapter(this.rvTemplate, mAdapter, 0)
        }
        if ((dirtyFlags and 0x90000L) != 0L) {
            this.seekBarFont.setOnSeekBarChangeListener(mFontSeekBarChangeListener)
        }
        if ((dirtyFlags and 0x80c00L) != 0L) {
            // Truncates the float for the bar: 16.7 shows as 16, while seekBarValue keeps 16.7.
            this.seekBarFont.setValue(seekBarValueValue.toInt())
        }
        if ((dirtyFlags and 0x80880L) != 0L) {
            TextViewBindingAdapter.setText(this.tvToolbarTitle, mVmToolbarTitleGet)
        }
        if ((dirtyFlags and 0x82000L) != 0L) {
            RecyclerBindingAdapter.setGridAdapter(this.typefaceRecyclerView, mAdapter2, 4)
        }
    }

    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts? = null
        /**
         * Gives rv_font and tv_font_add slots 24 and 25 in the bindings array, which the
         * constructor then reads by those indexes.
         */
        private val sViewsWithIds: android.util.SparseIntArray? = android.util.SparseIntArray().apply {
            put(R.id.rv_font, 24)

            put(R.id.tv_font_add, 25)
        }
    }
}
