/*
 * Callback receiving the paper data of a clicked paper.
 */
package com.pelrinia.printer.flour.view;

import com.pelrinia.printer.flour.bean.PdfEditPaperData;

public interface PaperClickListener {
    void onPaperClick(PdfEditPaperData paperData);
}
