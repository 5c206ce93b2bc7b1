package item;

import puzzlelayout.ItemInfo;

/** Told which puzzle layout was tapped in PuzzleAdapter, and its piece index. */
public interface ItemClickListener {
    void onItemClick(ItemInfo itemInfo, int position);
}
