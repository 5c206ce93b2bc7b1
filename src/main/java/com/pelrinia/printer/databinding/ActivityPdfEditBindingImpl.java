/*
 * Binds the views of a PDF edit screen to a PdfEditActivity.PdfEditStates holder (vm) and sends
 * their clicks to a PdfEditClickProxy (click). Each observed State field of vm has its own bit in
 * mDirtyFlags. A State change, a new vm or click, or invalidateAll sets bits under the instance
 * lock and asks for a rebind. executeBindings then copies and clears those bits and pushes only
 * the affected values into views. Two text views write user edits back into vm through inverse
 * listeners. Nine ClickCallbackListener objects carry ids 1 to 9 and all end up in
 * _internalCallbackOnClick, which reads mClick only at the moment of the click.
 */
package com.pelrinia.printer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrinia.printer.R;
import com.pelrinia.printer.flour.ui.PdfEditActivity;
import com.pelrinia.printer.flour.ui.PdfEditClickProxy;

import bindingadapter.ViewBindingAdapters;
import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;

/**
 * The ClickCallbackHandler role is what lets each ClickCallbackListener, built here with this
 * binding and a numeric id, hand its clicks back to _internalCallbackOnClick.
 */
public class ActivityPdfEditBindingImpl extends ActivityPdfEditBinding implements ClickCallbackHandler {

    /**
     * There are no included layouts, so mapBindings receives null here and resolves only views
     * that belong to this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives binding slots 15 to 18 to views found by resource id rather than by a binding tag.
        // Any slot added here must stay below the slot count of 19 passed to mapBindings in the
        // public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pdf_edit_title, 15);
        sViewsWithIds.put(R.id.ll_pdf_edit_change_images, 16);
        sViewsWithIds.put(R.id.ll_pdf_edit_paper_setting_preview, 17);
        sViewsWithIds.put(R.id.fl_pdf_edit_paper, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Left arrow image: its alpha comes from vm.arrowLeftAlpha, its enabled state from
     * vm.arrowLeftEnable, and its click carries id 4.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    /**
     * Shows vm.pageCurrentNumStr.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    /**
     * Shows vm.pageNumStr.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    /**
     * Right arrow image, mirroring the left one: its alpha comes from vm.arrowRightAlpha, its
     * enabled state from vm.arrowRightEnable, and its click carries id 5.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback128;
    @Nullable
    private final View.OnClickListener mCallback124;
    /**
     * Attached to viewPdfEditMask, so a tap on the mask reaches the paper-view toggle through id
     * 9.
     */
    @Nullable
    private final View.OnClickListener mCallback129;
    @Nullable
    private final View.OnClickListener mCallback125;
    /**
     * Attached to ivPdfEditBack; its id 1 branch finishes the activity.
     */
    @Nullable
    private final View.OnClickListener mCallback121;
    @Nullable
    private final View.OnClickListener mCallback126;
    @Nullable
    private final View.OnClickListener mCallback122;
    @Nullable
    private final View.OnClickListener mCallback127;
    @Nullable
    private final View.OnClickListener mCallback123;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvPdfEditPaperNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of tvPdfEditPaperName changes, because executeBindings installs this
        // listener as that view's text watcher. It reads the current text and stores it in
        // vm.paperName. If vm or its paperName is null, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.paperName.get()
            //         is vm.paperName.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPdfEditPaperName);
            // localize variables for thread safety
            // vm
            PdfEditActivity.PdfEditStates vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.paperName
            com.kunminx.architecture.ui.state.State<java.lang.String> vmPaperName = null;
            // vm.paperName != null
            boolean vmPaperNameJavaLangObjectNull = false;

            // Reads mVm once into a local, so a concurrent setVm cannot swap the holder between
            // the null check and the write.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPaperName = vm.paperName;

