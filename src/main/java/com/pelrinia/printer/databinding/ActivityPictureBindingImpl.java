/*
 * Binds the picture-editing screen's views to a PictureStates view model and a
 * PictureClickHandler. The setters, the observed hasImageState value and invalidateAll each record
 * a change as a bit in mDirtyFlags, and executeBindings applies those bits later. A full
 * invalidation attaches the thirteen click listeners. Any change that touches the view model
 * recomputes the one boolean that drives the visibility of three views. Each listener carries a
 * numeric id and routes clicks back into _internalCallbackOnClick, which reads the click handler
 * only when a click arrives, so replacing the handler needs no rebind.
 */
package com.pelrinia.printer.databinding;

import com.pelrinia.printer.R;
import bindingadapter.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kunminx.architecture.ui.state.State;

import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;

/**
 * Implements ClickCallbackHandler so that each ClickCallbackListener built in the constructor can
 * hand its clicks back to _internalCallbackOnClick.
 */
public class ActivityPictureBindingImpl extends ActivityPictureBinding implements ClickCallbackHandler {

    /**
     * Null because this layout has no included sub-layouts to map into nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, each with its slot in the bindings
     * array; the static block fills slots 16 to 21.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    /**
     * Each listener field is final, created once in the constructor, and attached to its view in
     * executeBindings only when the full-invalidation bit 8 is set.
     */
    @Nullable
    private final View.OnClickListener mCallback289;
    @Nullable
    private final View.OnClickListener mCallback287;
    @Nullable
    private final View.OnClickListener mCallback285;
    @Nullable
    private final View.OnClickListener mCallback283;
    @Nullable
    private final View.OnClickListener mCallback293;
    @Nullable
    private final View.OnClickListener mCallback291;
    @Nullable
    private final View.OnClickListener mCallback288;
    @Nullable
    private final View.OnClickListener mCallback286;
    @Nullable
    private final View.OnClickListener mCallback294;
    @Nullable
    private final View.OnClickListener mCallback284;
    @Nullable
    private final View.OnClickListener mCallback292;
    @Nullable
    private final View.OnClickListener mCallback282;
    @Nullable
    private final View.OnClickListener mCallback290;

