package com.pelrinia.printer.flour.ui;

/**
 * Forwards image edit clicks to the activity it holds. Every handler builds a fresh task object
 * from that activity and null, then passes it to f_2.G.
 */
public final class FlourImageEditClickProxy {
    public final FlourEditActivity activity;

    public FlourImageEditClickProxy(FlourEditActivity activity) {
        this.activity = activity;
    }

    public final void arrowLeftClick() {
        com.bumptech.glide.f_2.G(new FlourEditActivity$ClickImageEditProxy$arrowLeftClick$1(this.activity, null));
    }

    public final void arrowRightClick() {
        com.bumptech.glide.f_2.G(new FlourEditActivity$ClickImageEditProxy$arrowRightClick$1(this.activity, null));
    }

    public final void showPreview() {
        FlourEditActivity activity = this.activity;
        int defaultPosition = FlourEditActivity.DEFAULT_POSITION;
        activity.getClass();
        com.bumptech.glide.f_2.G(new FlourEditActivity$showPreview$1(activity, null));
    }

    public final void resetClick() {
        com.bumptech.glide.f_2.G(new FlourEditActivity$ClickImageEditProxy$resetClick$1(this.activity, null));
    }

    public final void rotateClick() {
        com.bumptech.glide.f_2.G(new FlourEditActivity$ClickImageEditProxy$rotateClick$1(this.activity, null));
    }
}
