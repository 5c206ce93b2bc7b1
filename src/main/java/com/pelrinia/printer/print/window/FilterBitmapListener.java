/*
 * Callback that receives the filter entry chosen for a bitmap.
 */
package com.pelrinia.printer.print.window;

import com.pelrinia.printer.print.bean.FiltersItem;

public interface FilterBitmapListener {
	void filterBitmap(FiltersItem filtersItem);
}
