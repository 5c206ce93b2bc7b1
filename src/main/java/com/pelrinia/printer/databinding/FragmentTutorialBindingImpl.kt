/*
 * Updates a BannerViewPager, tvSkip, tvStartLink and tvWelcome from a
 * TutorialFragment.TutorialStates, a TutorialClick and a PageClickListener through a Long mask of
 * pending changes. The four observed States set bits 0x1 to 0x8 (btnStr, tutorialPosition,
 * bannerList, tutorialTitle). The three setters set 0x10 to 0x40, and invalidateAll sets 0x80.
 * executeBindings snapshots and clears the mask under the instance lock, re-reads only the States
 * whose bits are set, and writes only the matching views. Taps reach _internalCallbackOnClick
 * through ClickCallbackListener ids 1 and 2.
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
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import com.kunminx.architecture.ui.state.State
import com.zhpan.bannerview.BannerViewPager
import com.pelrinia.printer.begin.bean.TutorialBanner
import com.pelrinia.printer.begin.ui.PageClickListener
import com.pelrinia.printer.begin.ui.TutorialClick
import com.pelrinia.printer.begin.ui.TutorialFragment
import app.util.MiscUtils

/**
 * The 4 is the number of observed local fields, localFieldId 0 to 3 in onFieldChange.
 */
class FragmentTutorialBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any>
) : FragmentTutorialBinding(
    bindingComponent,
    root,
    4,
    (bindings[3] as BannerViewPager),
    (bindings[1] as TextView),
    (bindings[4] as TextView),
    (bindings[2] as TextView),
    (bindings[5] as TextView)
),
    ClickCallbackHandler {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
    )

    /**
     * mClick is read at tap time, so a null click does nothing and setting it later needs no view
     * update.
     */
    override fun _internalCallbackOnClick(viewId: Int, view: View?) {
        when (viewId) {
            2 -> mClick?.onStart()
            1 -> mClick?.onSkip()
        }
    }

    /**
     * Replaced by 0x80 through invalidateAll in init, which runs after this initializer.
     */
    private var mDirtyFlags: Long = -1

    private val constraintLayout: ConstraintLayout
    private val startListener: View.OnClickListener
    private val skipListener: View.OnClickListener

    //region override


    override fun setVm(vm: TutorialFragment.TutorialStates?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or FIELD_VM
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    override fun setClick(click: TutorialClick?) {
        mClick = click
        synchronized(this) {
            // FIELD_CLICK (0x20) is in no mask tested by executeBindings, so this rebind changes
            // no view.
            mDirtyFlags = mDirtyFlags or FIELD_CLICK
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun setPageClickListener(pageClickListener: PageClickListener?) {
        mPageClickListener = pageClickListener
        synchronized(this) {
            // FIELD_PAGES (0x40) is tested only by the 0xc0 mask, so a new listener reruns
            // setupBanner without re-reading any State.
            mDirtyFlags = mDirtyFlags or FIELD_PAGES
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    /**
     * Any id other than 45, 12 and 28 returns false and leaves everything unset. These are the
     * same ids the setters pass to notifyPropertyChanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (45 == variableId) {
            setVm(variable as TutorialFragment.TutorialStates?)
        } else if (12 == variableId) {
            setClick(variable as TutorialClick?)
        } else {
            if (28 != variableId) {
                return false
            }
            setPageClickListener(variable as PageClickListener?)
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
            // 0x80 lies in every mask executeBindings tests, so the next pass redoes every view
            // update.
            mDirtyFlags = 128L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeVmBtnStr(`object` as State<String>, fieldId)
            1 -> onChangeVmTutorialPosition(`object` as State<Int>, fieldId)
            2 -> onChangeVmBannerList(`object` as State<List<TutorialBanner>>, fieldId)
            3 -> onChangeVmTutorialTitle(`object` as State<String>, fieldId)
            else -> false
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val vm = mVm
        val pageClickListener = mPageClickListener
        var btnString: String? = null
        var pos: Int = 0
        var banner: List<TutorialBanner>? = null
        var title: String? = null
        // 0x9f covers the full bit, the vm bit and all four State bits; each inner mask adds one
        // State bit to 0x90. Example: a title change sets 0x8, which matches only 0x9f and 0x98,
        // so only tutorialTitle is re-read and tvWelcome updated.
        val endIf = dirtyFlags and 0x9fL != 0L
        if (endIf) {
            if (dirtyFlags and 0x91L != 0L) {
                val btnStr = vm?.btnStr
                // Registers local field 0 on the current State so later changes reach
                // onChangeVmBtnStr. With a null vm, btnString stays null.
                updateRegistration(0, btnStr)
                btnString = btnStr?.get()
            }
            if (dirtyFlags and 0x92L != 0L) {
                val tutorialPosition = vm?.tutorialPosition
                updateRegistration(1, tutorialPosition)
                // safeUnbox gives 0 when vm, the State or its value is null, so the pager then
                // moves to item 0.
                pos = ViewDataBinding.safeUnbox(tutorialPosition?.get())
            }
            if (dirtyFlags and 0x94L != 0L) {
                val bannerList = vm?.bannerList
                updateRegistration(2, bannerList)
                banner = bannerList?.get()
            }
            if (dirtyFlags and 0x98L != 0L) {
                val tutorialTitle = vm?.tutorialTitle
                updateRegistration(3, tutorialTitle)
                title = tutorialTitle?.get()
            }
        }
        if (dirtyFlags and 0xc0L != 0L) {
            MiscUtils.setupBanner(bannerView, pageClickListener)
        }
        if (dirtyFlags and 0x94L != 0L) {
            // A null or empty list keeps the pager's pages. A non-empty list is handed to
            // BannerViewPager.a in a posted runnable, which runs after this pass.
            if (!banner.isNullOrEmpty()) {
                bannerView.post { BannerViewPager.a(bannerView, banner) }
            }
        }
        if (dirtyFlags and 0x92L != 0L) {
            bannerView.setCurrentItem(pos)
        }
        if (dirtyFlags and 0x80L != 0L) {
            ViewBindingAdapters.setOnClick(skipListener, tvSkip)
            ViewBindingAdapters.setOnClick(startListener, tvStartLink)
        }
        if (dirtyFlags and 0x91L != 0L) {
            // btnString and title stay null when vm or their State is null, and they are passed on
            // as they are.
            TextViewBindingAdapter.setText(tvStartLink, btnString)
        }
        if (dirtyFlags and 0x98L != 0L) {
            TextViewBindingAdapter.setText(tvWelcome, title)
        }
    }

    //endregion

    //region ViewState 改变回调通知

    private fun onChangeVmBtnStr(
        btnStr: State<String>,
        fieldId: Int
    ): Boolean {
        // Only field id 0 marks bit 0x1, and other ids return false without touching the mask. The
        // three handlers below follow the same rule for bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeVmTutorialPosition(
        tutorialPosition: State<Int>,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeVmBannerList(
        bannerList: State<List<TutorialBanner>>,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeVmTutorialTitle(tutorialTitle: State<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    //endregion

    companion object {

        private const val FIELD_VM: Long = 1L shl 4

        private const val FIELD_CLICK: Long = 1L shl 5
        private const val FIELD_PAGES: Long = 1L shl 6

        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tvWelcome2, 5)
        }
    }

    /**
     * Clears the tags of the mapped bound views. It then creates the listeners before
     * invalidateAll requests the first full pass, which attaches them.
     */
    init {
        bannerView.setTag(null)
        constraintLayout = (bindings[0] as ConstraintLayout)
        constraintLayout!!.setTag(null)
        tvSkip.setTag(null)
        tvStartLink.setTag(null)
        tvWelcome.setTag(null)
        setRootTag(root)

        skipListener = ClickCallbackListener(this, 1)
        startListener = ClickCallbackListener(this, 2)
        invalidateAll()
    }
}
