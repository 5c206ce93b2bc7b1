/*
 * Attaches a tap handler to tvStartLink that acts on a TutorialSuccessClick. No State is observed,
 * so onFieldChange always returns false. setClick sets bit 0x2 and invalidateAll sets 0x4, but
 * executeBindings acts only on 0x4 and attaches the listener once per full pass. A tap opens
 * MainActivity from the click's fragment and finishes the hosting activity.
 */
package com.pelrinia.printer.databinding

import com.pelrinia.printer.R
import bindingadapter.ViewBindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import android.content.Intent
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.begin.ui.TutorialSuccessClick
import com.pelrinia.printer.begin.ui.TutorialSuccessFragment

/**
 * The 0 is the number of observed local fields; slots 2 and 1 become the two TextViews.
 */
class FragmentTutorialSuccessBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any>
) : FragmentTutorialSuccessBinding(
    bindingComponent,
    root,
    0,
    (bindings[2] as TextView),
    (bindings[1] as TextView)
),
    ClickCallbackHandler {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
    )

    /**
     * viewId is not checked, and nothing happens while mClick is null. The click is read at tap
     * time, so setting it needs no view update.
     */
    override fun _internalCallbackOnClick(viewId: Int, view: View?) {
        mClick?.let {
            it.fragment.startActivity(Intent(it.fragment.requireContext(), MainActivity::class.java))
            it.fragment.run {
                requireActivity().finish()
            }
        }
    }

    private val constraintLayout: ConstraintLayout
    private val startListener: View.OnClickListener

    /**
     * Replaced by 0x4 through invalidateAll in init, which runs after this initializer.
     */
    private var mDirtyFlags: Long = -1

    //region override

    override fun setVm(vm: TutorialSuccessFragment.TutorialSuccessStates?) {
        // Only stores vm: no bit is set and no rebind is requested.
        this.mVm = vm
    }

    override fun setClick(click: TutorialSuccessClick?) {
        mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Ids 45 and 12 return true; any other id returns false and sets nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (45 == variableId) {
            setVm(variable as TutorialSuccessFragment.TutorialSuccessStates?)
        } else {
            if (12 != variableId) {
                return false
            }
            setClick(variable as TutorialSuccessClick?)
        }
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        // Only a full invalidation attaches the listener. The click bit 0x2 alone leaves the views
        // untouched.
        if (dirtyFlags and 0x4L != 0L)
            ViewBindingAdapters.setOnClick(startListener, tvStartLink)

    }

    //endregion

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tvPrintSuccess, 2)
        }
    }

    /**
     * Slot 0 must be a ConstraintLayout. The listener is created before invalidateAll requests the
     * first pass, which attaches it.
     */
    init {

        constraintLayout = (bindings[0] as ConstraintLayout)
        constraintLayout!!.setTag(null)
        tvStartLink.setTag(null)
        setRootTag(root)

        startListener = ClickCallbackListener(this, 1)

        invalidateAll()
    }
}
