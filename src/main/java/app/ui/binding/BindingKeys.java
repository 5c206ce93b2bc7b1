/*
 * Static table from int ids 0 to 46 to names, filled once by the static initializer and read by
 * id.
 */
package app.ui.binding;

import android.util.SparseArray;

public abstract class BindingKeys {
    /**
     * This is a raw SparseArray, so get(id) returns Object and needs a cast to String, and an id
     * with no entry gives null.
     */
    public static final SparseArray keyNames;
    static {
        // The initial capacity of 47 matches the 47 puts below, ids 0 through 46.
        keyNames = new SparseArray(47);
        // Ids follow the names in string order, and 0 goes to "_all" because '_' sorts before
        // lowercase letters.
        keyNames.put(0, "_all");
        keyNames.put(1, "adapter");
        // String order puts "adapter10" at 2, ahead of "adapter2" at 4, and there is no
        // "adapter7", so ids do not follow the numeric suffixes.
        keyNames.put(2, "adapter10");
        keyNames.put(3, "adapter11");
        keyNames.put(4, "adapter2");
        keyNames.put(5, "adapter3");
        keyNames.put(6, "adapter4");
        keyNames.put(7, "adapter5");
        keyNames.put(8, "adapter6");
        keyNames.put(9, "adapter8");
        keyNames.put(10, "adapter9");
        keyNames.put(11, "borderTabSelectedListener");
        keyNames.put(12, "click");
        keyNames.put(13, "clickInclude");
        keyNames.put(14, "data");
        keyNames.put(15, "dateCheckedChangeListener");
        keyNames.put(16, "dateSeekBarListener");
        keyNames.put(17, "editTextWatcher");
        keyNames.put(18, "editorActionListener");
        keyNames.put(19, "fontSeekBarChangeListener");
        keyNames.put(20, "imgUrl");
        keyNames.put(21, "labelOperateListener");
        keyNames.put(22, "loadMoreBorder");
        keyNames.put(23, "loadMoreFont");
        keyNames.put(24, "loadMoreListener");
        keyNames.put(25, "loadMoreSticker");
        keyNames.put(26, "multipleStatusViewListener");
        keyNames.put(27, "pageChangeCallback");
        keyNames.put(28, "pageClickListener");
        keyNames.put(29, "pieceSelectedListener");
        keyNames.put(30, "refreshBorder");
        keyNames.put(31, "refreshFontListener");
        keyNames.put(32, "refreshListener");
        keyNames.put(33, "refreshStickerListener");
        keyNames.put(34, "rulerToolCallback");
        keyNames.put(35, "seekBarListener");
        keyNames.put(36, "shapeBorderStyleChangeListener");
        keyNames.put(37, "shapeFillChangeListener");
        keyNames.put(38, "tabSelectedListener");
        keyNames.put(39, "tabSelectedListener2");
        keyNames.put(40, "tabSelectionChangedListener");
        keyNames.put(41, "templateTabAdapter");
        keyNames.put(42, "textWatcher");
        keyNames.put(43, "timeCheckedChangeListener");
        keyNames.put(44, "viewPagerCallback");
        // Ids 45 and 46 close the table, so looking up 47 or a negative id returns null.
        keyNames.put(45, "vm");
        keyNames.put(46, "vmInclude");
    }
}
