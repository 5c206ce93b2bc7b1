/*
 * Single-method callback that applies an operation to the given edit-view data.
 */
package com.pelrinia.printer.flour.view;

import com.pelrinia.printer.flour.bean.PdfImageEditViewData;

public interface ImageEditOperator {

    public void operate(PdfImageEditViewData editViewData);
}
