/*
 * Binds a toolbar layout: the root ConstraintLayout's background colour and a title TextView
 * follow two observable fields read from the StateHolder variable, and the back ImageView sends
 * its clicks to the ActivityActionBase variable. Setters and observed-field changes only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and refreshes just the views whose mask matches. updateRegistration slots 0 and 1 tie
 * the colour and title fields to onFieldChange, which maps each slot back to its dirty bit.
 */
package com.pelrinia.printer.databinding;

import bindingadapter.ViewBindingAdapters;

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

import ui.ActivityActionBase;
import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;

public class IncludeToolbarBindingImpl extends IncludeToolbarBinding implements ClickCallbackHandler {

    // 排除includes和viewsWithIds
    @Nullable
    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private final static SparseIntArray sViewsWithIds = null;

    /**
     * Root view taken from slot 0 of the mapped bindings; its background colour is the only value
     * bound to it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    // 监听
    @Nullable
    private final View.OnClickListener mCallback222;

    // 脏标记等
    // bit 0: backgroundColor, bit 1: toolbarTitle, bit 2: vmInclude, bit 3: clickInclude, bit 4: all views
    private long mDirtyFlags = -1L;


    /**
     * Maps the 3 tagged views of root (slot 0 root, 1 back icon, 2 title) into an array and hands
     * it to the private constructor.
     */
    public IncludeToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IncludeToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives one slot to each observable field registered in
        // executeBindings.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Tags are cleared once each view is held in a field.
        this.ivBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvToolbarTitle.setTag(null);

        setRootTag(root);
        // listeners
        this.mCallback222 = new ClickCallbackListener(this, 1);

        // Sets the dirty bits to 0x10 (all views). The first executeBindings therefore sets up the
        // click listener, and because 0x10 is in every mask it also reads both observable fields.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x10 rather than ORing into them; that one bit is enough
     * because every branch mask in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        // 46 and 13 are the only variable ids this layout takes; any other id returns false so the
        // caller can tell the variable is not for this layout. A value of the wrong type fails at
        // the cast.
        if (46 == variableId) {
            setVmInclude((StateHolder) variable);
        } else if (13 == variableId) {
            this.setClickInclude((ActivityActionBase) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // 变量的get，set方法

    @Override
    public void setVmInclude(@Nullable StateHolder vmInclude) {
        // The field is stored before the dirty bit is set, so a bind that sees bit 0x4 also sees
        // the new holder.
        this.mVmInclude = vmInclude;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setClickInclude(@Nullable ActivityActionBase clickInclude) {
        // Bit 0x8 is in none of the masks in executeBindings, so nothing is redrawn for it. The
        // click handler reads mClickInclude at each click, so a new value takes effect at the next
        // click.
        this.mClickInclude = clickInclude;
        synchronized (this) {
            mDirtyFlags |= 8L;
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
            // Taking and clearing the bits in one locked step means a change arriving while views
            // are being updated sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0L;
        }
        // 面向UI的变量缓存 eg: int, float, string, 一些drawable等。
        String vmIncludeToolbarTitleGet = null;
        Integer vmIncludeBackgroundColorGet = null;
        // 变量
        StateHolder vmInclude = mVmInclude;
        // 0x17 covers colour, title, vmInclude and all views, so a clickInclude-only change skips
        // the holder. Example: only the title changed, so dirtyFlags is 0x2. 0x2 & 0x15 is 0, so
        // the colour is neither re-read nor re-applied. 0x2 & 0x16 is 0x2, so the title is read
        // and set.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableField<Integer> vmIncludeBackgroundColor
                        = null;
                if (vmInclude != null) {
                    vmIncludeBackgroundColor = vmInclude.getBackgroundColor();
                }
                // Registers the colour field in slot 0, replacing any earlier one. With a null
                // holder the slot watches nothing and the colour passed on below stays null.
                updateRegistration(0, vmIncludeBackgroundColor);
                if (vmIncludeBackgroundColor != null) {
                    vmIncludeBackgroundColorGet = vmIncludeBackgroundColor.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                ObservableField<String> vmIncludeToolbarTitle
                        = null;
                if (vmInclude != null) {
                    vmIncludeToolbarTitle = vmInclude.getToolbarTitle();
                }
                // Slot 1 holds the title field; onFieldChange maps slot 1 back to dirty bit 0x2.
                updateRegistration(1, vmIncludeToolbarTitle);
                if (vmIncludeToolbarTitle != null) {
                    vmIncludeToolbarTitleGet = vmIncludeToolbarTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object never changes, so it is attached only on a full invalidate.
            ViewBindingAdapters.prepareView(this.ivBack);
            ViewBindingAdapters.setClickListener(mCallback222, this.ivBack);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Uses the same 0x15 mask as the read above, so the value passed is the one just read.
            ViewBindingAdapters.setBackgroundColor(this.mboundView0, vmIncludeBackgroundColorGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.tvToolbarTitle, vmIncludeToolbarTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int eventId, View view) {
        // 点击事件回调实现
        // 接口，调用clickInclude.backClick()
        ActivityActionBase clickInclude = mClickInclude;
        // There is only one listener, so eventId is not checked; a click with no handler set does
        // nothing.
        if (clickInclude != null) {
            clickInclude.backClick();
        }
    }

    // vmInclude.backgroundColor changed
    private boolean onChangeVmIncludeBackgroundColor(State<Integer> VmIncludeState
            , int fieldId) {
        // Only field id 0 marks the colour dirty; any other id returns false and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // vmInclude.toolbarTitle changed
    private boolean onChangeVmIncludeToolbarTitle(State<String> VmIncludeState
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the colour and 1 is the
        // title. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmIncludeBackgroundColor((State<Integer>) object
                        , fieldId);
            case 1:
                return onChangeVmIncludeToolbarTitle((State<String>) object
                        , fieldId);
        }
        return false;
    }
}
