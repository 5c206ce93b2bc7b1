/*
 * One-shot global layout listener for a CustomLineView. On the first layout pass it unregisters
 * itself, then asks the LabelViewGroup in LabelViewGroup.groupRef to refresh. Both branches do the
 * same work, so viewType does not change the outcome.
 */
package com.pelrinia.printer.label.view.contentview;

import android.view.ViewTreeObserver;

import com.pelrinia.printer.label.view.CustomLineView;
import com.pelrinia.printer.label.view.LabelViewGroup;

public final class LineViewLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int viewType;
    public final CustomLineView lineView;

    public LineViewLayoutListener(CustomLineView view, int viewType) {
        this.viewType = viewType;
        this.lineView = view;
    }

    @Override
    public void onGlobalLayout() {

        switch(this.viewType) {
            case 0:
                ViewTreeObserver vto = this.lineView.getViewTreeObserver();
                // Removed before refreshing so it fires only once; any layout that refreshLayout
                // triggers does not call back in here.
                vto.removeOnGlobalLayoutListener(this);
                LabelViewGroup labelView = null;

                // groupRef may be null, or its get() may return null; either way nothing is
                // refreshed.
                if(LabelViewGroup.groupRef != null) {
                    labelView = (LabelViewGroup) LabelViewGroup.groupRef.get();
                }

                if(labelView != null) {
                    labelView.refreshLayout();
                }
                break;
            default:
                vto = this.lineView.getViewTreeObserver();
                vto.removeOnGlobalLayoutListener(this);
                labelView = null;

                if(LabelViewGroup.groupRef != null) {
                    labelView = (LabelViewGroup) LabelViewGroup.groupRef.get();
                }

                if(labelView != null) {
                    labelView.refreshLayout();
                }
        }
    }
}