    /**
     * Bit meanings: 1 means the content of hasImageState changed, 2 means setVm ran, 4 means
     * setClick ran, and 8 means a full invalidation. The starting value of -1 sets every bit until
     * the constructor's invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvTitle, 16);
        sViewsWithIds.put(R.id.dragLinear, 17);
        sViewsWithIds.put(R.id.viewBg2, 18);
        sViewsWithIds.put(R.id.expandLayout, 19);
        sViewsWithIds.put(R.id.vDivider, 20);
        sViewsWithIds.put(R.id.clImgOperate, 21);
    }

    public ActivityPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 22 slots: slots 0 to 15 hold tagged views, and slots 16 to 21 hold the six
        // views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks; only slot 0,
        // hasImageState, is ever registered in executeBindings. Each cast picks the array slot for
        // one view field, so the order must match the super constructor's parameters.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (com.pelrinia.printer.print.view.DragLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[18]
        );
        // Clears the tags that mapBindings used to place these sixteen views into their slots,
        // which leaves each view's tag free once mapping is done.
        this.ivAdjust.setTag(null);
        this.ivBack.setTag(null);
        this.ivCrop.setTag(null);
        this.ivEmpty.setTag(null);
        this.ivFilter.setTag(null);
        this.ivPrint.setTag(null);
        this.ivReplace.setTag(null);
        this.ivRotate.setTag(null);
        this.parent.setTag(null);
        this.tvAddPicture.setTag(null);
        this.tvAdjust.setTag(null);
        this.tvCrop.setTag(null);
        this.tvEmpty.setTag(null);
        this.tvFilter.setTag(null);
        this.tvReplace.setTag(null);
        this.tvRotate.setTag(null);
        // Associates this binding with the root view so the binding can be looked up again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback289 = new ClickCallbackListener(this, 8);
        // Each listener gets this binding as its handler plus an id from 1 to 13, and that id is
        // the sourceId switched on in _internalCallbackOnClick. For example, mCallback289 has id
        // 8, is attached to ivRotate, and opens the rotate panel.
        mCallback287 = new ClickCallbackListener(this, 6);
        mCallback285 = new ClickCallbackListener(this, 4);
        mCallback283 = new ClickCallbackListener(this, 2);
        mCallback293 = new ClickCallbackListener(this, 12);
        mCallback291 = new ClickCallbackListener(this, 10);
        mCallback288 = new ClickCallbackListener(this, 7);
        mCallback286 = new ClickCallbackListener(this, 5);
        mCallback294 = new ClickCallbackListener(this, 13);
        mCallback284 = new ClickCallbackListener(this, 3);
        mCallback292 = new ClickCallbackListener(this, 11);
        mCallback282 = new ClickCallbackListener(this, 1);
        mCallback290 = new ClickCallbackListener(this, 9);
        // Called last so that all listeners exist before the first executeBindings pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs because bit 8 lies in both masks checked by executeBindings (0xb
        // and 0x8), so any other pending bit would add nothing.
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        // Asks for a binding pass to be scheduled instead of running executeBindings right here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use to write the flags,
        // so a half-finished update is never seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids matched here are the same ones that setVm and setClick pass to
        // notifyPropertyChanged. Any other id returns false to say the variable does not belong to
        // this layout, and a value of the wrong type fails its cast.
        if (45 == variableId) {
            setVm((com.pelrinia.printer.print.ui.PictureActivity.PictureStates) variable);
        } else if (12 == variableId) {
            setClick((com.pelrinia.printer.print.ui.PictureClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelrinia.printer.print.ui.PictureActivity.PictureStates Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 2 lies in mask 0xb, so the next pass re-reads hasImageState from the new model.
            // It is not in mask 0x8, so the listeners are not reattached.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.pelrinia.printer.print.ui.PictureClickHandler Click) {
        this.mClick = Click;
        synchronized (this) {
            // Bit 4 is in neither mask, so executeBindings does no view work for it. The click
            // path reads mClick only when a click arrives, which is enough to pick up the new
            // handler.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and only slot 0 is ever used; any
        // other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVmIsPictures((State<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmIsPictures(State<Boolean> VmHasImageState, int fieldId) {
        // fieldId 0 is the whole-value change reported by the observed State. Other field ids are
        // ignored and return false, so they set no bit and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and resets them under the lock. A setter that runs during
        // the pass sets fresh bits, which lead to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrinia.printer.print.ui.PictureActivity.PictureStates vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmHasImageState = false;
        Boolean vmHasImageStateGet = null;
        State<Boolean> vmHasImageState = null;

        // Worked case: after setVm, dirtyFlags is 2, and 2 & 0xb = 2, so this block runs. Since 2
        // & 0x8 = 0, the listener block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.hasImageState
                    vmHasImageState = vm.hasImageState;
                }
                // Runs even when the state is null, so the previous model's State stops being
                // observed. While the new State is registered, its changes reach onFieldChange and
                // set bit 1.
                updateRegistration(0, vmHasImageState);


                // A null model, a null State or a null stored value all end as false through
                // safeUnbox.
                if (vmHasImageState != null) {
                    // read vm.hasImageState.get()
                    vmHasImageStateGet = vmHasImageState.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasImageState.get())
                androidxDatabindingViewDataBindingSafeUnboxVmHasImageState = androidx.databinding.ViewDataBinding.safeUnbox(vmHasImageStateGet);
        }
        // Runs only when bit 8 is set, which happens once after construction and again after any
        // later invalidateAll call.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewBindingAdapters.bindOnClick(mCallback293, this.ivAdjust);
            ViewBindingAdapters.bindOnClick(mCallback282, this.ivBack);
            ViewBindingAdapters.bindOnClick(mCallback287, this.ivCrop);
            ViewBindingAdapters.bindOnClick(mCallback291, this.ivFilter);
            ViewBindingAdapters.bindOnClick(mCallback283, this.ivPrint);
            ViewBindingAdapters.bindOnClick(mCallback285, this.ivReplace);
            ViewBindingAdapters.bindOnClick(mCallback289, this.ivRotate);
            ViewBindingAdapters.bindOnClick(mCallback284, this.tvAddPicture);
            ViewBindingAdapters.bindOnClick(mCallback294, this.tvAdjust);
            ViewBindingAdapters.bindOnClick(mCallback288, this.tvCrop);
            ViewBindingAdapters.bindOnClick(mCallback292, this.tvFilter);
            ViewBindingAdapters.bindOnClick(mCallback286, this.tvReplace);
            ViewBindingAdapters.bindOnClick(mCallback290, this.tvRotate);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The same boolean goes to all three views, so they always change together, and it is
            // false whenever no model is set.
            ViewBindingAdapters.bindVisibility(this.ivEmpty, androidxDatabindingViewDataBindingSafeUnboxVmHasImageState);
            ViewBindingAdapters.bindVisibility(this.tvAddPicture, androidxDatabindingViewDataBindingSafeUnboxVmHasImageState);
            ViewBindingAdapters.bindVisibility(this.tvEmpty, androidxDatabindingViewDataBindingSafeUnboxVmHasImageState);
        }
    }

    /**
     * Copies mClick into a local once, so every case below checks and calls the same handler even
     * if setClick runs at the same moment.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.pelrinia.printer.print.ui.PictureClickHandler click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // Ids pair each icon with its label: 8 and 9 are rotate, 6 and 7 crop, 4 and 5 replace, 10
        // and 11 filter, 12 and 13 adjust. A null handler, or an id matched by no case, does
        // nothing.
        switch (sourceId) {
            case 8: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {


                    click.showRotatePanel();
                }
                break;
            }
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {


                    click.openCropPage();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {


                    click.hideExpandPanel();
                }
                break;
            }
            // Id 2 is the ivPrint icon, and it calls previewClick.
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {


                    click.previewClick();
                }
                break;
            }
            case 12: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {


                    click.showParamPanel();
                }
                break;
            }
            case 10: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {


                    click.showFilterPanel();
                }
                break;
            }
            case 7: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {


                    click.openCropPage();
                }
                break;
            }
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {


                    click.hideExpandPanel();
                }
                break;
            }
            case 13: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {


                    click.showParamPanel();
                }
                break;
            }
            // Id 3 is tvAddPicture, and it takes the same action as the replace pair 4 and 5.
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {


                    click.hideExpandPanel();
                }
                break;
            }
            case 11: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {


                    click.showFilterPanel();
                }
                break;
            }
            // Id 1 is ivBack.
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {


                    click.backClick();
                }
                break;
            }
            case 9: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {


                    click.showRotatePanel();
                }
                break;
            }
        }
    }

}
