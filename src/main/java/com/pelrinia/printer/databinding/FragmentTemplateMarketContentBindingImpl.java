/*
 * Implements the market-content binding by recording which inputs changed as bits in mDirtyFlags
 * and reapplying only the affected view updates in executeBindings. Each setter, and setVariable
 * through them, stores a variable, sets its bit under the instance lock and requests a rebind; the
 * observed State vm.isDataEmpty sets its own bit through onFieldChange. executeBindings takes and
 * clears the bits, then sets the load-more and refresh listeners on refreshLayout and the adapter
 * and visibility on rvTemplate. The constructor calls invalidateAll so the first pass applies
 * everything.
 */
package com.pelrinia.printer.databinding;

import com.pelrinia.printer.R;
import bindingadapter.ViewBindingAdapters;
import bindingadapter.RecyclerBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kunminx.architecture.ui.state.State;
import com.pelrinia.printer.BR;

public class FragmentTemplateMarketContentBindingImpl extends FragmentTemplateMarketContentBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by id and placed at fixed slots of the bindings
        // array: multipleStatusView at 3 and header at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multipleStatusView, 3);
        sViewsWithIds.put(R.id.header, 4);
    }
    /**
     * The root ConstraintLayout from slot 0, kept so its inflation tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTemplateMarketContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a five-slot array: slots 0 to 2 from the views tagged
        // for expressions, slots 3 and 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTemplateMarketContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, registered at local id 0 in executeBindings; the slots are handed
        // over in the base constructor's parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[4]
            , (com.pelrinia.printer.util.view.MyMultipleStatusView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags left by inflation removes the markers mapBindings used; setRootTag
        // then links the root back to this binding.
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.rvTemplate.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply every binding even though no variable has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 0x20 alone is enough because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each numeric id picks one setter and casts the value to its type, so a value of the
        // wrong type throws ClassCastException; an unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (24 == variableId) {
            setLoadMoreListener((com.pelrinia.printer.diy.ui.TemplateMarketLoadMoreListener) variable);
        }
        else if (45 == variableId) {
            setVm((com.pelrinia.printer.diy.ui.TemplateMarketContentFragment.TemplateMarketContentStates) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.pelrinia.printer.diy.adapter.TemplateAdapter) variable);
        }
        else if (32 == variableId) {
            setRefreshListener((com.pelrinia.printer.diy.ui.TemplateMarketRefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadMoreListener(@Nullable com.pelrinia.printer.diy.ui.TemplateMarketLoadMoreListener LoadMoreListener) {
        this.mLoadMoreListener = LoadMoreListener;
        synchronized(this) {
            // Set under the lock so that a running executeBindings either sees it in its snapshot
            // or leaves it for the next pass.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs listeners on this binding; requestRebind schedules
        // executeBindings rather than running it immediately.
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.pelrinia.printer.diy.ui.TemplateMarketContentFragment.TemplateMarketContentStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 makes the next pass reread vm.isDataEmpty and move the observer to the new
            // holder's State.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.pelrinia.printer.diy.adapter.TemplateAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable com.pelrinia.printer.diy.ui.TemplateMarketRefreshListener RefreshListener) {
        this.mRefreshListener = RefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsDataEmpty((State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsDataEmpty(State<java.lang.Boolean> VmIsDataEmpty, int fieldId) {
        // Only a whole-object change, BR._all, marks the visibility dirty; returning true lets the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and resetting the flags in one locked step means a setter running during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean boolToViewRvTemplateAndroidVisibleVmIsDataEmpty = false;
        com.pelrinia.printer.diy.ui.TemplateMarketLoadMoreListener loadMoreListener = mLoadMoreListener;
        com.pelrinia.printer.diy.ui.TemplateMarketContentFragment.TemplateMarketContentStates vm = mVm;
        com.pelrinia.printer.diy.adapter.TemplateAdapter adapter = mAdapter;
        com.pelrinia.printer.diy.ui.TemplateMarketRefreshListener refreshListener = mRefreshListener;
        java.lang.Boolean stateToBooleanVmIsDataEmpty = null;
        java.lang.Boolean vmIsDataEmpty = null;
        State<java.lang.Boolean> vmIsDataEmpty1 = null;

        if ((dirtyFlags & 0x25L) != 0) {

                if (vm != null) {
                    // read vm.isDataEmpty
                    vmIsDataEmpty1 = vm.isDataEmpty;
                }
                // Registers even when the State is null, which drops the observer on a previous
                // vm's State so an old holder no longer triggers rebinds.
                updateRegistration(0, vmIsDataEmpty1);

                if (vmIsDataEmpty1 != null) {
                    // read vm.isDataEmpty.get()
                    vmIsDataEmpty = vmIsDataEmpty1.get();
                }

                // A null vm, State or value unboxes to false, so the list is shown; for example,
                // isDataEmpty true gives !true, which is false, and the list is hidden.
                stateToBooleanVmIsDataEmpty = !ViewDataBinding.safeUnbox(vmIsDataEmpty);
            // the list is visible only while there is data
            boolToViewRvTemplateAndroidVisibleVmIsDataEmpty = ViewDataBinding.safeUnbox(stateToBooleanVmIsDataEmpty);
        }
        // Listeners are reapplied only when their own bit or the invalidateAll bit is set; a null
        // listener is passed to refreshLayout unchanged.
        if ((dirtyFlags & 0x22L) != 0) {
            this.refreshLayout.setOnLoadMoreListener(loadMoreListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            ViewBindingAdapters.setVisible(this.rvTemplate, boolToViewRvTemplateAndroidVisibleVmIsDataEmpty);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Runs for a new adapter (bit 0x8) or after invalidateAll; the literal 2 is passed to
            // the helper as is.
            RecyclerBindingAdapter.setAdapter(this.rvTemplate, adapter, 2);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x20
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isDataEmpty
        flag 1 (0x2L): loadMoreListener
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): refreshListener
        flag 5 (0x20L): null
    flag mapping end*/
}
