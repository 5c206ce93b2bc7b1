/*
 * Keeps the PDF print screen's views in step with a PdfPrintStates view model and routes five
 * clicks to a PdfPrintClickProxy. Seven State fields of the vm each own a dirty bit from 0x1 to
 * 0x40. Replacing vm sets 0x80, replacing the click proxy sets 0x100, and invalidateAll sets
 * 0x200. Setters and change notifications only raise bits and request a rebind. executeBindings
 * then snapshots and clears the bits, re-reads just the States whose masks match, moves listeners
 * onto them and pushes the values into the views. Clicks pass through ClickCallbackListener ids 1
 * to 5 into _internalCallbackOnClick, which fetches mClick at click time.
 */
package com.pelrinia.printer.databinding;

import com.pelrinia.printer.R;
import bindingadapter.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kunminx.architecture.ui.state.State;
import com.pelrinia.printer.BR;
import com.pelrinia.printer.flour.ui.PdfPrintActivity;

import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;

public class ActivityPdfPrintBindingImpl extends ActivityPdfPrintBinding implements ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings looks for no included layouts.
        sIncludes = null;
        // Lists the views that have ids but no bound expression, giving each a slot from 6 to 10
        // in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPdfPrintTitle, 6);
        sViewsWithIds.put(R.id.pdfPrintMultipleStatusView, 7);
        sViewsWithIds.put(R.id.refreshSticker, 8);
        sViewsWithIds.put(R.id.recyclerPdfPrint, 9);
        sViewsWithIds.put(R.id.clBottom, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback249;
    /**
     * Each listener carries an id from 1 to 5 set in the constructor, and that id is what
     * _internalCallbackOnClick switches on; the field name's number does not match it
     * (mCallback246 carries 1).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback247;
    @Nullable
    private final android.view.View.OnClickListener mCallback248;
    @Nullable
    private final android.view.View.OnClickListener mCallback246;
    @Nullable
    private final android.view.View.OnClickListener mCallback250;
    // Dirty notifiers
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPdfPrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array: slots 0 to 5 hold the
        // views whose tags are cleared below, and slots 6 to 10 come from sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPdfPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching local field ids 0 to 6 in onFieldChange.
        // The views follow the superclass's parameter order, not slot order, so bindings[10] comes
        // first.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.pelrinia.printer.util.view.MyMultipleStatusView) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tags mapBindings used to locate views 0 to 5, leaving those tags free for
        // other use.
        this.ivPdfPrintDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbSelectAll.setTag(null);
        this.tvDeleteSelect.setTag(null);
        this.tvPdfPrintBack.setTag(null);
        this.tvPdfPrintImport.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback249 = new ClickCallbackListener(this, 4);
        mCallback247 = new ClickCallbackListener(this, 2);
        mCallback248 = new ClickCallbackListener(this, 3);
        mCallback246 = new ClickCallbackListener(this, 1);
        mCallback250 = new ClickCallbackListener(this, 5);
        // Replaces the all-ones starting flags with 0x200, so the first executeBindings reads
        // every State and attaches all five click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 is part of 0x2ff and of every per-view mask, so
                // this bit alone forces a full pass, including the listener setup.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x100 from setClick, even though that bit
            // alone updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 goes to setVm and 12 to setClick; any other id leaves the binding untouched and
        // returns false, telling the caller the variable was not handled.
        if (45 == variableId) {
            setVm((com.pelrinia.printer.flour.ui.PdfPrintActivity.PdfPrintStates) variable);
        }
        else if (12 == variableId) {
            setClick((com.pelrinia.printer.flour.ui.PdfPrintClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelrinia.printer.flour.ui.PdfPrintActivity.PdfPrintStates Vm) {
        // Bit 0x80 is in all seven State masks, so a new vm makes the next pass re-read and
        // re-register every State. A null vm unregisters them all, and the views receive false, 0
        // or null.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.pelrinia.printer.BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.pelrinia.printer.flour.ui.PdfPrintClickProxy Click) {
        // No view depends on bit 0x100; the listeners fetch mClick on each click, so the new proxy
        // takes effect at once.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.pelrinia.printer.BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot handed to updateRegistration in executeBindings: 0
        // selectAllStr, 1 managerIcon, 2 isBottomVisibility, 3 deleteBg, 4 deleteEnable, 5
        // managerEnable, 6 isChecked. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectAllStr((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmManagerIcon((com.kunminx.architecture.ui.state.State<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmIsBottomVisibility((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmDeleteBg((com.kunminx.architecture.ui.state.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmDeleteEnable((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmManagerEnable((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmIsChecked((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectAllStr(com.kunminx.architecture.ui.state.State<java.lang.String> VmSelectAllStr, int fieldId) {
        // Only a whole-object notification (BR._all) marks the slot dirty; any other property id
        // returns false and causes no rebind. The six handlers below follow the same rule, each
        // with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes ViewDataBinding schedule a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeVmManagerIcon(com.kunminx.architecture.ui.state.State<java.lang.Integer> VmManagerIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsBottomVisibility(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmIsBottomVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeleteBg(com.kunminx.architecture.ui.state.State<java.lang.Integer> VmDeleteBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeleteEnable(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmDeleteEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmManagerEnable(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmManagerEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsChecked(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmIsChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PdfPrintActivity.PdfPrintStates vm = mVm;
        java.lang.String vmSelectAllStrGet = null;
        java.lang.Integer vmManagerIconGet = null;
        boolean vmIsBottomVisibilityGet = false;
        boolean vmIsBottomVisibilityGetNot = false;
        java.lang.Integer vmDeleteBgGet = null;
        boolean vmDeleteEnableGet = false;
        boolean vmManagerEnableGet = false;
        boolean vmIsCheckedGet = false;

        // 0x2ff is every bit except 0x100, so a click-proxy change alone skips all State reads.
        if ((dirtyFlags & 0x2ffL) != 0) {

            // Example: a selectAllStr change sets 0x1, and 0x281 & 0x1 is nonzero, so only this
            // block and the setText further down run; the other six States are not read.
            if ((dirtyFlags & 0x281L) != 0) {
                State<java.lang.String> vmSelectAllStr = null;
                if (vm != null) {
                    // read vm.selectAllStr
                    vmSelectAllStr = vm.selectAllStr;
                }
                // Runs even when vm or the State is null: passing null drops the listener on the
                // previous State, and a new State gets one, so slot 0 always tracks the current
                // vm.
                updateRegistration(0, vmSelectAllStr);
                if (vmSelectAllStr != null) {
                    // read vm.selectAllStr.get()
                    vmSelectAllStrGet = vmSelectAllStr.get();
                }
            }
            if ((dirtyFlags & 0x282L) != 0) {
                State<java.lang.Integer> vmManagerIcon = null;
                if (vm != null) {
                    // read vm.managerIcon
                    vmManagerIcon = vm.managerIcon;
                }
                updateRegistration(1, vmManagerIcon);
                if (vmManagerIcon != null) {
                    // read vm.managerIcon.get()
                    vmManagerIconGet = vmManagerIcon.get();
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {
                State<java.lang.Boolean> vmIsBottomVisibility = null;
                if (vm != null) {
                    // read vm.isBottomVisibility
                    vmIsBottomVisibility = vm.isBottomVisibility;
                }
                updateRegistration(2, vmIsBottomVisibility);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isBottomVisibility.get())
                vmIsBottomVisibilityGet = ViewDataBinding.safeUnbox(vmIsBottomVisibility != null ? vmIsBottomVisibility.get() : null);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isBottomVisibility.get())
                vmIsBottomVisibilityGetNot = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!vmIsBottomVisibilityGet));
            }
            if ((dirtyFlags & 0x288L) != 0) {
                State<java.lang.Integer> vmDeleteBg = null;
                if (vm != null) {
                    // read vm.deleteBg
                    vmDeleteBg = vm.deleteBg;
                }
                updateRegistration(3, vmDeleteBg);
                if (vmDeleteBg != null) {
                    // read vm.deleteBg.get()
                    vmDeleteBgGet = vmDeleteBg.get();
                }
            }
            if ((dirtyFlags & 0x290L) != 0) {
                State<java.lang.Boolean> vmDeleteEnable = null;
                if (vm != null) {
                    // read vm.deleteEnable
                    vmDeleteEnable = vm.deleteEnable;
                }
                updateRegistration(4, vmDeleteEnable);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.deleteEnable.get())
                vmDeleteEnableGet = ViewDataBinding.safeUnbox(vmDeleteEnable != null ? vmDeleteEnable.get() : null);
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                State<java.lang.Boolean> vmManagerEnable = null;
                if (vm != null) {
                    // read vm.managerEnable
                    vmManagerEnable = vm.managerEnable;
                }
                updateRegistration(5, vmManagerEnable);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.managerEnable.get())
                vmManagerEnableGet = ViewDataBinding.safeUnbox(vmManagerEnable != null ? vmManagerEnable.get() : null);
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                State<java.lang.Boolean> vmIsChecked = null;
                if (vm != null) {
                    // read vm.isChecked
                    vmIsChecked = vm.isChecked;
                }
                updateRegistration(6, vmIsChecked);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isChecked.get())
                vmIsCheckedGet = ViewDataBinding.safeUnbox(vmIsChecked != null ? vmIsChecked.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x282L) != 0) {
            // A null icon unboxes to resource 0.
            this.ivPdfPrintDelete.setImageResource(ViewDataBinding.safeUnbox(vmManagerIconGet));
        }
        // Listeners are attached only when invalidateAll has run; they need no refresh on a new
        // proxy because they look up mClick when clicked.
        if ((dirtyFlags & 0x200L) != 0) {
            ViewBindingAdapters.setOnClick(mCallback247, this.ivPdfPrintDelete);
            ViewBindingAdapters.setOnClick(mCallback249, this.rbSelectAll);
            ViewBindingAdapters.setOnClick(mCallback250, this.tvDeleteSelect);
            ViewBindingAdapters.setOnClick(mCallback246, this.tvPdfPrintBack);
            ViewBindingAdapters.setOnClick(mCallback248, this.tvPdfPrintImport);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            // The managerEnable State, not the icon State, decides whether the delete icon accepts
            // clicks.
            this.ivPdfPrintDelete.setEnabled(vmManagerEnableGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            ViewBindingAdapters.setVisible(this.rbSelectAll, vmIsBottomVisibilityGet);
            ViewBindingAdapters.setVisible(this.tvDeleteSelect, vmIsBottomVisibilityGet);
            ViewBindingAdapters.setVisible(this.tvPdfPrintImport, vmIsBottomVisibilityGetNot);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            // The checked state and text of rbSelectAll are pushed one way from vm; a click on it
            // only reaches selectAllClick through callback 4.
            CompoundButtonBindingAdapter.setChecked(this.rbSelectAll, vmIsCheckedGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.rbSelectAll, vmSelectAllStrGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            ViewBindingAdapters.setBackgroundRes(this.tvDeleteSelect, vmDeleteBgGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            // deleteEnable decides whether tvDeleteSelect accepts clicks, while deleteBg above
            // sets its background.
            this.tvDeleteSelect.setEnabled(vmDeleteEnableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy
        com.pelrinia.printer.flour.ui.PdfPrintClickProxy clickProxy = mClick;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;



        // Each case reloads mClick and does nothing while it is null. Case numbers match the ids
        // given to ClickCallbackListener in the constructor.
        switch(sourceId) {
            // Id 2 is ivPdfPrintDelete; it calls the static PdfPrintActivity.toggleManageMode with
            // the proxy's activity instead of a method on the proxy.
            case 2: {
                // clickProxy
                clickProxy = mClick;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    PdfPrintActivity.toggleManageMode(clickProxy.activity);
                }
                break;
            }
            // Id 3 is tvPdfPrintImport.
            case 3: {
                // clickProxy
                clickProxy = mClick;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    clickProxy.importClick();
                }
                break;
            }
            // Id 5 is tvDeleteSelect.
            case 5: {
                // clickProxy
                clickProxy = mClick;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    clickProxy.deleteSelectClick();
                }
                break;
            }
            // Id 1 is tvPdfPrintBack; it finishes the proxy's activity directly.
            case 1: {
                // clickProxy
                clickProxy = mClick;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    clickProxy.activity.finish();
                }
                break;
            }
            // Id 4 is rbSelectAll.
            case 4: {
                // clickProxy
                clickProxy = mClick;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    clickProxy.selectAllClick();
                }
                break;
            }
        }
    }
}
