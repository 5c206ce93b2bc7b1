/*
 * Binds the image-edit screen's views to a FlourEditStates holder and routes their clicks to a
 * FlourImageEditClickProxy. setVm, setClick, invalidateAll and each observed State's change
 * handler only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, re-reads just the States whose bits are set, keeps them
 * registered as observed fields and pushes the values onto views. Clicks travel through
 * ClickCallbackListener objects that carry a source id back to _internalCallbackOnClick, which
 * reads mClick at click time, while two text views write user edits back into paperName and
 * paperSize.
 */
package com.pelrinia.printer.databinding

import com.pelrinia.printer.R
import bindingadapter.ViewBindingAdapters

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.viewpager2.widget.ViewPager2

import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.flour.adapter.FlourEditImagePagerAdapter
import com.pelrinia.printer.flour.ui.FlourEditActivity
import com.pelrinia.printer.flour.ui.FlourEditActivity.FlourEditStates
import com.pelrinia.printer.flour.ui.FlourImageEditClickProxy
import com.pelrinia.printer.flour.view.PdfEditPaperView

import callback.ClickCallbackHandler
import callback.ClickCallbackListener

/**
 * The 15 passed up is the number of observed fields, matching local field ids 0 to 14 used by
 * updateRegistration and onFieldChange; each os index picks the view that mapBindings stored in
 * that slot.
 */
class ActivityFlourImageEditBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : ActivityFlourImageEditBinding(component, view, 15, os[17] as AppCompatButton?, os[22] as FrameLayout?, os[19] as PdfEditPaperView?, os[11] as AppCompatImageView?, os[1] as ImageView?, os[5] as AppCompatImageView?, os[2] as LinearLayoutCompat?, os[21] as LinearLayoutCompat?, os[6] as LinearLayoutCompat?, os[16] as RadioButton?, os[15] as RadioButton?, os[14] as RadioButton?, os[13] as RadioButton?, os[4] as AppCompatTextView?, os[18] as View?, os[20] as ViewPager2?), ClickCallbackHandler {

