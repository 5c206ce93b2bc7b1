package com.pelrinia.printer.flour.ui;

/**
 * Select-all, delete-selected and import clicks for the PDF print screen, each passed to f_2.G as
 * a new task object.
 */
public final class PdfPrintClickProxy {
    public final PdfPrintActivity activity;

    public PdfPrintClickProxy(PdfPrintActivity activity) {
        this.activity = activity;
    }
    public final void selectAllClick() {
        com.bumptech.glide.f_2.G(new PdfPrintActivity$ClickProxy$selectAllClick$1(this.activity, null));
    }

    public final void deleteSelectClick() {
        com.bumptech.glide.f_2.G(new PdfPrintActivity$ClickProxy$deleteSelectClick$1(this.activity, null));
    }

    public final void importClick() {
        com.bumptech.glide.f_2.G(new PdfPrintActivity$ClickProxy$importClick$1(this.activity, null));
    }
}
