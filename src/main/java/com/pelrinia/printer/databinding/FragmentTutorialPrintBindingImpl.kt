/*
 * Connects a RecyclerView to a GraphicContentAdapter and the tvSkip tap to a TutorialPrintClick.
 * No State is observed, so onFieldChange always returns false. setAdapter sets bit 0x2, setClick
 * sets 0x4 and invalidateAll sets 0x8, and executeBindings applies only the adapter and listener
 * updates those bits call for. A tap opens MainActivity from the click's fragment and finishes the
 * hosting activity.
 */
package com.pelrinia.printer.databinding

import com.pelrinia.printer.R
import bindingadapter.RecyclerBindingAdapter
import bindingadapter.ViewBindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import android.content.Intent
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.begin.ui.TutorialPrintClick
import com.pelrinia.printer.begin.ui.TutorialPrintFragment
import com.pelrinia.printer.material.adapter.GraphicContentAdapter

/**
 * The 0 is the number of observed local fields; slots 1 and 3 become the two TextViews.
 */
class FragmentTutorialPrintBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any>
) : FragmentTutorialPrintBinding(
    bindingComponent, root, 0,
    (bindings[1] as TextView),
    (bindings[3] as TextView)
),
    ClickCallbackHandler {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
    )

    private val constraintLayout: ConstraintLayout
    private val recyclerView: RecyclerView
    private val skipListener: View.OnClickListener

    /**
     * viewId is not checked, and nothing happens while mClick is null.
     */
    override fun _internalCallbackOnClick(viewId: Int, view: View?) {
          mClick?.let {
              it.fragment.startActivity(Intent(it.fragment.requireContext(), MainActivity::class.java))
              it.fragment.run {
                  requireActivity().finish()
              }
          }

    }

    /**
     * Replaced by 0x8 through invalidateAll in init, which runs after this initializer.
     */
    private var mDirtyFlags: Long = -1

    //region override
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val adapter = mAdapter
        // 0xA is the adapter bit 0x2 or the full bit 0x8, and a null adapter is passed through as
        // it is. The click bit 0x4 matches no mask, since mClick is read at tap time.
        if (dirtyFlags and 0xAL != 0L) {
            RecyclerBindingAdapter.setAdapter(recyclerView, adapter, 2)
        }
        if (dirtyFlags and 0x8L != 0L) {
            ViewBindingAdapters.setOnClick(skipListener, tvSkip)

        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Sets the mask to the full bit only, which both masks in executeBindings include.
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Only stores vm: no bit is set and no rebind is requested.
     */
    override fun setVm(vm: TutorialPrintFragment.TutorialPrintStates?) {
        this.mVm = vm
    }

    override fun setAdapter(adapter: GraphicContentAdapter?) {
        this.mAdapter = adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setClick(click: TutorialPrintClick?) {
        this.mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Ids 45, 1 and 12 return true; any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (45 == variableId) {
            setVm(variable as TutorialPrintFragment.TutorialPrintStates?)
        } else if (1 == variableId) {
            setAdapter(variable as GraphicContentAdapter?)
        } else if (12 == variableId) {
            setClick(variable as TutorialPrintClick?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    //endregion

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()


        init {
            sViewsWithIds.put(R.id.tvTutorialPrint, 3)
        }
    }

    /**
     * Slots 0 and 2 are cast to ConstraintLayout and RecyclerView. The listener is created before
     * invalidateAll requests the first pass, which attaches it.
     */
    init {

        constraintLayout = (bindings[0] as ConstraintLayout)
        constraintLayout!!.setTag(null)
        recyclerView = (bindings[2] as RecyclerView)
        recyclerView!!.setTag(null)
        tvSkip.setTag(null)
        setRootTag(root)

        skipListener = ClickCallbackListener(this, 1)
        invalidateAll()
    }
}
