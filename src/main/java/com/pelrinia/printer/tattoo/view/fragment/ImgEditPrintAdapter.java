package com.pelrinia.printer.tattoo.view.fragment;

import com.pelrinia.printer.preview.PrintBitmapAdapter;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.H_2;
import kotlinx.coroutines.z;

public final class ImgEditPrintAdapter extends PrintBitmapAdapter {
    public final ImgEditFragment fragment;

    public ImgEditPrintAdapter(ImgEditFragment fragment) {
        // Passes true to the base constructor, unlike TattooActivityPrintAdapter.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final Object onCreatePrintBitmap(int widthFlag, int direction, Continuation continuation) {
        // widthFlag comes before the fragment here, unlike the activity adapter where the activity
        // is first.
        return z.s(H_2.b, new ImgEditFragment$printPreview$1$onCreatePrintBitmap$2(widthFlag, this.fragment, direction, null), continuation);
    }
}
