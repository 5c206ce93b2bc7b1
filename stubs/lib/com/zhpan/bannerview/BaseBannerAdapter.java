// Stand-in for BannerViewPager's adapter base (com.zhpan.bannerview, not served): pages inflated
// from b(), bound by a(holder, item); c is the page click listener and c() the number of items.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    protected final List<T> data = new ArrayList<>();
    public BannerViewPager.OnPageClickListener c;

    protected abstract void a(BaseViewHolder<T> holder, T item);

    public abstract int b();

    public int c() {
        return data.size();
    }

    public void setData(List<? extends T> items) {
        data.clear();
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(b(), parent, false);
        BaseViewHolder<T> holder = new BaseViewHolder<>(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (c != null && position != RecyclerView.NO_POSITION) {
                c.onPageClick(v, Math.floorMod(position, Math.max(1, c())), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        a(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
