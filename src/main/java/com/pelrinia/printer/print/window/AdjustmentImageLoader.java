package com.pelrinia.printer.print.window;

import app.grid.panel.AdjustPanel;

import com.pelrinia.printer.diy.view.SeekBarListener;

/**
 * The contrast seek bars' listener: type 0 for the adjustment popup, any other type for the
 * picture editor's AdjustPanel. Its other roles (a PictureSelector image engine on Glide's
 * minified API, a screen size provider and a BouncyCastle LMS public-key check) were library code
 * merged in by the shrinker; nothing in the app built them.
 */
public final class AdjustmentImageLoader implements SeekBarListener {
    // selects which kind of target this instance serves
    public final int type;
    public Object target;

    public AdjustmentImageLoader(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onProgressChanged(int progress) {
        switch (type) {
            case 0:
                final AdjustmentPopupView adjustmentPopupView = (AdjustmentPopupView) target;
                // The contrast is reread from the view after setting it, so the callback gets the
                // value the view stored.
                adjustmentPopupView.setMContrast(progress);
                final AdjustmentCallback adjustmentPopupViewInterface = adjustmentPopupView.getIAdjustmentPopupView();

                if (adjustmentPopupViewInterface != null) {
                    progress = adjustmentPopupView.getMContrast();
                    adjustmentPopupViewInterface.setContrast(progress);
                    break;
                }
                break;
            // Every type other than 0 casts target to AdjustPanel.
            default:
                ((AdjustPanel) target).contrastHelper.setContrast(progress);
                break;
        }
    }

    private void onAdjustStart(int progress) {}

    @Override
    public void onStopTrackingTouch(int progress) {
        int currentType = this.type;
    }

    private void onAdjustEnd(int progress) {
    }
}
