package com.pelrinia.printer.flour.ui;

/**
 * Select-all, delete-selected and import clicks for the PDF print screen, handed to the activity.
 */
public final class PdfPrintClickProxy {
    public final PdfPrintActivity activity;

    public PdfPrintClickProxy(PdfPrintActivity activity) {
        this.activity = activity;
    }
    public final void selectAllClick() {
        this.activity.selectAllClick();
    }

    public final void deleteSelectClick() {
        this.activity.deleteSelectClick();
    }

    public final void importClick() {
        this.activity.importClick();
    }
}
