package com.pelrinia.printer.document.ui;

import com.pelrinia.printer.preview.PrintBitmapAdapter;

import kotlinx.coroutines.H_2;
import kotlinx.coroutines.z;

public final class DocumentPrintBitmapAdapter extends PrintBitmapAdapter {
    public final DocumentPreviewFragment fragment;

    public DocumentPrintBitmapAdapter(DocumentPreviewFragment fragment) {
        super(false);
        this.fragment = fragment;
    }

    @Override
    public final Object onCreatePrintBitmap(int maxWidth, int maxHeight, kotlin.coroutines.c_2 continuation) {
        // Bitmap creation is handed to the fragment and suspends on the given continuation, and
        // only maxWidth is forwarded.
        return z.s(H_2.b, new DocumentPreviewFragment$onViewCreated$2$onCreatePrintBitmap$2(this.fragment, maxWidth, null), continuation);
    }
}
