package com.pelrinia.printer.document.ui;

import com.pelrinia.printer.preview.PrintBitmapAdapter;


public final class DocumentPrintBitmapAdapter extends PrintBitmapAdapter {
    public final DocumentPreviewFragment fragment;

    public DocumentPrintBitmapAdapter(DocumentPreviewFragment fragment) {
        super(false);
        this.fragment = fragment;
    }

    @Override
    public final Object onCreatePrintBitmap(int maxWidth, int maxHeight, kotlin.coroutines.Continuation continuation) {
        // Bitmap creation is handed to the fragment (on the IO dispatcher) and suspends on the given
        // continuation, and only maxWidth is forwarded.
        return DocumentPreviewPrintBitmapKt.onCreatePrintBitmap(this.fragment, maxWidth, continuation);
    }
}
