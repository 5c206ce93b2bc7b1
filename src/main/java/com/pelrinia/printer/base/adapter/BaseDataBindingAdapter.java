/*
 * Rows are inflated from one layout resource through DataBindingUtil, and each row is wrapped in a
 * plain BaseBindingViewHolder. onBindViewHolder finds the binding again from the row view, passes
 * it with the item at that index to the subclass's onBindItem, then flushes pending bindings.
 * Click and long-click listeners are attached once per holder, when it is created. They look up
 * the row's position only at tap time, so a row that is moved or rebound later still reports its
 * current item.
 */
package com.pelrinia.printer.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are the data-binding layout given to the constructor; the list
 * is dataList, each row is bound by onBindItem, and row clicks / long clicks go to the listeners.
 */
public abstract class BaseDataBindingAdapter<M, B extends ViewDataBinding>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When null, onCreateViewHolder falls back to the parent RecyclerView's context.
     */
    protected Context mContext;
    protected int layout;
    /**
     * setData copies the caller's list, so later changes to that list are not seen until setData
     * runs again. getDataList hands out this live list itself.
     */
    private List<M> dataList = new ArrayList<>();
    public OnItemClickListener<? super M> mOnItemClickListener;
    public OnItemLongClickListener mOnItemLongClickListener;

    public BaseDataBindingAdapter(Context context, int layout) {
        this.mContext = context;
        this.layout = layout;
    }

    public List<M> getDataList() {
        return dataList;
    }

    public void setData(List<M> list) {
        // Null gives an empty list rather than a null field, so getItemCount and the click
        // dispatchers never meet null.
        dataList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** Appends items to the end of the list. */
    public void addData(List<M> items) {
        // Read before addAll. With 3 rows and 2 new items, rows 3 and 4 are announced as inserted.
        int start = dataList.size();
        // Unlike setData, a null list here throws instead of being treated as empty.
        dataList.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void setOnItemClickListener(OnItemClickListener<? super M> listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    protected abstract void onBindItem(B binding, M item, RecyclerView.ViewHolder holder);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = mContext != null ? mContext : parent.getContext();
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false);
        BaseBindingViewHolder holder = new BaseBindingViewHolder(binding.getRoot());
        // The holder is captured, not a position, so the index is read only when the row is
        // tapped.
        holder.itemView.setOnClickListener(v -> dispatchClick(holder, this));
        holder.itemView.setOnLongClickListener(v -> dispatchLongClick(holder, this));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Looked up from the row view rather than kept in the holder; if the view carries no
        // binding, onBindItem receives null.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        onBindItem(binding, dataList.get(position), holder);
        if (binding != null) {
            // Applies the variables set in onBindItem at once, so the row shows its new item
            // before it is drawn.
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /** Sends a row click to the item listener; a row with no position, or no listener, is ignored. */
    public static void dispatchClick(BaseBindingViewHolder holder, BaseDataBindingAdapter<?, ?> adapter) {
        click(holder, adapter);
    }

    /**
     * Ties the wildcard adapter's item type to T, so the item taken from getDataList can be passed
     * to a listener typed "? super T".
     */
    private static <T> void click(BaseBindingViewHolder holder, BaseDataBindingAdapter<T, ?> adapter) {
        // A negative value is RecyclerView.NO_POSITION, as for a row that is being removed when
        // the tap arrives; such taps are dropped.
        int position = holder.getAbsoluteAdapterPosition();
        if (adapter.mOnItemClickListener != null && position >= 0 && !adapter.getDataList().isEmpty()) {
            adapter.mOnItemClickListener.onItemClick(adapter.getDataList().get(position), position);
        }
    }

    /** Like dispatchClick for long clicks; true when a listener took it. */
    public static boolean dispatchLongClick(BaseBindingViewHolder holder, BaseDataBindingAdapter<?, ?> adapter) {
        int position = holder.getAbsoluteAdapterPosition();
        if (adapter.mOnItemLongClickListener != null && position >= 0 && !adapter.getDataList().isEmpty()) {
            adapter.mOnItemLongClickListener.onItemLongClick(adapter.getDataList().get(position), position);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
        // False lets the view treat the press as usual.
        return false;
    }

    public static class BaseBindingViewHolder extends RecyclerView.ViewHolder {
        public BaseBindingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
