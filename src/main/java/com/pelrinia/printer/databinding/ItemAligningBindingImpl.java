/*
 * Shows one LabelElementItem: its drawable resource in the image view and its name in a text view.
 * setData stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings takes and
 * clears the bits under the lock, and when either the item bit or the all-views bit 0x2 is set it
 * copies both values into the views. No observable fields are registered, so changes made inside
 * an item show only after setData or invalidateAll.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelrinia.printer.R;
import com.pelrinia.printer.label.bean.LabelElementItem;

public class ItemAligningBindingImpl extends ItemAligningBinding {

    @Nullable
    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The card is found by its id and lands in slot 3 of the bindings array.
     */
    @Nullable
    private final static SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cv, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    // 脏标记等
    // bit 0: data, bit 1: all views
    private long mDirtyFlags = -1L;


    /**
     * Four slots: 0 root, 1 image, 2 name text, 3 card.
     */
    public ItemAligningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemAligningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing here is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (CardView) bindings[3]
                , (ImageView) bindings[1]
        );
        this.ivAligning.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(root);

        // Sets only bit 0x2, which is inside the 0x3 mask. The first pass therefore applies the
        // item, or empty values if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // 14 is the only variable id taken; any other id returns false.
        if (14 == variableId) {
            setData((LabelElementItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // 变量的get，set方法

    @Override
    public void setData(@Nullable LabelElementItem data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // 读取脏标记进行更新
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 变量
        LabelElementItem data = mData;
        // 面向UI的变量缓存 eg: int, float, string, 一些drawable等。
        int dataGetSrcResource
                = 0;
        String stringDataGetNameJavaLangString = null;
        // With a null item the resource stays 0 and the name stays null, and both are still pushed
        // to the views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                dataGetSrcResource = data.getSrcResource();
                // read data.name
                stringDataGetNameJavaLangString = data.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivAligning.setImageResource(dataGetSrcResource);
            TextViewBindingAdapter.setText(this.mboundView2, stringDataGetNameJavaLangString);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
