/*
 * Binds a layout with a banner pager and five function tiles to a view-state object, a page-click
 * listener and a click proxy. Each setter records which input changed as a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. The banner list is observed, so a change to it sets its own bit through
 * onFieldChange. Tile clicks go through numbered ClickCallbackListener objects back into
 * _internalCallbackOnClick, which picks the action by number and does nothing while no click proxy
 * is set.
 */
package com.pelrinia.printer.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.bumptech.glide.f_2
import com.kunminx.architecture.ui.state.State
import com.zhpan.bannerview.BannerViewPager
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.ui.DiyActivity
import com.pelrinia.printer.diy.ui.PageClickListener
import com.pelrinia.printer.diy.ui.PrintMainClickProxy
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.diy.ui.ToolboxActivity
import com.pelrinia.printer.retrofit.bean.response.BannerResponse
import com.pelrinia.printer.util.ViewUtils

import bindingadapter.ViewBindingAdapters
import banner.BannerBindingAdapter

import callback.ClickCallbackHandler
import callback.ClickCallbackListener

class PrintMainLearnBindingImpl : PrintMainLearnBinding, ClickCallbackHandler {
    /**
     * Starts with every bit set, so hasPendingBindings reports work before the constructor's
     * invalidateAll narrows the flags to 0x10.
     */
    private var mDirtyFlags: Long = -1L

    private val mboundView0: ConstraintLayout

    private val mCallback279: View.OnClickListener
    private val mCallback277: View.OnClickListener
    private val mCallback275: View.OnClickListener
    private val mCallback278: View.OnClickListener
    private val mCallback276: View.OnClickListener

