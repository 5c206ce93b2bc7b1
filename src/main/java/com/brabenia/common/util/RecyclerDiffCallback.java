/*
 * Declares a generic DiffUtil.Callback with the list-size, item and content comparison methods
 * that DiffUtil calls with old and new list positions.
 */
package com.brabenia.common.util;

import androidx.recyclerview.widget.DiffUtil;

public final class RecyclerDiffCallback<T> extends DiffUtil.Callback {

    public final int getOldListSize() {
        throw null;
    }

    public final int getNewListSize() {
        throw null;
    }

    public final boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
        throw null;
    }

    public final boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
        throw null;
    }
}
