/*
 * Print adapter that delegates bitmap creation to its ImgEditFragment, passing the width flag and
 * continuation but dropping direction; the base class is constructed with true.
 */
package com.pelrinia.printer.tattoo.view.fragment;

import com.pelrinia.printer.preview.PrintBitmapAdapter;

import kotlin.coroutines.Continuation;

public final class ImgEditPrintAdapter extends PrintBitmapAdapter {
    public final ImgEditFragment fragment;

    public ImgEditPrintAdapter(ImgEditFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final Object onCreatePrintBitmap(int widthFlag, int direction, Continuation continuation) {
        return this.fragment.createPrintBitmaps(widthFlag, continuation);
    }
}
