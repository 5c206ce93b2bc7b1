/*
 * Print adapter shared by two tattoo screens. It keeps the hosting activity and a variant code,
 * and when asked for print bitmaps it runs that activity's createPrintBitmaps on the IO
 * dispatcher; the variant decides which activity type the stored activity is cast to.
 */
package com.pelrinia.printer.tattoo.view.activity;

import com.pelrinia.printer.base.ui.ViewBindingActivity;
import com.pelrinia.printer.preview.PrintBitmapAdapter;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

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
                return BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> ((TattooEditActivity) this.activity).createPrintBitmaps(widthFlag, direction), continuation);
            default:
                // Any non-zero variant casts to the preview activity, so a mismatched activity
                // throws ClassCastException inside the IO block.
                return BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> ((TattooMaterialPreviewActivity) this.activity).createPrintBitmaps(widthFlag, direction), continuation);
        }
    }
}
