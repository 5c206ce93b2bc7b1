/*
 * Callbacks a canvas uses to report view selection and deselection, double clicks, layout and font
 * size changes, clearing, and a per-attribute excel status flag.
 */
package com.pelrinia.printer.label.view;

import android.view.View;

import app.viewattribute.ViewAttribute;

public abstract interface CanvasViewListener {
    public abstract void unSelectView();

    public abstract void doubleClick();

    public abstract void selectView(View view, ViewAttribute viewAttribute);

    public abstract void onLayoutChanged(ViewAttribute viewAttribute);

    public abstract void fontSizeChange(int fontSize);

    public abstract void clearView();

    public abstract void excelStatusView(ViewAttribute viewAttribute, boolean status);
}
