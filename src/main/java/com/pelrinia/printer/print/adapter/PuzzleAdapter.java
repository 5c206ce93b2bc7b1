/*
 * Lists puzzle layouts as read-only previews, each drawn in a SquarePuzzleView and filled with the
 * same shared bitmaps. Callers fill puzzleLayouts and bitmaps directly, and clicks reach
 * itemListener through a PuzzleClickListener built on each bind.
 */
package com.pelrinia.printer.print.adapter;

import item.ItemClickListener;

import puzzlelayout.ItemInfo;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.puzzle.SquarePuzzleView;
import com.pelrinia.printer.R;

import java.util.ArrayList;
import java.util.List;

public class PuzzleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * A null list yields zero items, so binding never reads it in that case.
	 */
	public List<ItemInfo> puzzleLayouts = new ArrayList<>();
	public List<Bitmap> bitmaps = new ArrayList<>();
	public ItemClickListener itemListener;

	@NonNull
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		final View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_puzzle_adapter, parent, false);
		return new PuzzleViewHolder(v);
	}

	@Override
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		final PuzzleViewHolder viewHolder = (PuzzleViewHolder) holder;

		final ItemInfo itemInfo = puzzleLayouts.get(position);

		viewHolder.puzzleView.setNeedDrawLine(true);
		viewHolder.puzzleView.setNeedDrawOuterLine(true);
		// Touch is off so the preview cannot be dragged; taps are handled by the row's own click
		// listener instead.
		viewHolder.puzzleView.setTouchEnable(false);
		viewHolder.puzzleView.setPuzzleLayout(itemInfo);
		viewHolder.itemView.setOnClickListener(new PuzzleClickListener(this, itemInfo));
		// A null bitmap list leaves the layout drawn with empty areas, while the click listener is
		// already set and still works.
		if (bitmaps == null) return;
		final int realCount = bitmaps.size();
		// repeat the bitmaps when the layout has more areas than bitmaps
		if (realCount > 0 && itemInfo.getAreaCount() > realCount) {
			// With 2 bitmaps and 5 areas, the bitmaps at indexes 0, 1, 0, 1, 0 are passed to a in
			// turn.
			for (int i = 0; i < itemInfo.getAreaCount(); i++) {
				viewHolder.puzzleView.a(bitmaps.get(i % realCount));
			}
		} else {
			// Also taken when there are no bitmaps or at least as many bitmaps as areas; with zero
			// bitmaps, only the redraw is posted.
			for (Bitmap bmp : bitmaps) {
				viewHolder.puzzleView.a(bmp);
			}
			viewHolder.puzzleView.postInvalidate();
		}
	}

	@Override
	public final int getItemCount() {
		return puzzleLayouts == null ? 0 : puzzleLayouts.size();
	}

	public static class PuzzleViewHolder extends RecyclerView.ViewHolder {
		public final SquarePuzzleView puzzleView;

		public PuzzleViewHolder(@NonNull View itemView) {
			super(itemView);
			puzzleView = itemView.findViewById(R.id.square_puzzle);
		}
	}
}
