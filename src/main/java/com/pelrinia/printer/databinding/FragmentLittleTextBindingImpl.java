/*
 * Keeps a small text-entry screen in step with its state object by marking changed inputs as bits,
 * then letting executeBindings read those bits once and update only the views they reach. The text
 * field works both ways: state text is pushed into the EditText, and each user edit is written
 * back through an inverse listener. An included toolbar binding gets the same state and click
 * proxy and is bound in the same pass. A tap on the row container goes through
 * _internalCallbackOnClick, which shows the keyboard for the text field.
 */
package com.pelrinia.printer.databinding;

import com.pelrinia.printer.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import bindingadapter.ViewBindingAdapters;
import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;
import com.brabenia.common.manager.KeyboardManager;

public class FragmentLittleTextBindingImpl extends FragmentLittleTextBinding implements ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots match the four entries mapBindings fills below; slot 0, the root, hosts the
        // included toolbar layout at binding index 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_print"},
            new int[] {3},
            new int[] {R.layout.include_toolbar_print});
        // No views are tracked by id alone, so the bindings array holds only the tagged views and
        // the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback187;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etLittleTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each user edit: the text is read back from etLittleText and stored in
        // vm.textStr; if vm or its textStr is null, the edit is kept only in the view.
        @Override
        public void onChange() {
            // Inverse of vm.textStr.get()
            //         is vm.textStr.set((java.lang.String) textString)
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLittleText);
            // localize variables for thread safety
            // vm.textStr != null
            boolean vmTextStrJavaLangObjectNull = false;
            // vm
            com.pelrinia.printer.diy.ui.LittleTextFragment.LittleTextStates vm = mVm;
            // vm.textStr
            androidx.databinding.ObservableField<java.lang.String> vmTextStr = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmTextStr = vm.textStr;

                vmTextStrJavaLangObjectNull = (vmTextStr) != (null);
                if (vmTextStrJavaLangObjectNull) {

                    // Setting the field fires its observers, so onChangeVmTextStr marks bit 0x1
                    // and executeBindings pushes the same string back; the adapter's setText
                    // leaves an unchanged value alone, so this does not loop.
                    vmTextStr.set(((java.lang.String) (textString)));
                }
            }
        }
    };
    // bits: 0x1 vm.textStr, 0x2 includeTitle, 0x4 vm, 0x8 editTextWatcher, 0x10 click, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public FragmentLittleTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a four-element array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLittleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sizes the base class's observed-field slots: slot 0 for vm.textStr and slot 1 for
        // the include, matching the cases in onFieldChange. Indexes 2, 3 and 1 give the edit text,
        // the include and the row layout.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (com.pelrinia.printer.databinding.IncludeToolbarPrintBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.etLittleText.setTag(null);
        setContainedBinding(this.includeTitle);
        this.linLittleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback187 = new ClickCallbackListener(this, 1);
        // mDirtyFlags starts at -1, but invalidateAll replaces it with the single full-rebind bit
        // that schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: each mask tested in executeBindings (0x25,
                // 0x28, 0x20, 0x30, 0x24) includes 0x20, so this bit alone refreshes everything.
                mDirtyFlags = 0x20L;
        }
        // The include is invalidated as well, so its views are refreshed in the same pass.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, because executeBindings
        // drives it through executeBindingsOn.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id checked here is the one the matching setter passes to notifyPropertyChanged. An
        // unknown id stores nothing and returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (45 == variableId) {
            setVm((com.pelrinia.printer.diy.ui.LittleTextFragment.LittleTextStates) variable);
        }
        else if (17 == variableId) {
            setEditTextWatcher((com.pelrinia.printer.diy.ui.SlopTapState) variable);
        }
        else if (12 == variableId) {
            setClick((com.pelrinia.printer.diy.ui.LittleTextClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelrinia.printer.diy.ui.LittleTextFragment.LittleTextStates Vm) {
        // Each setter follows the same steps: store the value, set its dirty bit under the lock,
        // notify observers of the property, and request a rebind that later runs executeBindings.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setEditTextWatcher(@Nullable com.pelrinia.printer.diy.ui.SlopTapState EditTextWatcher) {
        this.mEditTextWatcher = EditTextWatcher;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.pelrinia.printer.diy.ui.LittleTextClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its observation follows the same lifecycle as this
        // screen.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed-field slot: 0 is vm.textStr and 1 is the include; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTextStr((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIncludeTitle((com.pelrinia.printer.databinding.IncludeToolbarPrintBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTextStr(com.kunminx.architecture.ui.state.State<java.lang.String> VmTextStr, int fieldId) {
        // Only a whole-object change (BR._all) marks the text dirty; a change reported for any
        // other field id is ignored and returns false.
        if (fieldId == com.pelrinia.printer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.pelrinia.printer.databinding.IncludeToolbarPrintBinding IncludeTitle, int fieldId) {
        if (fieldId == com.pelrinia.printer.BR._all) {
            synchronized(this) {
                    // Returning true tells the base class that this change needs a rebind.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // this pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringVmTextStrGet = null;
        com.pelrinia.printer.diy.ui.LittleTextFragment.LittleTextStates vm = mVm;
        com.pelrinia.printer.diy.ui.SlopTapState editTextWatcher = mEditTextWatcher;
        com.pelrinia.printer.diy.ui.LittleTextClickProxy click = mClick;
        androidx.databinding.ObservableField<java.lang.String> vmTextStr = null;

        // Mask 0x25 covers vm.textStr, vm and full rebind; for example, setVm sets 0x4, which
        // makes this block read the string again from the new vm.
        if ((dirtyFlags & 0x25L) != 0) {

                if (vm != null) {
                    // read vm.textStr
                    vmTextStr = vm.textStr;
                }
                // Moves slot 0 onto the current textStr so that later set calls reach
                // onChangeVmTextStr; with no vm, null is registered and the text stays null.
                updateRegistration(0, vmTextStr);

                if (vmTextStr != null) {
                    // read vm.textStr.get()
                    javaLangStringVmTextStrGet = vmTextStr.get();
                }
        }
        // Mask 0x28 is the watcher bit plus full rebind, so the current watcher is added whenever
        // it is replaced or everything is rebound.
        if ((dirtyFlags & 0x28L) != 0) {

            this.etLittleText.addTextChangedListener(editTextWatcher);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLittleText, javaLangStringVmTextStrGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The inverse listener and the row click are wired only on a full rebind, since
            // neither depends on a bound variable.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLittleText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLittleTextandroidTextAttrChanged);
            ViewBindingAdapters.bindOnClick(mCallback187, this.linLittleText);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Mask 0x30 forwards a new click proxy and mask 0x24 below forwards a new vm, so the
            // toolbar always sees the same objects as this screen.
            this.includeTitle.setClickInclude(click);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.includeTitle.setVmInclude(vm);
        }
        // Runs the include's pending bindings after its variables were set above, so it works with
        // the new values.
        executeBindingsOn(includeTitle);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // click.fragment.mBinding
        com.pelrinia.printer.databinding.FragmentLittleTextBinding clickFragmentMBinding = null;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.pelrinia.printer.diy.ui.LittleTextClickProxy click = mClick;
        // click.fragment.mBinding != null
        boolean clickFragmentMBindingJavaLangObjectNull = false;
        // click.fragment
        com.pelrinia.printer.diy.ui.LittleTextFragment clickFragment = null;

        // A null proxy or a null binding from the fragment turns the tap into a no-op; sourceId is
        // never read, so every click takes this one path.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

            clickFragment = click.fragment;
            clickFragmentMBinding = clickFragment.getMBinding();

            clickFragmentMBindingJavaLangObjectNull = (clickFragmentMBinding) != (null);
            if (clickFragmentMBindingJavaLangObjectNull) {

                KeyboardManager.showKeyboard(clickFragmentMBinding.etLittleText, false);
            }
        }
    }
}
