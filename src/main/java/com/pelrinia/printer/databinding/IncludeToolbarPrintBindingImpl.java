/*
 * Binds the print toolbar: the title TextView follows an observable title field from the
 * StateHolder variable, and the back icon, print icon and print text send their clicks to the
 * PrintToolbarClickHandler variable. Setters and the observed title only OR bits into mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the lock and updates
 * only the views whose mask matches. One observable slot (0) is registered, and onFieldChange maps
 * it back to dirty bit 0x1.
 */
package com.pelrinia.printer.databinding;

import bindingadapter.ViewBindingAdapters;
import ui.PrintToolbarClickHandler;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kunminx.architecture.ui.state.State;
import com.pelrinia.printer.util.bind.StateHolder;

import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;

public class IncludeToolbarPrintBindingImpl extends IncludeToolbarPrintBinding implements ClickCallbackHandler {

    // 排除includes和viewsWithIds
    @Nullable
    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private final static SparseIntArray sViewsWithIds = null;

    /**
     * Root view from mapped slot 0; only its tag is cleared, and no value is bound to it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    // 监听
    @Nullable
    private final View.OnClickListener mCallback306;
    @Nullable
    private final View.OnClickListener mCallback307;
    @Nullable
    private final View.OnClickListener mCallback308;

    // 脏标记等
    // bit 0: toolbarTitle, bit 1: vmInclude, bit 2: clickInclude, bit 3: all views
    private long mDirtyFlags = -1L;


    /**
     * Maps the 5 tagged views of root into an array: 0 root, 1 back icon, 2 title, 3 print icon, 4
     * print text.
     */
    public IncludeToolbarPrintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IncludeToolbarPrintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 because only the title field is observed. The arguments follow the
        // base constructor's order, not the slot order.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.ivBack.setTag(null);
        this.ivPrint.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrint.setTag(null);
        this.tvToolbarTitle.setTag(null);

        setRootTag(root);
        // listeners
        this.mCallback306 = new ClickCallbackListener(this, 1);
        // Together with the id-1 listener above, each listener carries its own event id (1 back, 2
        // print icon, 3 print text), so one dispatch method can tell the three views apart.
        this.mCallback307 = new ClickCallbackListener(this, 2);
        this.mCallback308 = new ClickCallbackListener(this, 3);

        // Starts with only the all-views bit 0x8. That bit is in both masks in executeBindings, so
        // the first pass wires the listeners and reads the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Same variable ids as the plain toolbar binding (46 holder, 13 handler); any other id
        // returns false.
        if (46 == variableId) {
            setVmInclude((StateHolder) variable);
        } else if (13 == variableId) {
            this.setClickInclude((PrintToolbarClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // 变量的get，set方法

    @Override
    public void setVmInclude(@Nullable StateHolder vmInclude) {
        // Bit 0x2 makes the next bind fetch the title field from the new holder and move the
        // slot-0 registration to it.
        this.mVmInclude = vmInclude;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setClickInclude(@Nullable PrintToolbarClickHandler clickInclude) {
        // Bit 0x4 is in no mask of executeBindings. Clicks read mClickInclude when they happen, so
        // the new handler is used from the next click on.
        this.mClickInclude = clickInclude;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // 读取脏标记进行更新
            dirtyFlags = mDirtyFlags;
            // Clearing in the same locked step means changes arriving during the update remain as
            // new bits for another pass.
            mDirtyFlags = 0L;
        }
        // 面向UI的变量缓存 eg: int, float, string, 一些drawable等。
        String vmIncludeToolbarTitleGet = null;
        // 变量
        StateHolder vmInclude = mVmInclude;
        // 0xB covers title, vmInclude and all views. Example: a handler-only change leaves
        // dirtyFlags at 0x4, and since 0x4 & 0xB is 0 the title is neither re-read nor re-set.
        if ((dirtyFlags & 0xBL) != 0) {
            ObservableField<String> vmIncludeToolbarTitle
                    = null;
            if (vmInclude != null) {
                vmIncludeToolbarTitle = vmInclude.getToolbarTitle();
            }
            // A null holder registers nothing in slot 0 and leaves the title text null.
            updateRegistration(0, vmIncludeToolbarTitle);
            if (vmIncludeToolbarTitle != null) {
                vmIncludeToolbarTitleGet = vmIncludeToolbarTitle.get();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are fixed objects, so they are attached only on a full invalidate.
            ViewBindingAdapters.prepareView(this.ivBack);
            ViewBindingAdapters.setClickListener(mCallback306, this.ivBack);
            ViewBindingAdapters.setClickListener(mCallback307, this.ivPrint);
            ViewBindingAdapters.setClickListener(mCallback308, this.tvPrint);
        }
        if ((dirtyFlags & 0xBL) != 0) {
            TextViewBindingAdapter.setText(this.tvToolbarTitle, vmIncludeToolbarTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int eventId, View view) {
        // 点击事件回调实现

        switch (eventId) {
            // Each case copies mClickInclude to a local before the null check; a click with no
            // handler is ignored.
            case 1: {
                // 接口，调用clickInclude.backClick()
                PrintToolbarClickHandler clickInclude = mClickInclude;
                if (clickInclude != null) {
                    clickInclude.backClick();
                }
                break;
            }
            case 2: {
                // 接口，调用clickInclude.previewClick()
                PrintToolbarClickHandler clickInclude = mClickInclude;
                if (clickInclude != null) {
                    clickInclude.previewClick();
                }
                break;
            }
            case 3: {
                // 接口，调用clickInclude.previewClick()
                PrintToolbarClickHandler clickInclude = mClickInclude;
                if (clickInclude != null) {
                    clickInclude.previewClick();
                }
                break;
            }
        }

    }

    // vmInclude.toolbarTitle changed
    private boolean onChangeVmIncludeToolbarTitle(State<String> VmIncludeState
            , int fieldId) {
        // Only field id 0 sets bit 0x1; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, set by updateRegistration in executeBindings, is the only observed field.
        switch (localFieldId) {
            case 0:
                return onChangeVmIncludeToolbarTitle((State<String>) object
                        , fieldId);
        }
        return false;
    }
}
