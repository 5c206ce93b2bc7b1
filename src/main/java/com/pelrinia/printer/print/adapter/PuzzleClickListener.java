/*
 * Forwards a tap on a puzzle preview to the adapter's item listener, together with the tapped
 * layout and an index.
 */
package com.pelrinia.printer.print.adapter;

import item.ItemClickListener;

import puzzlelayout.ItemInfo;

import ratiolayout.RatioPuzzleLayout;

import slicelayout.SlicePuzzleLayout;

import android.view.View;

public final class PuzzleClickListener implements View.OnClickListener {
    public final ItemInfo itemInfo;
    public final PuzzleAdapter adapter;

    public PuzzleClickListener(PuzzleAdapter adapter, ItemInfo itemInfo) {
        this.adapter = adapter;
        this.itemInfo = itemInfo;
    }


    @Override
    public final void onClick(View v) {
        // Read at click time, so a listener set after binding still receives taps; when none is
        // set, the tap is dropped.
        final ItemClickListener itemListener = adapter.itemListener;
        if (itemListener != null) {
            final ItemInfo itemInfo = this.itemInfo;

            // RatioPuzzleLayout is tested first and gets 0; a SlicePuzzleLayout gets its index
            // field, and any other layout gets 0.
            itemListener.onItemClick(itemInfo,
                    itemInfo instanceof RatioPuzzleLayout ? 0 :
                            itemInfo instanceof SlicePuzzleLayout ?
                                    ((SlicePuzzleLayout) itemInfo).index : 0
            );
        }
    }
}