    /**
     * mapBindings walks the view tree into a 23-slot array; slots 20 to 22 are filled by resource
     * id through sViewsWithIds, and no included layouts are mapped because sIncludes is null.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 23, sIncludes, sViewsWithIds))

    /**
     * Reverse binding for the paper-name text: on each text change it copies the view's text into
     * vm.paperName, and writes nothing while vm or paperName is null. It is attached only during a
     * full rebind in executeBindings.
     */
    private val mboundView3androidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString: String = TextViewBindingAdapter.getTextString(this@ActivityFlourImageEditBindingImpl.mboundView3)
            val mVm: FlourEditStates? = this@ActivityFlourImageEditBindingImpl.mVm
            if (mVm != null) {
                val paperName: State<String>? = mVm.paperName
                if (paperName != null) {
                    paperName.set(textString)
                }
            }
        }
    }
    /**
     * Same reverse binding for the paper-size text, writing into vm.paperSize and skipping the
     * write while vm or paperSize is null.
     */
    private val tvImageEditPaperSizeandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString: String = TextViewBindingAdapter.getTextString(this@ActivityFlourImageEditBindingImpl.tvImageEditPaperSize)
            val mVm: FlourEditStates? = this@ActivityFlourImageEditBindingImpl.mVm
            if (mVm != null) {
                val paperSize: State<String>? = mVm.paperSize
                if (paperSize != null) {
                    paperSize.set(textString)
                }
            }
        }
    }
    /**
     * One click listener per clickable view, all created in init. Each carries the source id that
     * _internalCallbackOnClick switches on, and that id differs from the number in the field name,
     * e.g. mCallback30 carries 12.
     */
    private val mCallback21: View.OnClickListener?
    private val mCallback22: View.OnClickListener?
    private val mCallback23: View.OnClickListener?
    private val mCallback24: View.OnClickListener?
    private val mCallback25: View.OnClickListener?
    private val mCallback26: View.OnClickListener?
    private val mCallback27: View.OnClickListener?
    private val mCallback28: View.OnClickListener?
    private val mCallback29: View.OnClickListener?
    private val mCallback30: View.OnClickListener?
    private val mCallback31: View.OnClickListener?
    private var mDirtyFlags: Long = -1L
    /**
     * Views with no named binding field, taken from os by index in init: 3 shows paperName, 7 and
     * 10 are the left and right arrows, 8 and 9 show the current page and page count, 12 follows
     * listIsEmpty.
     */
    private val mboundView0: ConstraintLayout
    private val mboundView10: AppCompatImageView
    private val mboundView12: AppCompatTextView
    private val mboundView3: AppCompatTextView
    private val mboundView7: AppCompatImageView
    private val mboundView8: AppCompatTextView
    private val mboundView9: AppCompatTextView
    private val mCallback20: View.OnClickListener?
    private val mCallback19: View.OnClickListener?

    override fun setVm(vm: FlourEditStates?) {
        // Marks bit 0x8000, which every State mask in executeBindings includes, so the next pass
        // re-reads all 15 States from the new holder and points each registration at them. 45 is
        // the id that setVariable maps to this setter.
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(45)
        // requestRebind schedules executeBindings instead of running it, so several setters called
        // in a row lead to a single pass.
        super.requestRebind()
    }

    override fun setClick(click: FlourImageEditClickProxy?) {
        // Bit 0x10000 is outside every mask tested in executeBindings, so this pass changes no
        // view; the listeners need no rebinding because they read mClick only when clicked.
        this.mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive while views are
        // being updated set fresh bits and cause another pass instead of being lost.
        val flag: Long = synchronized(this) {
            val dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
            dirtyFlags
        }
        val vm: FlourEditStates? = mVm
        // Defaults used when vm or a State is null: safeUnbox turns a null Boolean into false and
        // a null Int or Float into 0, so with no vm the views end up with visibility 0
        // (View.VISIBLE), alpha 0 and disabled buttons.
        var pageCurrentNumStrGetA: String? = null
        var vmAlphaValueGet: Float = 0.0f
        var vmPaperSizeGet: String? = null
        var vmPaperViewVisibilityGet = 0
        var vmPaperNameGet: String? = null
        var vmTitleIconRotateGet = 0
        var arrowRightEnableGet: Boolean = false
        var vmArrowRightAlphaGet = 0.0f
        var imageCountGet: String? = null
        var listIsEmptyGet = 0
        var vmListMoreZeroGet = false
        var vmAddEnableGet = false
        var vmIsImageEditGet = false
        var vmArrowLeftAlphaGet = 0.0f
        var vmArrowLeftEnableGet = false
        // 0x2ffff covers the 15 field bits, the vm bit 0x8000 and the full-rebind bit 0x20000;
        // each inner mask is one field bit plus those two. Example: paperName changes, bit 0x800
        // is set, only the 0x28800 test passes, so only paperName is re-read and only
        // mboundView3's text is set.
        if ((0x2ffffL and flag) != 0L) {
            if ((flag and 0x28001L) != 0L) {
                val vmArrowRightEnable: State<Boolean>? = vm?.arrowRightEnable
                // updateRegistration ties local field id 0 to this State, so its later changes
                // come back through onFieldChange with id 0; repeating it on each read keeps the
                // registration on the current vm's State.
                updateRegistration(0, vmArrowRightEnable)
                arrowRightEnableGet = ViewDataBinding.safeUnbox(vmArrowRightEnable?.get())
            }
            if ((flag and 0x28002L) != 0L) {
                val vmListIsEmpty: State<Int>? = vm?.listIsEmpty
                updateRegistration(1, vmListIsEmpty)
                listIsEmptyGet = ViewDataBinding.safeUnbox(vmListIsEmpty?.get())
            }
            if ((flag and 0x28004L) != 0L) {
                val vmIsImageEdit: State<Boolean>? = vm?.isImageEdit
                updateRegistration(2, vmIsImageEdit)
                vmIsImageEditGet = ViewDataBinding.safeUnbox(vmIsImageEdit?.get())
            }
            if ((flag and 0x28008L) != 0L) {
                val vmPageCurrentNumStr: State<String>? = vm?.pageCurrentNumStr
                updateRegistration(3, vmPageCurrentNumStr)
                pageCurrentNumStrGetA = vmPageCurrentNumStr?.get()
            }
            if ((flag and 0x28010L) != 0L) {
                val vmListMoreZero: State<Boolean>? = vm?.listMoreZero
                updateRegistration(4, vmListMoreZero)
                vmListMoreZeroGet = ViewDataBinding.safeUnbox(vmListMoreZero?.get())
            }
            if ((flag and 0x28020L) != 0L) {
                val vmAddEnable: State<Boolean>? = vm?.addEnable
                updateRegistration(5, vmAddEnable)
                vmAddEnableGet = ViewDataBinding.safeUnbox(vmAddEnable?.get())
            }
            if ((flag and 0x28040L) != 0L) {
                val vmAlphaValue: State<Float>? = vm?.alphaValue
                updateRegistration(6, vmAlphaValue)
                vmAlphaValueGet = ViewDataBinding.safeUnbox(vmAlphaValue?.get())
            }
            if ((flag and 0x28080L) != 0L) {
                val vmTitleIconRotate: State<Int>? = vm?.titleIconRotate
                updateRegistration(7, vmTitleIconRotate)
                vmTitleIconRotateGet = ViewDataBinding.safeUnbox(vmTitleIconRotate?.get())
            }
            if ((flag and 0x28100L) != 0L) {
                val vmPaperState: State<Int>? = vm?.paperState
                updateRegistration(8, vmPaperState)
                vmPaperViewVisibilityGet = ViewDataBinding.safeUnbox(vmPaperState?.get())
            }
            if ((flag and 0x28200L) != 0L) {
                val vmPaperSize: State<String>? = vm?.paperSize
                updateRegistration(9, vmPaperSize)
                vmPaperSizeGet = vmPaperSize?.get()
            }
            if ((flag and 0x28400L) != 0L) {
                val vmArrowRightAlpha: State<Float>? = vm?.arrowRightAlpha
                updateRegistration(10, vmArrowRightAlpha)
                vmArrowRightAlphaGet = ViewDataBinding.safeUnbox(vmArrowRightAlpha?.get())
            }
            if ((flag and 0x28800L) != 0L) {
                val vmPaperName: State<String>? = vm?.paperName
                updateRegistration(11, vmPaperName)
                vmPaperNameGet = vmPaperName?.get()
            }
            if ((flag and 0x29000L) != 0L) {
                val vmPageNumStr: State<String>? = vm?.pageNumStr
                updateRegistration(12, vmPageNumStr)
                imageCountGet = vmPageNumStr?.get()
            }
            if ((flag and 0x2a000L) != 0L) {
                val vmArrowLeftAlpha: State<Float>? = vm?.arrowLeftAlpha
                updateRegistration(13, vmArrowLeftAlpha)
                vmArrowLeftAlphaGet = ViewDataBinding.safeUnbox(vmArrowLeftAlpha?.get())
            }
            if ((flag and 0x2c000L) != 0L) {
                val vmArrowLeftEnable: State<Boolean>? = vm?.arrowLeftEnable
                updateRegistration(14, vmArrowLeftEnable)
                vmArrowLeftEnableGet = ViewDataBinding.safeUnbox(vmArrowLeftEnable?.get())
            }
        }
        // Listeners and text watchers are fixed objects, so they are attached only when the
        // full-rebind bit is set, which is the first pass after init or after any invalidateAll.
        if ((flag and 0x20000L) != 0L) {
            ViewBindingAdapters.bindClick(mCallback30, btnImageEditPrint)
            ViewBindingAdapters.bindClick(mCallback24, ivFlourImageEditAdd)
            ViewBindingAdapters.bindClick(mCallback19, ivImageEditBack)
            ViewBindingAdapters.bindClick(mCallback21, ivImageEditTitle)
            ViewBindingAdapters.bindClick(mCallback20, llImageEdit)
            ViewBindingAdapters.bindClick(mCallback23, mboundView10)
            ViewBindingAdapters.bindClick(mCallback25, mboundView12)
            // Only the attribute-changed listener is given; the three null arguments mean no
            // before, on or after text callbacks are installed.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged)
            ViewBindingAdapters.bindClick(mCallback22, mboundView7)
            ViewBindingAdapters.bindClick(mCallback29, rbImageEditAdd)
            ViewBindingAdapters.bindClick(mCallback28, rbImageEditDelete)
            ViewBindingAdapters.bindClick(mCallback27, rbImageEditReset)
            ViewBindingAdapters.bindClick(mCallback26, rbImageEditRotate)
            TextViewBindingAdapter.setTextWatcher(this.tvImageEditPaperSize, null, null, null, tvImageEditPaperSizeandroidTextAttrChanged)
            ViewBindingAdapters.bindClick(mCallback31, viewImageEditMask)
        }
        // A single flag, listMoreZero, enables printing and the delete, reset and rotate buttons
        // and shows the page-number row together.
        if ((flag and 0x28010L) != 0L) {
            btnImageEditPrint.isEnabled = vmListMoreZeroGet
            ViewBindingAdapters.setVisible(llImageEditNumber, vmListMoreZeroGet)
            rbImageEditDelete.isEnabled = vmListMoreZeroGet
            rbImageEditReset.isEnabled = vmListMoreZeroGet
            rbImageEditRotate.isEnabled = vmListMoreZeroGet
        }
        if ((flag and 0x28100L) != 0L) {
            // paperState is applied as a raw visibility value, so it must hold View.VISIBLE,
            // INVISIBLE or GONE; the paper view and its mask always share the same value.
            imageEditPaperView.visibility = vmPaperViewVisibilityGet
            viewImageEditMask.visibility = vmPaperViewVisibilityGet
        }
        if ((flag and 0x28002L) != 0L) {
            // listIsEmpty is also a raw visibility value, shared by the add icon and the text in
            // mboundView12.
            ivFlourImageEditAdd.visibility = listIsEmptyGet
            mboundView12.visibility = listIsEmptyGet
        }
        // Rotation and alpha updates are skipped below API 11; the int rotation from the State is
        // converted to degrees as a float.
        if ((flag and 0x28080L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            ivImageEditTitle.rotation = vmTitleIconRotateGet.toFloat()
        }
        if ((0x28400L and flag) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            mboundView10.alpha = vmArrowRightAlphaGet
        }
        if ((flag and 0x28001L) != 0L) {
            // The right arrow's enabled state and alpha come from separate States,
            // arrowRightEnable and arrowRightAlpha, and each changes only on its own bit.
            mboundView10.isEnabled = arrowRightEnableGet
        }
        if ((0x28800L and flag) != 0L) {
            // Setting this text fires the watcher attached above, which writes the same value back
            // into paperName; TextViewBindingAdapter.setText returns early when the text is
            // unchanged, which stops that from repeating.
            TextViewBindingAdapter.setText(mboundView3, vmPaperNameGet)
        }
        if ((0x2a000L and flag) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            mboundView7.alpha = vmArrowLeftAlphaGet
        }
        if ((0x2c000L and flag) != 0L) {
            // Mirrors the right arrow: arrowLeftAlpha and arrowLeftEnable drive mboundView7
            // independently.
            mboundView7.isEnabled = vmArrowLeftEnableGet
        }
        if ((flag and 0x28008L) != 0L) {
            TextViewBindingAdapter.setText(mboundView8, pageCurrentNumStrGetA)
        }
        if ((0x29000L and flag) != 0L) {
            TextViewBindingAdapter.setText(mboundView9, imageCountGet)
        }
        if ((flag and 0x28004L) != 0L) {
            // isImageEdit shows or hides the add and delete buttons together, while their enabled
            // states come from addEnable and listMoreZero.
            ViewBindingAdapters.setVisible(rbImageEditAdd, vmIsImageEditGet)
            ViewBindingAdapters.setVisible(rbImageEditDelete, vmIsImageEditGet)
        }
        if ((flag and 0x28020L) != 0L) {
            // addEnable touches only the add radio button; the delete branch in
            // _internalCallbackOnClick sets it to true.
            rbImageEditAdd.isEnabled = vmAddEnableGet
        }
        if ((flag and 0x28200L) != 0L) {
            TextViewBindingAdapter.setText(tvImageEditPaperSize, vmPaperSizeGet)
        }
        if ((flag and 0x28040L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            viewImageEditMask.alpha = vmAlphaValueGet
        }
    }

    /**
     * Replaces the flags rather than adding to them; since every mask includes 0x20000, the next
     * pass re-reads every State and reattaches every listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20000L
        }
        requestRebind()
    }

    /**
     * Any set bit counts as pending, including the click bit, whose pass changes no view.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Each observed State has a handler like this one: change type 0 sets that State's own bit
     * (field id i sets bit 1 shl i) and returns true so a rebind is requested; any other change
     * type is ignored and returns false.
     */
    private fun onChangeVmArrowRightEnable(state: State<Boolean>?, changeType: Int): Boolean {
        if (changeType == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    private fun onChangeVmListIsEmpty(state: State<Int>?, changeType: Int): Boolean {
        if (changeType == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    private fun onChangeVmIsImageEdit(state: State<Boolean>?, changeType: Int): Boolean {
        if (changeType == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    private fun onChangeVmPageCurrentNumStr(state: State<String>?, changeType: Int): Boolean {
        if (changeType == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    private fun onChangeVmListMoreZero(state: State<Boolean>?, changeType: Int): Boolean {
        if (changeType == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    private fun onChangeVmAddEnable(state: State<Boolean>?, changeType: Int): Boolean {
        if (changeType == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    private fun onChangeVmAlphaValue(state: State<Float>?, changeType: Int): Boolean {
        if (changeType == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    private fun onChangeVmTitleIconRotate(state: State<Int>?, changeType: Int): Boolean {
        if (changeType == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    /**
     * Field id 8 sets bit 0x100, which executeBindings reads as the visibility shared by the paper
     * view and its mask.
     */
    private fun onChangeVmPaperState(state: State<Int>?, changeType: Int): Boolean {
        if (changeType == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
                return true
            }
        }
        return false
    }

    private fun onChangeVmPaperSize(state: State<String>?, changeType: Int): Boolean {
        if (changeType == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
                return true
            }
        }
        return false
    }

    private fun onChangeVmArrowRightAlpha(state: State<Float>?, changeType: Int): Boolean {
        if (changeType == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
                return true
            }
        }
        return false
    }

    private fun onChangeVmPaperName(state: State<String>?, changeType: Int): Boolean {
        if (changeType == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
                return true
            }
        }
        return false
    }

    /**
     * Field id 12 sets bit 0x1000, tested in executeBindings as 0x29000 for the page count text.
     */
    private fun onChangeVmPageNumStr(state: State<String>?, changeType: Int): Boolean {
        if (changeType == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
                return true
            }
        }
        return false
    }

    private fun onChangeVmArrowLeftAlpha(state: State<Float>?, changeType: Int): Boolean {
        if (changeType == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
                return true
            }
        }
        return false
    }

    private fun onChangeVmArrowLeftEnable(state: State<Boolean>?, changeType: Int): Boolean {
        if (changeType == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
                return true
            }
        }
        return false
    }

    /**
     * Dispatches by the local field id given to updateRegistration in executeBindings; the casts
     * are unchecked, so each id must stay paired with the same State type as in those calls.
     * Unknown ids return false and request no rebind.
     */
    public override fun onFieldChange(localFieldId: Int, state: Any?, changeType: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmArrowRightEnable(state as State<Boolean>?, changeType)
            1 -> return onChangeVmListIsEmpty(state as State<Int>?, changeType)
            2 -> return onChangeVmIsImageEdit(state as State<Boolean>?, changeType)
            3 -> return onChangeVmPageCurrentNumStr(state as State<String>?, changeType)
            4 -> return onChangeVmListMoreZero(state as State<Boolean>?, changeType)
            5 -> return onChangeVmAddEnable(state as State<Boolean>?, changeType)
            6 -> return onChangeVmAlphaValue(state as State<Float>?, changeType)
            7 -> return onChangeVmTitleIconRotate(state as State<Int>?, changeType)
            8 -> return onChangeVmPaperState(state as State<Int>?, changeType)
            9 -> return onChangeVmPaperSize(state as State<String>?, changeType)
            10 -> return onChangeVmArrowRightAlpha(state as State<Float>?, changeType)
            11 -> return onChangeVmPaperName(state as State<String>?, changeType)
            12 -> return onChangeVmPageNumStr(state as State<String>?, changeType)
            13 -> return onChangeVmArrowLeftAlpha(state as State<Float>?, changeType)
            14 -> return onChangeVmArrowLeftEnable(state as State<Boolean>?, changeType)
        }
        return false
    }

    /**
     * Accepts only ids 45 for vm and 12 for click, and returns false for any other id to tell the
     * caller this binding does not hold that variable.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var b: Boolean = true
        if (45 == variableId) {
            setVm(value as FlourEditStates?)
        } else {
            if (12 != variableId) {
                b = false
            } else {
                setClick(value as FlourImageEditClickProxy?)
            }
        }
        return b
    }

    /**
     * Every branch does nothing while mClick is null. Source ids map to views through init and
     * executeBindings: 1 back, 2 llImageEdit, 3 the title icon, 13 the mask (2, 3 and 13 all
     * toggle the paper view), 4 and 5 the arrows, 6 the add icon, 7 the empty-list text, 8 rotate,
     * 9 reset, 10 delete, 11 the add radio button, 12 print.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            6 -> {
                val mClick: FlourImageEditClickProxy? = this.mClick
                if (mClick != null) {
                    // Ids 6 and 7 make the same call with false; only id 11, from rbImageEditAdd,
                    // passes true.
                    FlourEditActivity.launchImagePicker(mClick.activity, false)
                }
            }
            3 -> {
                val mClick: FlourImageEditClickProxy? = this.mClick
                if (mClick != null) {
                    mClick.activity.togglePaperView()
                }
            }
            5 -> {
                val mClick: FlourImageEditClickProxy? = this.mClick
                if (mClick != null) {
                    mClick.arrowRightClick()
                }
            }
            7 -> {
                val mClick: FlourImageEditClickProxy? = this.mClick
                if (mClick != null) {
                    FlourEditActivity.launchImagePicker(mClick.activity, false)
                }
            }
            10 -> {
                val mClick: FlourImageEditClickProxy? = this.mClick
                if (mClick != null) {
                    // Removes the current image, then clamps the index and refreshes the arrow and page states
                    val activity: FlourEditActivity = mClick.activity
                    // A null index counts as 0. The image is removed before any bound is checked,
                    // so the tests below already see the new size.
                    var currentIndex: Int = activity.mStates.pageCurrentIndex.get() ?: 0
                    val imageList = activity.imageList
                    imageList.removeAt(currentIndex)
                    // Example: three images at index 1; after removal the size is 2, 1 >= 1 holds,
                    // so the index stays 1, now the last image, and the right arrow is dimmed. At
                    // index 0 instead, 0 >= 1 fails and the right arrow stays active.
                    if (currentIndex >= imageList.size - 1) {
                        currentIndex = imageList.size - 1
                        activity.mStates.arrowRightEnable.set(false)
                        activity.mStates.arrowRightAlpha.set(0.5f)
                    } else {
                        activity.mStates.arrowRightEnable.set(true)
                        activity.mStates.arrowRightAlpha.set(1.0f)
                    }
                    // Runs after the right-side clamp, so when the list becomes empty the index
                    // first drops to size - 1 = -1, then is raised to 0 here, and both arrows end
                    // up disabled at alpha 0.5.
                    if (currentIndex <= 0) {
                        activity.mStates.arrowLeftEnable.set(false)
                        activity.mStates.arrowLeftAlpha.set(0.5f)
                        currentIndex = 0
                    } else {
                        activity.mStates.arrowLeftEnable.set(true)
                        activity.mStates.arrowLeftAlpha.set(1.0f)
                    }
                    // The clamped index and the new size go back into the States; each set reaches
                    // this binding through onFieldChange, so the page texts and arrows refresh on
                    // the next pass.
                    activity.mStates.pageCurrentIndex.set(currentIndex)
                    activity.mStates.pageNumStr.set(imageList.size.toString())
                    // Add is enabled after every delete, whatever the new size.
                    activity.mStates.addEnable.set(true)
                    FlourEditActivity.updateEmptyState(activity)
                    // The pager is refreshed only when an adapter exists, and it receives the same
                    // list object that was just changed.
                    val pagerAdapter: FlourEditImagePagerAdapter? = activity.pagerAdapter
                    if (pagerAdapter != null) {
                        pagerAdapter.setData(imageList)
                    }
                }
            }
            2 -> {
                val mClick: FlourImageEditClickProxy? = this.mClick
                if (mClick != null) {
                    mClick.activity.togglePaperView()
                }
            }
            9 -> {
                val mClick: FlourImageEditClickProxy? = this.mClick
                if (mClick != null) {
                    // Reset, rotate, preview and the arrows are all passed to the proxy; only
                    // delete, close and the picker calls are handled in this binding.
                    mClick.resetClick()
                }
            }
            12 -> {
                val mClick: FlourImageEditClickProxy? = this.mClick
                if (mClick != null) {
                    mClick.showPreview()
                }
            }
            11 -> {
                val mClick: FlourImageEditClickProxy? = this.mClick
                if (mClick != null) {
                    FlourEditActivity.launchImagePicker(mClick.activity, true)
                }
            }
            4 -> {
                val mClick: FlourImageEditClickProxy? = this.mClick
                if (mClick != null) {
                    mClick.arrowLeftClick()
                }
            }
            13 -> {
                val mClick: FlourImageEditClickProxy? = this.mClick
                if (mClick != null) {
                    mClick.activity.togglePaperView()
                }
            }
            8 -> {
                val mClick: FlourImageEditClickProxy? = this.mClick
                if (mClick != null) {
                    mClick.rotateClick()
                }
            }
            1 -> {
                val mClick: FlourImageEditClickProxy? = this.mClick
                if (mClick != null) {
                    // Back closes the activity held by the proxy.
                    mClick.activity.finish()
                }
            }
        }
    }

    /**
     * Clears the tags that mapBindings used to find views, fills the unnamed view fields from os
     * and stores this binding on the root view. invalidateAll at the end leaves only the
     * full-rebind bit set, so the first executeBindings binds every view.
     */
    init {
        btnImageEditPrint.tag = null
        imageEditPaperView.tag = null
        ivFlourImageEditAdd.tag = null
        ivImageEditBack.tag = null
        ivImageEditTitle.tag = null
        llImageEdit.tag = null
        llImageEditNumber.tag = null
        mboundView0 = os[0] as ConstraintLayout
        mboundView0.tag = null
        mboundView10 = os[10] as AppCompatImageView
        mboundView10.tag = null
        mboundView12 = os[12] as AppCompatTextView
        mboundView12.tag = null
        mboundView3 = os[3] as AppCompatTextView
        mboundView3.tag = null
        mboundView7 = os[7] as AppCompatImageView
        mboundView7.tag = null
        mboundView8 = os[8] as AppCompatTextView
        mboundView8.tag = null
        mboundView9 = os[9] as AppCompatTextView
        mboundView9.tag = null
        rbImageEditAdd.tag = null
        rbImageEditDelete.tag = null
        rbImageEditReset.tag = null
        rbImageEditRotate.tag = null
        tvImageEditPaperSize.tag = null
        viewImageEditMask.tag = null
        setRootTag(view)
        // Each listener keeps this binding and a source id; the id, not the field name, picks the
        // branch in _internalCallbackOnClick, e.g. mCallback19 carries 1, the back button.
        mCallback19 = ClickCallbackListener(this, 1)
        mCallback30 = ClickCallbackListener(this, 12)
        mCallback28 = ClickCallbackListener(this, 10)
        mCallback24 = ClickCallbackListener(this, 6)
        mCallback31 = ClickCallbackListener(this, 13)
        mCallback25 = ClickCallbackListener(this, 7)
        mCallback21 = ClickCallbackListener(this, 3)
        mCallback29 = ClickCallbackListener(this, 11)
        mCallback20 = ClickCallbackListener(this, 2)
        mCallback26 = ClickCallbackListener(this, 8)
        mCallback22 = ClickCallbackListener(this, 4)
        mCallback27 = ClickCallbackListener(this, 9)
        mCallback23 = ClickCallbackListener(this, 5)
        invalidateAll()
    }

    /**
     * Views found by resource id instead of by tag: the pager, the bottom bar and the container
     * fill os slots 20, 21 and 22, which the constructor passes to the superclass.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.viewPagerImageEdit, 20)
            sViewsWithIds.put(R.id.llImageEditBottom, 21)
            sViewsWithIds.put(R.id.imageEditContainer, 22)
        }
    }
}
