/*
 * Callback reporting a selected size by position, info text and response data.
 */
package com.pelrinia.printer.label.view;

import com.pelrinia.printer.retrofit.bean.response.SizeResponse;

public abstract interface SizeSelectListener {
    public abstract void onSelect(int position, String info, SizeResponse.SizeData data);
}
