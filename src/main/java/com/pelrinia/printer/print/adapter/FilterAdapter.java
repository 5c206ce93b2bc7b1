/*
 * Shows a fixed row of seven filter previews in a RecyclerView. Each preview is a thumbnail made
 * by running one bundled image through a filter, with a label whose background marks the selected
 * entry. The thumbnails are built once per adapter in the instance initializer, and binding reads
 * them by position. Clicks go through a click listener that holds this adapter and the holder, and
 * subclasses receive the chosen filter ids through onFilterSelected.
 */
package com.pelrinia.printer.print.adapter;

import app.listeners.MultiClickListener;

import item.FilterItem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrinia.printer.MyApp;
import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.view.ImageFilter;

public abstract class FilterAdapter
        extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {
    /**
     * Sized to seven, so getItemCount is fixed; every null here is replaced in the initializer
     * before any binding happens.
     */
    public final FilterItem[] filters = new FilterItem[]{
            null,
            null,
            null,
            null,
            null,
            null,
            null
    };
    /**
     * Position whose label gets the app colour; nothing here redraws the list when it changes, so
     * callers must notify the adapter.
     */
    public int selectedIndex = 0;

    {
        // MyApp.instance must be set before this adapter is constructed; the decoded image's width
        // is passed to every filter call.
        final Bitmap bitmap = BitmapFactory.decodeResource(MyApp.instance.getResources(),
                R.drawable.original);
        final int targetWidth = bitmap.getWidth();
        // Entry 0 keeps the unfiltered bitmap with id 0, and entries 1 to 6 carry ids 2 to 7; each
        // id is also the filter code passed to ImageFilter, so entry 3 comes from
        // filterBitmap(width, bitmap, 4).
        filters[0] = new FilterItem(0, bitmap, R.string.filters_item_1);
        filters[1] = new FilterItem(2,
                ImageFilter.filterBitmap(targetWidth, bitmap, 2),
                R.string.filters_item_2);
        filters[2] = new FilterItem(3,
                ImageFilter.filterBitmap(targetWidth, bitmap, 3),
                R.string.filters_item_3);
        filters[3] = new FilterItem(4,
                ImageFilter.filterBitmap(targetWidth, bitmap, 4),
                R.string.filters_item_4);
        filters[4] = new FilterItem(5,
                ImageFilter.filterBitmap(targetWidth, bitmap, 5),
                R.string.filters_item_5);
        filters[5] = new FilterItem(6,
                ImageFilter.filterBitmap(targetWidth, bitmap, 6),
                R.string.filters_item_6);
        filters[6] = new FilterItem(7,
                ImageFilter.filterBitmap(targetWidth, bitmap, 7),
                R.string.filters_item_7);
    }

    public abstract void onFilterSelected(int id);

    @NonNull
    @Override
    public final FilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter, parent, false);
        final FilterHolder filterHolder = new FilterHolder(view);
        filterHolder.thumbnail = view.findViewById(R.id.im_thumb);
        filterHolder.label = view.findViewById(R.id.tv_filtername);
        return filterHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull FilterHolder holder, int position) {
        final Context context = holder.thumbnail.getContext();
        final FilterItem item = filters[position];
        holder.label.setText(item.nameRes);
        holder.thumbnail.setImageBitmap((Bitmap) item.image);
        // Both branches set a colour because a recycled holder keeps its previous background;
        // without the else, a reused row would stay highlighted.
        if (position == selectedIndex)
            holder.label.setBackgroundColor(ContextCompat.getColor(context, R.color.c_app));
        else holder.label.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        // Replaced on each bind so a recycled holder never keeps the listener of an old row.
        holder.itemView.setOnClickListener(new MultiClickListener(1, this, holder));
    }

    @Override
    public final int getItemCount() { return filters.length; }

    public class FilterHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView label;

        public FilterHolder(@NonNull View itemView) { super(itemView); }
    }
}
