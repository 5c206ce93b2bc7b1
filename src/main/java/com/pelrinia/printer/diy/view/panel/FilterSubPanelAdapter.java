/*
 * Passes each filter chosen in the list to the holder panel's current target, and drops the choice
 * when that target is null.
 */
package com.pelrinia.printer.diy.view.panel;

import com.pelrinia.printer.print.adapter.FilterAdapter;

import app.grid.panel.FilterPanelView;

public final class FilterSubPanelAdapter extends FilterAdapter {
    public final FilterPanelView holder;

    public FilterSubPanelAdapter(FilterPanelView holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onFilterSelected(int filterType) {
        if (this.holder.target != null) {
            this.holder.target.setFilter(filterType);
        }

    }
}
