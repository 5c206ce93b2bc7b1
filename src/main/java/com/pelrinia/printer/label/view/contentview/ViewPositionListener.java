/*
 * One-shot global layout listener: once the view is laid out, it unregisters itself and moves the
 * view to the x and y stored in its ViewAttribute. viewType 0 treats the view as a CustomLineView,
 * any other value as a CustomShapeView.
 */
package com.pelrinia.printer.label.view.contentview;

import android.view.View;
import android.view.ViewTreeObserver;

import app.viewattribute.ViewAttribute;

import com.pelrinia.printer.label.view.CustomLineView;
import com.pelrinia.printer.label.view.CustomShapeView;

public final class ViewPositionListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int viewType;
    public final View view;
    public final ViewAttribute item;

    public ViewPositionListener(View view, ViewAttribute item, int viewType) {
        this.viewType = viewType;
        this.view = view;
        this.item = item;
    }

    @Override
    public void onGlobalLayout() {

        switch(this.viewType) {
            case 0: {
                // This cast throws ClassCastException if viewType 0 is paired with a view that is
                // not a CustomLineView.
                CustomLineView lineView = (CustomLineView) this.view;
                ViewTreeObserver vto = lineView.getViewTreeObserver();
                vto.removeOnGlobalLayoutListener(this);
                lineView.setX(this.item.getXPosition());
                lineView.setY(this.item.getYPosition());
                break;
            }
            default: {
                // Every non-zero viewType, for example 1 or 5, lands here and needs a
                // CustomShapeView.
                CustomShapeView shapeView = (CustomShapeView) this.view;
                ViewTreeObserver vto = shapeView.getViewTreeObserver();
                vto.removeOnGlobalLayoutListener(this);
                shapeView.setX(this.item.getXPosition());
                shapeView.setY(this.item.getYPosition());
            }
        }
    }
}
