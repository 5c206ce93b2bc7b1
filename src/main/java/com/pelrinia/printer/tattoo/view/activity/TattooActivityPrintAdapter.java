package com.pelrinia.printer.tattoo.view.activity;

import com.pelrinia.printer.base.ui.ViewBindingActivity;
import com.pelrinia.printer.preview.PrintBitmapAdapter;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.H_2;
import kotlinx.coroutines.z;

public final class TattooActivityPrintAdapter extends PrintBitmapAdapter {
    // 0 selects the tattoo editor, anything else the material preview
    public final int variant;
    public final ViewBindingActivity activity;

    public TattooActivityPrintAdapter(ViewBindingActivity viewBindingActivity, int variant) {
        // Passes false to the base constructor, whereas ImgEditPrintAdapter passes true.
        super(false);
        this.variant = variant;
        this.activity = viewBindingActivity;
    }

    @Override
    public final Object onCreatePrintBitmap(int widthFlag, int direction, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // The cast requires that variant 0 is built with a TattooEditActivity. Every other
                // variant needs a TattooMaterialPreviewActivity, or the cast throws
                // ClassCastException.
                return z.s(H_2.b, new TattooEditActivity$initView$2$onCreatePrintBitmap$2((TattooEditActivity) this.activity, widthFlag, direction, null), continuation);
            default:
                return z.s(H_2.b, new TattooMaterialPreviewActivity$initView$1$onCreatePrintBitmap$2((TattooMaterialPreviewActivity) this.activity, widthFlag, direction, null), continuation);
        }
    }
}
