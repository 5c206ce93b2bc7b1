/*
 * Callback for a preview item click, with its data and index, plus closing the whole preview.
 */
package com.pelrinia.printer.flour.dialog;

import com.pelrinia.printer.flour.bean.PdfEditImageData;

public interface PreviewItemListener {
    void onItemClick(PdfEditImageData curData, int index);
    void previewAllClose();
}
