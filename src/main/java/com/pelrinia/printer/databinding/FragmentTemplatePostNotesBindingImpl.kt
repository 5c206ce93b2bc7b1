/*
 * Binds a layout for editing a note on a template image and choosing its font to one state holder
 * (`vm`) and six listener or adapter variables. Every setter and every observable change sets one
 * bit in `mDirtyFlags` and asks for a rebind. `executeBindings` then takes and clears those bits,
 * reads only the observables whose bits are set, and pushes the values into the matching views.
 * The eleven click listeners all call back into `_internalCallbackOnClick` with a numeric id. That
 * method reads `mClick` at click time, and some branches write straight back into the fragment's
 * state, which starts the bind cycle again.
 */
package com.pelrinia.printer.databinding

import com.pelrinia.printer.R
import android.content.Context
import android.graphics.Bitmap
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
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
import com.pelrinia.printer.diy.adapter.TypefaceAdapter
import com.pelrinia.printer.diy.ui.MultipleStatusViewListener
import com.pelrinia.printer.diy.ui.TemplatePostNotesClickProxy
import com.pelrinia.printer.diy.ui.TemplatePostNotesFragment.TemplatePostNotesStates
import com.pelrinia.printer.diy.ui.TemplatePostNotesLoadMoreListener
import com.pelrinia.printer.diy.ui.TemplatePostNotesRefreshListener
import com.pelrinia.printer.diy.ui.TemplatePostNotesSeekListener
import com.pelrinia.printer.diy.view.FontSeekBar
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.ViewUtils
import com.pelrinia.printer.util.view.MyMultipleStatusView
import statusview.MultipleStatusViewAdapter

/**
 * Implements `ClickCallbackHandler` so that every `ClickCallbackListener` created in the
 * constructor sends its clicks to this object's single dispatcher.
 */