                vmPaperNameJavaLangObjectNull = (vmPaperName) != (null);
                if (vmPaperNameJavaLangObjectNull) {

                    // Setting the State fires the registration that executeBindings made for local
                    // field 7. That marks bit 0x80, and the next pass calls setText with this same
                    // string.
                    vmPaperName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvPdfEditPaperSizeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as the paper name listener, but for tvPdfEditPaperSize into
        // vm.paperSize, which feeds back through bit 0x20.
        @Override
        public void onChange() {
            // Inverse of vm.paperSize.get()
            //         is vm.paperSize.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPdfEditPaperSize);
            // localize variables for thread safety
            // vm
            PdfEditActivity.PdfEditStates vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.paperSize
            com.kunminx.architecture.ui.state.State<java.lang.String> vmPaperSize = null;
            // vm.paperSize != null
            boolean vmPaperSizeJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPaperSize = vm.paperSize;

                vmPaperSizeJavaLangObjectNull = (vmPaperSize) != (null);
                if (vmPaperSizeJavaLangObjectNull) {

                    // Storing the edit marks bit 0x20 through the registration for local field 5,
                    // so the next pass echoes the text into tvPdfEditPaperSize.
                    vmPaperSize.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings scans the root into a 19-slot array. Slots 0 to 14 come from binding tags in the
     * layout, and slots 15 to 18 come from sViewsWithIds.
     */
    public ActivityPdfEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPdfEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observed local fields, matching ids 0 to 10 used by
        // updateRegistration and onFieldChange. Observing another State field means raising it.
        // The views that follow fill the base class fields in its declared order.
        super(bindingComponent, root, 11
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (android.widget.FrameLayout) bindings[18]
            , (com.pelrinia.printer.flour.view.PdfEditPaperView) bindings[14]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            , (android.view.View) bindings[13]
            );
        // Clears the layout tags that mapBindings used to find each view, so no view keeps a
        // leftover binding tag.
        this.btnPdfEditPrint.setTag(null);
        this.ivPdfEditBack.setTag(null);
        this.ivPdfEditTitle.setTag(null);
        this.llPdfEdit.setTag(null);
        // Slots 0 and 6 to 9 have no field in the base class, so this class keeps its own
        // references to them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.pdfEditPaperView.setTag(null);
        this.rbPdfEditReset.setTag(null);
        this.rbPdfEditRotate.setTag(null);
        this.tvPdfEditPaperName.setTag(null);
        this.tvPdfEditPaperSize.setTag(null);
        this.viewPdfEditMask.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback128 = new ClickCallbackListener(this, 8);
        // Each mCallbackN carries id N minus 120; for example, mCallback128 has id 8 and
        // mCallback121 has id 1. That id picks the branch in _internalCallbackOnClick, so the id
        // passed here must keep matching the branch for the view the listener is attached to.
        mCallback124 = new ClickCallbackListener(this, 4);
        mCallback129 = new ClickCallbackListener(this, 9);
        mCallback125 = new ClickCallbackListener(this, 5);
        mCallback121 = new ClickCallbackListener(this, 1);
        mCallback126 = new ClickCallbackListener(this, 6);
        mCallback122 = new ClickCallbackListener(this, 2);
        mCallback127 = new ClickCallbackListener(this, 7);
        mCallback123 = new ClickCallbackListener(this, 3);
        // Called last, after every listener exists, so the first executeBindings attaches non-null
        // callbacks. It also replaces the all-ones starting value of mDirtyFlags with just 0x2000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is flag 13. Every block mask in executeBindings includes it, so this
                // single bit reloads every vm value. It is also the only bit that attaches
                // listeners and text watchers.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. Only executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 and 12 are the variable ids this binding answers to for vm and click. Any other id
        // leaves everything unchanged and returns false, so the caller can tell the variable was
        // not taken.
        if (45 == variableId) {
            setVm((PdfEditActivity.PdfEditStates) variable);
        }
        else if (12 == variableId) {
            setClick((PdfEditClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PdfEditActivity.PdfEditStates Vm) {
        // The new holder is stored, then bit 0x800 is set. That bit appears in every vm-derived
        // mask (0x28xx), so all eleven State reads run again and are registered against the new
        // holder's fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that property 45, vm, has changed.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable PdfEditClickProxy Click) {
        // Bit 0x1000 is set, but no block in executeBindings tests it, so no view is rebound. The
        // new proxy still takes effect, because each click branch reads mClick when the click
        // happens.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration, from 0 for
        // arrowRightEnable up to 10 for arrowLeftEnable. Any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmArrowRightEnable((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmPageCurrentNumStr((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmAlphaValue((com.kunminx.architecture.ui.state.State<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeVmTitleIconRotate((com.kunminx.architecture.ui.state.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmPaperState((com.kunminx.architecture.ui.state.State<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmPaperSize((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmArrowRightAlpha((com.kunminx.architecture.ui.state.State<java.lang.Float>) object, fieldId);
            case 7 :
                return onChangeVmPaperName((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmPageNumStr((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmArrowLeftAlpha((com.kunminx.architecture.ui.state.State<java.lang.Float>) object, fieldId);
            case 10 :
                return onChangeVmArrowLeftEnable((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets its bit only when fieldId is 0, the id used for a whole-object change. Returning true
     * lets the base class schedule a rebind, and any other fieldId is ignored. Example:
     * arrowRightEnable changes, bit 0x1 is set, and the next pass runs only the 0x2801 blocks,
     * ending in mboundView9.setEnabled.
     */
    private boolean onChangeVmArrowRightEnable(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmArrowRightEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPageCurrentNumStr(com.kunminx.architecture.ui.state.State<java.lang.String> VmPageCurrentNumStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAlphaValue(com.kunminx.architecture.ui.state.State<java.lang.Float> VmAlphaValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleIconRotate(com.kunminx.architecture.ui.state.State<java.lang.Integer> VmTitleIconRotate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the visibility of both pdfEditPaperView and viewPdfEditMask in a single
     * block.
     */
    private boolean onChangeVmPaperState(com.kunminx.architecture.ui.state.State<java.lang.Integer> VmPaperState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPaperSize(com.kunminx.architecture.ui.state.State<java.lang.String> VmPaperSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmArrowRightAlpha(com.kunminx.architecture.ui.state.State<java.lang.Float> VmArrowRightAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPaperName(com.kunminx.architecture.ui.state.State<java.lang.String> VmPaperName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPageNumStr(com.kunminx.architecture.ui.state.State<java.lang.String> VmPageNumStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmArrowLeftAlpha(com.kunminx.architecture.ui.state.State<java.lang.Float> VmArrowLeftAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmArrowLeftEnable(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmArrowLeftEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock. Changes that arrive while views are
            // being updated set fresh bits and lead to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        PdfEditActivity.PdfEditStates vm = mVm;
        // vm.arrowRightEnable
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmArrowRightEnable = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(vm.arrowRightEnable.get())
        boolean safeUnboxVmArrowRightEnable = false;
        // vm.pageCurrentNumStr
        com.kunminx.architecture.ui.state.State<java.lang.String> vmPageCurrentNumStr = null;
        // vm.pageCurrentNumStr.get()
        java.lang.String vmPageCurrentNumStrGet = null;
        // vm.alphaValue
        com.kunminx.architecture.ui.state.State<java.lang.Float> vmAlphaValue = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(vm.alphaValue.get())
        float safeUnboxVmAlphaValue = 0f;
        // vm.titleIconRotate
        com.kunminx.architecture.ui.state.State<java.lang.Integer> vmTitleIconRotate = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(vm.titleIconRotate.get())
        int safeUnboxVmTitleIconRotate = 0;
        // vm.paperState
        com.kunminx.architecture.ui.state.State<java.lang.Integer> vmPaperState = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(vm.paperState.get())
        int safeUnboxVmPaperState = 0;
        // vm.paperSize
        com.kunminx.architecture.ui.state.State<java.lang.String> vmPaperSize = null;
        // vm.paperSize.get()
        java.lang.String vmPaperSizeGet = null;
        // vm.arrowRightAlpha
        com.kunminx.architecture.ui.state.State<java.lang.Float> vmArrowRightAlpha = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(vm.arrowRightAlpha.get())
        float safeUnboxVmArrowRightAlpha = 0f;
        // vm.paperName
        com.kunminx.architecture.ui.state.State<java.lang.String> vmPaperName = null;
        // vm.paperName.get()
        java.lang.String vmPaperNameGet = null;
        // vm.pageNumStr
        com.kunminx.architecture.ui.state.State<java.lang.String> vmPageNumStr = null;
        // vm.pageNumStr.get()
        java.lang.String vmPageNumStrGet = null;
        // vm.arrowLeftAlpha
        com.kunminx.architecture.ui.state.State<java.lang.Float> vmArrowLeftAlpha = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(vm.arrowLeftAlpha.get())
        float safeUnboxVmArrowLeftAlpha = 0f;
        // vm.arrowLeftEnable
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmArrowLeftEnable = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(vm.arrowLeftEnable.get())
        boolean safeUnboxVmArrowLeftEnable = false;

        // 0x2fff covers bits 0 to 11 and bit 13. When only the click bit 0x1000 is set, every
        // State read is skipped.
        if ((dirtyFlags & 0x2fffL) != 0) {


            // Each block runs when its own bit, the vm bit 0x800, or the full bit 0x2000 is set.
            // For example, 0x2801 is 0x2000 | 0x800 | 0x1.
            if ((dirtyFlags & 0x2801L) != 0) {

                    if (vm != null) {
                        // read vm.arrowRightEnable
                        vmArrowRightEnable = vm.arrowRightEnable;
                    }
                    // Moves the listener for local field 0 onto the current State object. With a
                    // null vm, null is passed, which drops the old registration so the previous
                    // holder's changes no longer mark this binding dirty.
                    updateRegistration(0, vmArrowRightEnable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.arrowRightEnable.get())
                    safeUnboxVmArrowRightEnable = androidx.databinding.ViewDataBinding.safeUnbox(vmArrowRightEnable != null ? vmArrowRightEnable.get() : null);
            }
            if ((dirtyFlags & 0x2802L) != 0) {

                    if (vm != null) {
                        // read vm.pageCurrentNumStr
                        vmPageCurrentNumStr = vm.pageCurrentNumStr;
                    }
                    updateRegistration(1, vmPageCurrentNumStr);


                    // The string stays null when the State is missing, and setText then shows no
                    // text.
                    if (vmPageCurrentNumStr != null) {
                        // read vm.pageCurrentNumStr.get()
                        vmPageCurrentNumStrGet = vmPageCurrentNumStr.get();
                    }
            }
            if ((dirtyFlags & 0x2804L) != 0) {

                    if (vm != null) {
                        // read vm.alphaValue
                        vmAlphaValue = vm.alphaValue;
                    }
                    updateRegistration(2, vmAlphaValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.alphaValue.get())
                    safeUnboxVmAlphaValue = androidx.databinding.ViewDataBinding.safeUnbox(vmAlphaValue != null ? vmAlphaValue.get() : null);
            }
            if ((dirtyFlags & 0x2808L) != 0) {

                    if (vm != null) {
                        // read vm.titleIconRotate
                        vmTitleIconRotate = vm.titleIconRotate;
                    }
                    updateRegistration(3, vmTitleIconRotate);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.titleIconRotate.get())
                    safeUnboxVmTitleIconRotate = androidx.databinding.ViewDataBinding.safeUnbox(vmTitleIconRotate != null ? vmTitleIconRotate.get() : null);
            }
            if ((dirtyFlags & 0x2810L) != 0) {

                    if (vm != null) {
                        // read vm.paperState
                        vmPaperState = vm.paperState;
                    }
                    updateRegistration(4, vmPaperState);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.paperState.get())
                    safeUnboxVmPaperState = androidx.databinding.ViewDataBinding.safeUnbox(vmPaperState != null ? vmPaperState.get() : null);
            }
            if ((dirtyFlags & 0x2820L) != 0) {

                    if (vm != null) {
                        // read vm.paperSize
                        vmPaperSize = vm.paperSize;
                    }
                    updateRegistration(5, vmPaperSize);


                    if (vmPaperSize != null) {
                        // read vm.paperSize.get()
                        vmPaperSizeGet = vmPaperSize.get();
                    }
            }
            if ((dirtyFlags & 0x2840L) != 0) {

                    if (vm != null) {
                        // read vm.arrowRightAlpha
                        vmArrowRightAlpha = vm.arrowRightAlpha;
                    }
                    updateRegistration(6, vmArrowRightAlpha);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.arrowRightAlpha.get())
                    safeUnboxVmArrowRightAlpha = androidx.databinding.ViewDataBinding.safeUnbox(vmArrowRightAlpha != null ? vmArrowRightAlpha.get() : null);
            }
            if ((dirtyFlags & 0x2880L) != 0) {

                    if (vm != null) {
                        // read vm.paperName
                        vmPaperName = vm.paperName;
                    }
                    updateRegistration(7, vmPaperName);


                    if (vmPaperName != null) {
                        // read vm.paperName.get()
                        vmPaperNameGet = vmPaperName.get();
                    }
            }
            if ((dirtyFlags & 0x2900L) != 0) {

                    if (vm != null) {
                        // read vm.pageNumStr
                        vmPageNumStr = vm.pageNumStr;
                    }
                    updateRegistration(8, vmPageNumStr);


                    if (vmPageNumStr != null) {
                        // read vm.pageNumStr.get()
                        vmPageNumStrGet = vmPageNumStr.get();
                    }
            }
            if ((dirtyFlags & 0x2a00L) != 0) {

                    if (vm != null) {
                        // read vm.arrowLeftAlpha
                        vmArrowLeftAlpha = vm.arrowLeftAlpha;
                    }
                    updateRegistration(9, vmArrowLeftAlpha);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.arrowLeftAlpha.get())
                    safeUnboxVmArrowLeftAlpha = androidx.databinding.ViewDataBinding.safeUnbox(vmArrowLeftAlpha != null ? vmArrowLeftAlpha.get() : null);
            }
            if ((dirtyFlags & 0x2c00L) != 0) {

                    if (vm != null) {
                        // read vm.arrowLeftEnable
                        vmArrowLeftEnable = vm.arrowLeftEnable;
                    }
                    updateRegistration(10, vmArrowLeftEnable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.arrowLeftEnable.get())
                    safeUnboxVmArrowLeftEnable = androidx.databinding.ViewDataBinding.safeUnbox(vmArrowLeftEnable != null ? vmArrowLeftEnable.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {

            // Listeners and text watchers depend on neither vm nor click, so they are attached
            // only on a full rebind. setVm and setClick never reattach them.
            ViewBindingAdapters.setOnClick(mCallback128, this.btnPdfEditPrint);
            ViewBindingAdapters.setOnClick(mCallback121, this.ivPdfEditBack);
            ViewBindingAdapters.setOnClick(mCallback123, this.ivPdfEditTitle);
            ViewBindingAdapters.setOnClick(mCallback122, this.llPdfEdit);
            ViewBindingAdapters.setOnClick(mCallback124, this.mboundView6);
            ViewBindingAdapters.setOnClick(mCallback125, this.mboundView9);
            ViewBindingAdapters.setOnClick(mCallback127, this.rbPdfEditReset);
            ViewBindingAdapters.setOnClick(mCallback126, this.rbPdfEditRotate);
            // Only the inverse listener is passed, so each text change runs onChange, which pushes
            // the text into vm.paperName.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPdfEditPaperName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPdfEditPaperNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPdfEditPaperSize, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPdfEditPaperSizeandroidTextAttrChanged);
            ViewBindingAdapters.setOnClick(mCallback129, this.viewPdfEditMask);
        }
        if ((dirtyFlags & 0x2808L) != 0) {

            // Rotation and alpha are applied only when the build reports API level 11 or higher;
            // below that, these views keep their current values.
            if(getBuildSdkInt() >= 11) {

                    this.ivPdfEditTitle.setRotation(safeUnboxVmTitleIconRotate);
            }
        }
        if ((dirtyFlags & 0x2a00L) != 0) {

            if(getBuildSdkInt() >= 11) {

                    this.mboundView6.setAlpha(safeUnboxVmArrowLeftAlpha);
            }
        }
        if ((dirtyFlags & 0x2c00L) != 0) {

            // The left arrow's enabled state follows vm.arrowLeftEnable, and false blocks its id 4
            // clicks.
            this.mboundView6.setEnabled(safeUnboxVmArrowLeftEnable);
        }
        if ((dirtyFlags & 0x2802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmPageCurrentNumStrGet);
        }
        if ((dirtyFlags & 0x2900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmPageNumStrGet);
        }
        if ((dirtyFlags & 0x2840L) != 0) {

            if(getBuildSdkInt() >= 11) {

                    this.mboundView9.setAlpha(safeUnboxVmArrowRightAlpha);
            }
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            this.mboundView9.setEnabled(safeUnboxVmArrowRightEnable);
        }
        if ((dirtyFlags & 0x2810L) != 0) {

            // The paperState integer is passed straight through as a View visibility constant for
            // both views. For example, 8, which is View.GONE, hides the paper view and the mask
            // together.
            this.pdfEditPaperView.setVisibility(safeUnboxVmPaperState);
            this.viewPdfEditMask.setVisibility(safeUnboxVmPaperState);
        }
        if ((dirtyFlags & 0x2880L) != 0) {

            // The androidx setText adapter skips text equal to what is already shown. Because of
            // this, the echo that follows an inverse write does not reset the field being edited.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPdfEditPaperName, vmPaperNameGet);
        }
        if ((dirtyFlags & 0x2820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPdfEditPaperSize, vmPaperSizeGet);
        }
        if ((dirtyFlags & 0x2804L) != 0) {

            if(getBuildSdkInt() >= 11) {

                    // The mask's alpha comes from vm.alphaValue, reloaded under bit 0x4.
                    this.viewPdfEditMask.setAlpha(safeUnboxVmAlphaValue);
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the firing ClickCallbackListener was built with. If no proxy has been
        // set, every branch does nothing.
        switch(sourceId) {
            // Id 8 comes from btnPdfEditPrint and asks the proxy to show the preview.
            case 8: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                PdfEditClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.showPreview();
                }
                break;
            }
            // Id 4 comes from the left arrow, mboundView6.
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                PdfEditClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.arrowLeftClick();
                }
                break;
            }
            // Ids 9, 2 and 3 come from viewPdfEditMask, llPdfEdit and ivPdfEditTitle. All three
            // reach the same showOrHidePaperView call through the proxy's activity field.
            case 9: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                int fopenall = 0;
                // click
                PdfEditClickProxy click = mClick;

                // click.activity
                PdfEditActivity click_activity = null;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    fopenall = PdfEditActivity.DEFAULT_INDEX;

                    click_activity = click.activity;

                    click_activity.showOrHidePaperView();
                }
                break;
            }
            // Id 5 comes from the right arrow, mboundView9.
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                PdfEditClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.arrowRightClick();
                }
                break;
            }
            // Id 1 comes from ivPdfEditBack and closes the screen by finishing the proxy's
            // activity.
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                PdfEditClickProxy click = mClick;

                // click.activity
                PdfEditActivity click_activity = null;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click_activity = click.activity;

                    click_activity.finish();
                }
                break;
            }
            // Id 6 comes from the rbPdfEditRotate radio button.
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                PdfEditClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.rotateClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                int fopenall = 0;
                // click
                PdfEditClickProxy click = mClick;

                // click.activity
                PdfEditActivity click_activity = null;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    fopenall = PdfEditActivity.DEFAULT_INDEX;

                    click_activity = click.activity;

                    click_activity.showOrHidePaperView();
                }
                break;
            }
            // Id 7 comes from the rbPdfEditReset radio button.
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                PdfEditClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.resetClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                int fopenall = 0;
                // click
                PdfEditClickProxy click = mClick;

                // click.activity
                PdfEditActivity click_activity = null;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    fopenall = PdfEditActivity.DEFAULT_INDEX;

                    click_activity = click.activity;

                    click_activity.showOrHidePaperView();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.arrowRightEnable
        flag 1 (0x2L): vm.pageCurrentNumStr
        flag 2 (0x4L): vm.alphaValue
        flag 3 (0x8L): vm.titleIconRotate
        flag 4 (0x10L): vm.paperState
        flag 5 (0x20L): vm.paperSize
        flag 6 (0x40L): vm.arrowRightAlpha
        flag 7 (0x80L): vm.paperName
        flag 8 (0x100L): vm.pageNumStr
        flag 9 (0x200L): vm.arrowLeftAlpha
        flag 10 (0x400L): vm.arrowLeftEnable
        flag 11 (0x800L): vm
        flag 12 (0x1000L): click
        flag 13 (0x2000L): null
    flag mapping end*/
}
