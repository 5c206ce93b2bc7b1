package com.pelrinia.printer.flour.ui;

/**
 * Forwards image edit clicks to the activity it holds, whose handlers launch the action on the
 * main thread.
 */
public final class FlourImageEditClickProxy {
    public final FlourEditActivity activity;

    public FlourImageEditClickProxy(FlourEditActivity activity) {
        this.activity = activity;
    }

    public final void arrowLeftClick() {
        activity.arrowLeftClick();
    }

    public final void arrowRightClick() {
        activity.arrowRightClick();
    }

    public final void showPreview() {
        FlourEditActivity activity = this.activity;
        activity.showPreview();
    }

    public final void resetClick() {
        activity.resetClick();
    }

    public final void rotateClick() {
        activity.rotateClick();
    }
}