open class FragmentTemplatePostNotesBindingImpl :
    FragmentTemplatePostNotesBinding,
    ClickCallbackHandler {
    /**
     * Root of the layout, taken from index 0 of the mapped bindings array; only its tag is
     * cleared.
     */
    @NonNull
    private val mboundView0: ConstraintLayout

    /**
     * Image view whose picture comes from `vm.inputImg` and whose click (id 8) switches to the
     * text-input tab.
     */
    @NonNull
    private val mboundView11: ImageView

    /**
     * Image view whose click (id 9) calls `resetStates` on the click proxy.
     */
    @NonNull
    private val mboundView12: ImageView

    /**
     * Status view that gets both its status listener and its status value from the bound
     * variables.
     */
    @NonNull
    private val mboundView17: MyMultipleStatusView

    /**
     * Each callback field's number minus 187 gives the id it passes to the dispatcher, e.g.
     * `mCallback188` is id 1 and `mCallback198` is id 11.
     */
    @Nullable
    private val mCallback188: View.OnClickListener

    @Nullable
    private val mCallback196: View.OnClickListener

    @Nullable
    private val mCallback192: View.OnClickListener

    @Nullable
    private val mCallback189: View.OnClickListener

    @Nullable
    private val mCallback197: View.OnClickListener

    @Nullable
    private val mCallback193: View.OnClickListener

    @Nullable
    private val mCallback198: View.OnClickListener

    @Nullable
    private val mCallback194: View.OnClickListener

    @Nullable
    private val mCallback195: View.OnClickListener

    @Nullable
    private val mCallback191: View.OnClickListener

    @Nullable
    private val mCallback190: View.OnClickListener
    /**
     * Starts with every bit set, but the constructor's `invalidateAll` replaces it with the
     * full-rebind bit before any bind runs.
     */
    private var mDirtyFlags: Long = -1L

    /**
     * Finds the 22 views of the inflated layout once and passes them on as an array indexed by tag
     * or id; `sViewsWithIds` supplies indexes 20 and 21.
     */
    constructor(@Nullable bindingComponent: DataBindingComponent?, @NonNull root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds)
    )

    /**
     * The 10 passed to the superclass is the number of local observable slots, matching
     * `updateRegistration` ids 0 to 9 and the `onFieldChange` cases.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 10,
        bindings[13] as ConstraintLayout,
        bindings[9] as ConstraintLayout,
        bindings[21] as ConstraintLayout,
        bindings[8] as AppCompatEditText,
        bindings[20] as ConstraintLayout,
        bindings[16] as ImageView,
        bindings[1] as ImageView,
        bindings[10] as ImageView,
        bindings[15] as ImageView,
        bindings[5] as ImageView,
        bindings[3] as ImageView,
        bindings[7] as View,
        bindings[18] as SmartRefreshLayout,
        bindings[14] as FontSeekBar,
        bindings[6] as TextView,
        bindings[4] as TextView,
        bindings[2] as TextView,
        bindings[19] as RecyclerView
    ) {
        // The tags cleared here were only used by `mapBindings` to locate each view; clearing them
        // keeps the views from being matched again.
        clFont.setTag(null)
        clTemplate.setTag(null)
        etPostNotes.setTag(null)
        ivAddFont.setTag(null)
        ivBack.setTag(null)
        ivFont.setTag(null)
        ivMinus.setTag(null)
        ivPrint.setTag(null)
        ivSave.setTag(null)
        ivTemplateBg.setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView11 = bindings[11] as ImageView
        mboundView11.setTag(null)
        mboundView12 = bindings[12] as ImageView
        mboundView12.setTag(null)
        mboundView17 = bindings[17] as MyMultipleStatusView
        mboundView17.setTag(null)
        refreshFont.setTag(null)
        seekBarFont.setTag(null)
        tvPrint.setTag(null)
        tvSave.setTag(null)
        tvToolbarTitle.setTag(null)
        typefaceRecyclerView.setTag(null)
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root)
        // listeners
        mCallback188 = ClickCallbackListener(this, 1)
        // Ids 1 to 11 are fixed here and must match the cases in `_internalCallbackOnClick`; each
        // listener is attached to one view in the full-rebind block of `executeBindings`.
        mCallback196 = ClickCallbackListener(this, 9)
        mCallback192 = ClickCallbackListener(this, 5)
        mCallback189 = ClickCallbackListener(this, 2)
        mCallback197 = ClickCallbackListener(this, 10)
        mCallback193 = ClickCallbackListener(this, 6)
        mCallback198 = ClickCallbackListener(this, 11)
        mCallback194 = ClickCallbackListener(this, 7)
        mCallback195 = ClickCallbackListener(this, 8)
        mCallback191 = ClickCallbackListener(this, 4)
        mCallback190 = ClickCallbackListener(this, 3)
        // Called last, so that every callback field is already set before the first bind attaches
        // them to views.
        invalidateAll()
    }

    /**
     * Assigns rather than ORs the full-rebind bit; every test mask in `executeBindings` includes
     * 0x20000, so this one bit redoes all view updates and attaches all listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20000L
        }
        requestRebind()
    }

    /**
     * Any bit left over from a setter, an observable change or `invalidateAll` counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (mDirtyFlags != 0L) true else false }
    }

    /**
     * Returns false for an unknown variable id so the caller can tell the variable does not belong
     * to this layout; a value of the wrong type fails on the cast.
     */
    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        if (BR.vm == variableId) {
            setVm(variable as TemplatePostNotesStates?)
        } else if (BR.multipleStatusViewListener == variableId) {
            setMultipleStatusViewListener(variable as MultipleStatusViewListener?)
        } else if (BR.adapter2 == variableId) {
            setAdapter2(variable as TypefaceAdapter?)
        } else if (BR.refreshFontListener == variableId) {
            setRefreshFontListener(variable as TemplatePostNotesRefreshListener?)
        } else if (BR.fontSeekBarChangeListener == variableId) {
            setFontSeekBarChangeListener(variable as TemplatePostNotesSeekListener?)
        } else if (BR.loadMoreFont == variableId) {
            setLoadMoreFont(variable as TemplatePostNotesLoadMoreListener?)
        } else if (BR.click == variableId) {
            setClick(variable as TemplatePostNotesClickProxy?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * `localFieldId` is the slot given to `updateRegistration`; a true result tells the superclass
     * a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, @Nullable `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                onChangeVmFontImg(
                    `object` as State<Int?>?,
                    fieldId
                )
            }
            1 -> {
                onChangeVmFontHeight(
                    `object` as State<Int?>?,
                    fieldId
                )
            }
            2 -> {
                onChangeVmInputImg(
                    `object` as State<Int?>?,
                    fieldId
                )
            }
            3 -> {
                onChangeVmStatusViewStatus(
                    `object` as State<Int?>?,
                    fieldId
                )
            }
            4 -> {
                onChangeVmToolbarTitle(
                    `object` as State<String?>?,
                    fieldId
                )
            }
            5 -> {
                onChangeVmEditFontSize(
                    `object` as State<Float?>?,
                    fieldId
                )
            }
            6 -> {
                onChangeVmEditTextHint(
                    `object` as State<String?>?,
                    fieldId
                )
            }
            7 -> {
                onChangeVmIsFont(
                    `object` as State<Boolean?>?,
                    fieldId
                )
            }
            8 -> {
                onChangeVmSeekBarValue(
                    `object` as State<Float?>?,
                    fieldId
                )
            }
            9 -> {
                onChangeVmTemplateImg(
                    `object` as State<Bitmap?>?,
                    fieldId
                )
            }
            else -> false
        }
    }

    /**
     * Only fieldId 0, a change to the observable as a whole, marks the bit; any other property id
     * returns false and causes no rebind.
     */
    private fun onChangeVmFontImg(vmFontImg: State<Int?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Slot 1 maps to bit 0x2; each handler here sets bit `1 shl localFieldId`, up to 0x200 for
     * slot 9.
     */
    private fun onChangeVmFontHeight(vmFontHeight: State<Int?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeVmInputImg(vmInputImg: State<Int?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeVmStatusViewStatus(vmStatusViewStatus: State<Int?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeVmToolbarTitle(vmToolbarTitle: State<String?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeVmEditFontSize(vmEditFontSize: State<Float?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeVmEditTextHint(vmEditTextHint: State<String?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsFont(vmIsFont: State<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeVmSeekBarValue(vmSeekBarValue: State<Float?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeVmTemplateImg(vmTemplateImg: State<Bitmap?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x400 is part of every vm-observable mask, so a new `vm`, or null, makes the next bind
     * reread and re-register all ten observables.
     */
    override fun setVm(@Nullable Vm: TemplatePostNotesStates?) {
        mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(BR.vm)
        super.requestRebind()
    }

    /**
     * Bit 0x800 is only tested when the status listener is pushed to `mboundView17`.
     */
    override fun setMultipleStatusViewListener(@Nullable multipleStatusViewListener: MultipleStatusViewListener?) {
        mMultipleStatusViewListener = multipleStatusViewListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(BR.multipleStatusViewListener)
        super.requestRebind()
    }

    /**
     * Bit 0x1000 rebinds only the typeface list's adapter.
     */
    override fun setAdapter2(@Nullable adapter: TypefaceAdapter?) {
        mAdapter2 = adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(BR.adapter2)
        super.requestRebind()
    }

    /**
     * Bit 0x2000 re-attaches only the refresh listener.
     */
    override fun setRefreshFontListener(@Nullable refreshFontListener: TemplatePostNotesRefreshListener?) {
        mRefreshFontListener = refreshFontListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(BR.refreshFontListener)
        super.requestRebind()
    }

    /**
     * Bit 0x4000 re-attaches only the seek bar's change listener.
     */
    override fun setFontSeekBarChangeListener(@Nullable fontSeekBarChangeListener: TemplatePostNotesSeekListener?) {
        mFontSeekBarChangeListener = fontSeekBarChangeListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(BR.fontSeekBarChangeListener)
        super.requestRebind()
    }

    /**
     * Bit 0x8000 re-attaches only the load-more listener.
     */
    override fun setLoadMoreFont(@Nullable loadMoreFont: TemplatePostNotesLoadMoreListener?) {
        mLoadMoreFont = loadMoreFont
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(BR.loadMoreFont)
        super.requestRebind()
    }

    /**
     * No branch in `executeBindings` tests 0x10000; the dispatcher reads `mClick` when a click
     * happens, so a new proxy takes effect on the next click.
     */
    override fun setClick(@Nullable Click: TemplatePostNotesClickProxy?) {
        mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000L
        }
        notifyPropertyChanged(BR.click)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Bits 0x1..0x200 are the vm's observables, 0x400..0x10000 the variables, 0x20000 a full rebind
        val dirtyFlags: Long = synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are updating sets fresh bits for the next pass and is not lost.
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // localize variables for thread safety
        val Vm = mVm
        val multipleStatusViewListener = mMultipleStatusViewListener
        val adapter2 = mAdapter2
        val refreshFontListener = mRefreshFontListener
        val seekBarChangeListener = mFontSeekBarChangeListener
        val typeFaceLoadMoreListener = mLoadMoreFont
        var vmFontImgGet: Int? = null
        var vmFontHeightGet = 0
        var vmInputImgGet: Int? = null
        var vmStatusViewStatusGet = 0
        var vmToolbarTitleGet: String? = null
        var vmEditFontSizeGet = 0.0f
        var vmEditTextHintGet: String? = null
        var vmIsFontGet = false
        var vmSeekBarValueGet = 0.0f
        var vmTemplateImgGet: Bitmap? = null
        // 0x207ff covers the full rebind, `vm` and the ten observables; if only listener or
        // adapter bits are set, no observable is read.
        if ((dirtyFlags and 0x207ffL) != 0L) {
            // Each mask is full rebind plus new `vm` plus one observable's own bit, e.g. a
            // `fontImg` change (0x1) or a new `vm` (0x400) both match 0x20401.
            if ((dirtyFlags and 0x20401L) != 0L) {
                // read vm.fontImg.get()
                val fontImg = Vm?.fontImg
                // Moves the slot-0 listener onto the current observable, or drops it when `vm` is
                // null, so later changes reach `onChangeVmFontImg`.
                updateRegistration(0, fontImg)
                vmFontImgGet = fontImg?.get()
            }
            if ((dirtyFlags and 0x20402L) != 0L) {
                // read vm.fontHeight.get()
                val fontHeight = Vm?.fontHeight
                updateRegistration(1, fontHeight)
                // A null `vm` or a null value becomes 0 through `safeUnbox`, so the height and
                // status ints are never null.
                vmFontHeightGet = ViewDataBinding.safeUnbox(fontHeight?.get())
            }
            if ((dirtyFlags and 0x20404L) != 0L) {
                // read vm.inputImg.get()
                val inputImg = Vm?.inputImg
                updateRegistration(2, inputImg)
                vmInputImgGet = inputImg?.get()
            }
            if ((dirtyFlags and 0x20408L) != 0L) {
                // read vm.statusViewStatus.get()
                val statusViewStatus = Vm?.statusViewStatus
                updateRegistration(3, statusViewStatus)
                vmStatusViewStatusGet = ViewDataBinding.safeUnbox(statusViewStatus?.get())
            }
            if ((dirtyFlags and 0x20410L) != 0L) {
                // read vm.toolbarTitle.get()
                val toolbarTitle = Vm?.toolbarTitle
                updateRegistration(4, toolbarTitle)
                vmToolbarTitleGet = toolbarTitle?.get()
            }
            if ((dirtyFlags and 0x20420L) != 0L) {
                // read vm.editFontSize.get()
                val editFontSize = Vm?.editFontSize
                updateRegistration(5, editFontSize)
                vmEditFontSizeGet = ViewDataBinding.safeUnbox(editFontSize?.get())
            }
            if ((dirtyFlags and 0x20440L) != 0L) {
                // read vm.editTextHint.get()
                val editTextHint = Vm?.editTextHint
                updateRegistration(6, editTextHint)
                vmEditTextHintGet = editTextHint?.get()
            }
            if ((dirtyFlags and 0x20480L) != 0L) {
                // read vm.isFont.get()
                val isFont = Vm?.isFont
                updateRegistration(7, isFont)
                vmIsFontGet = ViewDataBinding.safeUnbox(isFont?.get())
            }
            if ((dirtyFlags and 0x20500L) != 0L) {
                // read vm.seekBarValue.get()
                val seekBarValue = Vm?.seekBarValue
                updateRegistration(8, seekBarValue)
                vmSeekBarValueGet = ViewDataBinding.safeUnbox(seekBarValue?.get())
            }
            if ((dirtyFlags and 0x20600L) != 0L) {
                // read vm.templateImg.get()
                val templateImg = Vm?.templateImg
                updateRegistration(9, templateImg)
                vmTemplateImgGet = templateImg?.get()
            }
        }
        if ((dirtyFlags and 0x20402L) != 0L) {
            // Pushes the height value unchanged; `vmFontHeightGet` is 0 when `vm` or the value is
            // null.
            ViewSizeAdapters.setHeight(clFont, vmFontHeightGet)
        }
        if ((dirtyFlags and 0x20480L) != 0L) {
            // Both containers get the same boolean; how each turns it into a visibility is decided
            // inside `bindVisibility`.
            ViewBindingAdapters.bindVisibility(clFont, vmIsFontGet)
            ViewBindingAdapters.bindVisibility(clTemplate, vmIsFontGet)
        }
        if ((dirtyFlags and 0x20440L) != 0L) {
            etPostNotes.setHint(vmEditTextHintGet)
        }
        if ((dirtyFlags and 0x20420L) != 0L) {
            // Treated as raw pixels, matching the pixel size that cases 10 and 11 of the
            // dispatcher compute.
            etPostNotes.setTextSize(TypedValue.COMPLEX_UNIT_PX, vmEditFontSizeGet)
        }
        // Only a full rebind reaches this block, so click listeners and the 16 to 100 seek range
        // are set once, not on each state change; those limits match the clamps in cases 10 and
        // 11.
        if ((dirtyFlags and 0x20000L) != 0L) {
            ViewBindingAdapters.setOnStepClick(mCallback198, ivAddFont)
            ViewBindingAdapters.initBackButton(ivBack)
            ViewBindingAdapters.setOnClick(mCallback188, ivBack)
            ViewBindingAdapters.setOnClick(mCallback194, ivFont)
            ViewBindingAdapters.setOnStepClick(mCallback197, ivMinus)
            ViewBindingAdapters.setOnClick(mCallback191, ivPrint)
            ViewBindingAdapters.setOnClick(mCallback189, ivSave)
            ViewBindingAdapters.setOnClick(mCallback193, ivTemplateBg)
            ViewBindingAdapters.setOnClick(mCallback195, mboundView11)
            ViewBindingAdapters.setOnClick(mCallback196, mboundView12)
            seekBarFont.setMaxValue(100)
            seekBarFont.setMinValue(16)
            ViewBindingAdapters.setOnClick(mCallback192, tvPrint)
            ViewBindingAdapters.setOnClick(mCallback190, tvSave)
        }
        if ((dirtyFlags and 0x20401L) != 0L) {
            // A null `vmFontImgGet` is passed straight through to `setImageRes`.
            ViewBindingAdapters.setImageRes(ivFont, vmFontImgGet)
        }
        if ((dirtyFlags and 0x20600L) != 0L) {
            ViewBindingAdapters.setBitmap(ivTemplateBg, vmTemplateImgGet)
        }
        if ((dirtyFlags and 0x20404L) != 0L) {
            ViewBindingAdapters.setImageRes(mboundView11, vmInputImgGet)
        }
        if ((dirtyFlags and 0x20800L) != 0L) {
            // Re-attached whenever `multipleStatusViewListener` changes or on a full rebind.
            MultipleStatusViewAdapter.setStatusListener(mboundView17, multipleStatusViewListener)
        }
        if ((dirtyFlags and 0x20408L) != 0L) {
            // A null status reaches the view as 0 through `safeUnbox` above.
            MultipleStatusViewAdapter.setStatus(mboundView17, vmStatusViewStatusGet)
        }
        if ((dirtyFlags and 0x28000L) != 0L) {
            // 0x28000 is full rebind plus the load-more variable bit; a null listener is passed
            // through unchanged.
            refreshFont.setOnLoadMoreListener(typeFaceLoadMoreListener)
        }
        if ((dirtyFlags and 0x22000L) != 0L) {
            refreshFont.setOnRefreshListener(refreshFontListener)
        }
        if ((dirtyFlags and 0x24000L) != 0L) {
            // Passing a null listener here sends null to the seek bar as well.
            seekBarFont.setOnSeekBarChangeListener(seekBarChangeListener)
        }
        if ((dirtyFlags and 0x20500L) != 0L) {
            // `toInt` drops the fraction, e.g. 23.7 sets the bar to 23.
            seekBarFont.setValue(vmSeekBarValueGet.toInt())
        }
        if ((dirtyFlags and 0x20410L) != 0L) {
            TextViewBindingAdapter.setText(tvToolbarTitle, vmToolbarTitleGet)
        }
        if ((dirtyFlags and 0x21000L) != 0L) {
            // Rebinds when `adapter2` changes or on a full rebind; a null adapter is passed
            // straight through.
            RecyclerBindingAdapter.bindAdapter(typefaceRecyclerView, adapter2, 4)
        }
    }

    // Listener Stub Implementations
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // Ids 2 and 3 both save and ids 4 and 5 both preview, from the icon and the text view; ids
        // 6 and 9 both reset. With a null `mClick`, every case does nothing.
        when (sourceId) {
            1 -> {
                val androidViewViewOnClickListenerVm = mClick
                androidViewViewOnClickListenerVm?.backClick()
            }
            2 -> {
                val AndroidViewViewOnClickListenerVm1 = mClick
                AndroidViewViewOnClickListenerVm1?.saveClick()
            }
            3 -> {
                val AndroidViewViewOnClickListenerClick2 = mClick
                AndroidViewViewOnClickListenerClick2?.saveClick()
            }
            4 -> {
                val AndroidViewViewOnClickListenerClick3 = mClick
                AndroidViewViewOnClickListenerClick3?.previewClick()
            }
            5 -> {
                val AndroidViewViewOnClickListenerVm31 = mClick
                AndroidViewViewOnClickListenerVm31?.previewClick()
            }
            6 -> {
                val AndroidViewViewOnClickListenerClick4 = mClick
                AndroidViewViewOnClickListenerClick4?.resetStates()
            }
            // Font tab (`ivFont`): the icons are set to font selected and input default before
            // `onFontTabSelected` runs, so that method sees the tab state already changed.
            7 -> {
                val AndroidViewViewOnClickListenerClick5 = mClick
                if (AndroidViewViewOnClickListenerClick5 != null) {
                    val fragment = AndroidViewViewOnClickListenerClick5.fragment
                    val vmStates = fragment.mStates
                    vmStates.fontImg.set(R.mipmap.font_img_selected_icon)
                    vmStates.inputImg.set(R.mipmap.input_img_default_icon)
                    fragment.onFontTabSelected()
                }
            }
            // Input tab (`mboundView11`): the icons swap the other way and the note field gets
            // focus; a null `keyboardLocked` counts as unlocked.
            8 -> {
                val AndroidViewViewOnClickListenerFragment6 = mClick
                if (AndroidViewViewOnClickListenerFragment6 != null) {
                    val fragment = AndroidViewViewOnClickListenerFragment6.fragment
                    val vmStates = fragment.mStates
                    vmStates.fontImg.set(R.mipmap.font_img_default_icon)
                    vmStates.inputImg.set(R.mipmap.input_img_selected_icon)
                    val keyboardLocked = vmStates.keyboardLocked.get()
                    if (!(if (keyboardLocked != null) keyboardLocked else false)) {
                        // focus the note input and bring up the soft keyboard
                        val binding: FragmentTemplatePostNotesBinding = fragment.mBinding!!
                        val etPostNotes: View = binding.etPostNotes
                        etPostNotes.requestFocus()
                        val inputMethodManager = etPostNotes.context
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // `SHOW_IMPLICIT` asks for the keyboard without forcing it, so the system
                        // may leave it hidden.
                        inputMethodManager.showSoftInput(
                            etPostNotes,
                            InputMethodManager.SHOW_IMPLICIT
                        )
                    }
                }
            }
            9 -> {
                val AndroidViewViewOnClickListenerClick7 = mClick
                AndroidViewViewOnClickListenerClick7?.resetStates()
            }
            // Minus button (`ivMinus`): a missing value counts as 16, so null gives 15, which is
            // raised back to 16.
            10 -> {
                val AndroidViewViewOnClickListenerFragment8 = mClick
                if (AndroidViewViewOnClickListenerFragment8 != null) {
                    val fragment = AndroidViewViewOnClickListenerFragment8.fragment
                    val vmStates = fragment.mStates
                    // one step smaller, not below 16
                    var seekBarValue: Float = (vmStates.seekBarValue.get() ?: 16.0f) - 1.0f
                    if (seekBarValue < 16.0f) {
                        seekBarValue = 16.0f
                    }
                    // Example: width 1080 px and paperLevel 54 with step 19 give 1080 / 54 * 19 =
                    // 380 px.
                    val sizeTemp: Float =
                        ViewUtils.getScreenWidth().toFloat() / PrinterConfig.paperLevel * seekBarValue
                    // The pixel size is set before the step; each `set` marks its own dirty bit,
                    // so the next bind updates both the text size and the seek bar.
                    vmStates.editFontSize.set(sizeTemp)
                    vmStates.seekBarValue.set(seekBarValue)
                }
            }
            // Plus button (`ivAddFont`): a missing value counts as 16 and becomes 17; 100 stays
            // 100 because of the clamp below.
            11 -> {
                val AndroidViewViewOnClickListenerFragment9 = mClick
                if (AndroidViewViewOnClickListenerFragment9 != null) {
                    val fragment = AndroidViewViewOnClickListenerFragment9.fragment
                    val vmStates = fragment.mStates
                    // one step larger, not above 100
                    var seekBarValue: Float = (vmStates.seekBarValue.get() ?: 16.0f) + 1.0f
                    if (seekBarValue > 100.0f) {
                        seekBarValue = 100.0f
                    }
                    val sizeTemp: Float =
                        ViewUtils.getScreenWidth().toFloat() / PrinterConfig.paperLevel * seekBarValue
                    vmStates.editFontSize.set(sizeTemp)
                    vmStates.seekBarValue.set(seekBarValue)
                }
            }
        }
    }

    /**
     * Shared lookup tables used by `mapBindings` when the constructor collects the views.
     */
    companion object {
        /**
         * Null means no included layouts are bound through this class.
         */
        @Nullable
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        /**
         * Maps view ids to array indexes for views found by id rather than by binding tag.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // These two views are only found by id and have no binding expressions; the cast at
            // index 20 in the constructor expects a `ConstraintLayout` there.
            sViewsWithIds.put(R.id.includeTitle, 20)
            sViewsWithIds.put(R.id.clTemplateImg, 21)
        }
    }
}
