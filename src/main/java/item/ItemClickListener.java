package item;

import puzzlelayout.ItemInfo;

/** A tap on one puzzle layout preview: the layout and its index (PuzzleClickListener). */
public interface ItemClickListener {
    void onItemClick(ItemInfo itemInfo, int position);
}
