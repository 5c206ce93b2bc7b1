package com.pelrinia.printer.flour.ui;

/**
 * Forwards PDF edit clicks to the activity it holds. Each handler builds a new task object from
 * that activity and null, then passes it to f_2.G.
 */
public final class PdfEditClickProxy {
    public final PdfEditActivity activity;
    public PdfEditClickProxy(PdfEditActivity activity) {
        this.activity = activity;
    }

    public final void arrowLeftClick() {
        com.bumptech.glide.f_2.G(new PdfEditActivity$ClickPdfEditProxy$arrowLeftClick$1(this.activity, null));
    }

    public final void arrowRightClick() {
        com.bumptech.glide.f_2.G(new PdfEditActivity$ClickPdfEditProxy$arrowRightClick$1(this.activity, null));
    }

    public final void showPreview() {
        PdfEditActivity activity = this.activity;
        int defaultIndex = PdfEditActivity.DEFAULT_INDEX;
        activity.getClass();
        com.bumptech.glide.f_2.G(new PdfEditActivity$showPreview$1(activity, null));
    }

    public final void resetClick() {
        com.bumptech.glide.f_2.G(new PdfEditActivity$ClickPdfEditProxy$resetClick$1(this.activity, null));
    }

    public final void rotateClick() {
        com.bumptech.glide.f_2.G(new PdfEditActivity$ClickPdfEditProxy$rotateClick$1(this.activity, null));
    }
}