    /**
     * Maps the inflated root's views into an 18-slot array, using the id table in the companion
     * object, then hands that array to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,18, sIncludes, sViewsWithIds))
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 1
        , bindings[1] as BannerViewPager?
        , bindings[2] as ConstraintLayout?
        , bindings[6] as ConstraintLayout?
        , bindings[3] as ConstraintLayout?
        , bindings[4] as ConstraintLayout?
        , bindings[5] as ConstraintLayout?
        , bindings[7] as ImageView?
        , bindings[9] as ImageView?
        , bindings[16] as ImageView?
        , bindings[10] as ImageView?
        , bindings[12] as ImageView?
        , bindings[14] as ImageView?
        , bindings[8] as TextView?
        , bindings[17] as TextView?
        , bindings[11] as TextView?
        , bindings[13] as TextView?
        , bindings[15] as TextView?
        ) {
        // The tags used to find these views while mapping are cleared once the views are held in
        // fields.
        this.bannerView!!.tag = null
        this.clFunction1!!.tag = null
        this.clFunction2!!.tag = null
        this.clFunction3!!.tag = null
        this.clFunction4!!.tag = null
        this.clFunction5!!.tag = null
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.tag = null
        setRootTag(root)
        // listeners
        mCallback279 = ClickCallbackListener(this, 5)
        mCallback277 = ClickCallbackListener(this, 3)
        mCallback275 = ClickCallbackListener(this, 1)
        mCallback278 = ClickCallbackListener(this, 4)
        mCallback276 = ClickCallbackListener(this, 2)
        // Each listener above carries the number that _internalCallbackOnClick switches on, so
        // mCallback279 leads to case 5 and mCallback275 to case 1. The first binding pass,
        // scheduled here, attaches them.
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Every mask in executeBindings includes 0x10, so this bit
            // alone redoes all bindings.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    /**
     * Routes a variable id to its typed setter and returns false for any id this layout does not
     * declare. For a known id, a value of the wrong type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (45 == variableId) {
            setVm(variable as PrintMainFragment.PrintMainStates?)
        }
        else if (28 == variableId) {
            setPageClickListener(variable as PageClickListener?)
        }
        else if (12 == variableId) {
            setClick(variable as PrintMainClickProxy?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Each setter stores its value, sets its own bit (vm 0x2, page listener 0x4, click 0x8),
     * notifies observers and schedules a rebind. No mask in executeBindings tests 0x8, because
     * clicks read mClick when they happen.
     */
    override fun setVm(Vm: PrintMainFragment.PrintMainStates?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }
    override fun setPageClickListener(PageClickListener: PageClickListener?) {
        this.mPageClickListener = PageClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }
    override fun setClick(Click: PrintMainClickProxy?) {
        this.mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Called for fields registered through updateRegistration. Only slot 0, the banner list, is
     * ever registered here.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeVmBannerList(`object` as State<MutableList<BannerResponse.Data?>?>, fieldId)
            else -> false
        }
    }
    private fun onChangeVmBannerList(VmBannerList: State<MutableList<BannerResponse.Data?>?>, fieldId: Int): Boolean {
        // Field id 0 sets bit 0x1 and returns true so a rebind follows. Any other field id is
        // ignored.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Takes and clears the flags under the lock, so a setter running during binding adds its
        // bit to a fresh set and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var vm = mVm
        val pageClickListener = mPageClickListener
        var vmBannerListValue: List<BannerResponse.Data?>? = null
        var bannerVisible = false
        // 0x13 is banner list change (0x1), new vm (0x2) and full invalidation (0x10). The current
        // vm's list is re-registered as slot 0 each time, and a null vm leaves nothing registered.
        if ((dirtyFlags and 0x13L) != 0L) {
            val vmBannerList = vm?.bannerList
            updateRegistration(0, vmBannerList)
            if (vmBannerList != null) {
                vmBannerListValue = vmBannerList.get()
            }
            // the banner is shown unless its list is empty
            bannerVisible = !(if (vmBannerListValue != null) vmBannerListValue.isEmpty() else false)
        }
        // Worked values: a null vm or null list gives bannerVisible true with null data, an empty
        // list gives false, and a two-item list gives true.
        if ((dirtyFlags and 0x13L) != 0L) {
            BannerBindingAdapter.setBannerData(this.bannerView, vmBannerListValue)
            ViewBindingAdapters.setVisibleWhen(this.bannerView, bannerVisible)
        }
        // 0x14 is the page listener bit 0x4 plus full invalidation.
        if ((dirtyFlags and 0x14L) != 0L) {
            BannerBindingAdapter.setOnPageClickListener(this.bannerView, pageClickListener)
        }
        // Listeners are attached only on full invalidation because they never change. clFunction1
        // maps to case 1, clFunction2 to 5, clFunction3 to 2, clFunction4 to 3 and clFunction5 to
        // 4.
        if ((dirtyFlags and 0x10L) != 0L) {
            ViewBindingAdapters.setOnClick(mCallback275, this.clFunction1)
            ViewBindingAdapters.setOnClick(mCallback279, this.clFunction2)
            ViewBindingAdapters.setOnClick(mCallback276, this.clFunction3)
            ViewBindingAdapters.setOnClick(mCallback277, this.clFunction4)
            ViewBindingAdapters.setOnClick(mCallback278, this.clFunction5)
        }
    }

    /**
     * mClick is read at click time, so a proxy set after binding still takes effect, and a click
     * with no proxy is dropped. requireActivity throws if the proxy's fragment is not attached.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        when(sourceId) {
            1 -> {
                val click = mClick
                if (click != null) {
                    f_2.P("nada_editnote_click_d20")
                    val activity = click.fragment.requireActivity()
                    ViewUtils.startActivity(activity, DiyActivity::class.java)
                }
            }
            2 -> {
                val click = mClick
                if (click != null) {
                    click.imgClick()
                }
            }
            3 -> {
                val click = mClick
                if (click != null) {
                    click.documentClick()
                }
            }
            4 -> {
                val click = mClick
                if (click != null) {
                    click.templateClick()
                }
            }
            5 -> {
                val click = mClick
                if (click != null) {
                    val activity = click.fragment.requireActivity()
                    ViewUtils.startActivity(activity, ToolboxActivity::class.java)
                }
            }
        }
    }
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Gives mapBindings the array slot for each view found by resource id.
         */
        private val sViewsWithIds: SparseIntArray?
        init {
            val sparseIntArray = SparseIntArray()
            sparseIntArray.put(R.id.banner_view, 7)
            sparseIntArray.put(R.id.cl_function_1, 8)
            sparseIntArray.put(R.id.tv_function_1, 9)
            sparseIntArray.put(R.id.cl_function_2, 10)
            sparseIntArray.put(R.id.iv_function_2, 11)
            sparseIntArray.put(R.id.tv_function_2, 12)
            sparseIntArray.put(R.id.iv_function_3, 13)
            sparseIntArray.put(R.id.tv_function_3, 14)
            sparseIntArray.put(R.id.iv_function_4, 15)
            sparseIntArray.put(R.id.cl_function_3, 16)
            sparseIntArray.put(R.id.iv_function_1, 17)
            sViewsWithIds = sparseIntArray
        }
    }


}
