// Stand-in for BannerViewPager's page holder (com.zhpan.bannerview, not served): a(id) finds a view.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V a(int id) {
        return (V) itemView.findViewById(id);
    }
}
