/*
 * Receives one activity result and picks its handling from the id fixed at construction. Ids 0 and
 * 1 expect a map of Boolean results, and any other id expects an ActivityResult that is read for a
 * DEVICE_NAME extra.
 */
package com.pelrinia.printer.document.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pelrinia.printer.label.ui.LabelPrintPreviewActivity;

import java.util.Map;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int callbackId;

    public ActivityResultHandler(int i) {
        this.callbackId = i;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.callbackId) {
            case 0:
                // Any other input type throws ClassCastException here, and a null value throws on
                // unboxing.
                Map<?, ?> it = (Map<?, ?>) obj;
                String[] mimeTypes = DocumentListFragment.WORD_MIME_TYPES;
                // Permission results are only unboxed, not acted on.
                for (Map.Entry<?, ?> entry : it.entrySet()) {
                    ((Boolean) entry.getValue()).booleanValue();
                }
                break;
            case 1:
                for (Map.Entry<?, ?> entry2 : ((Map<?, ?>) obj).entrySet()) {
                    ((Boolean) entry2.getValue()).booleanValue();
                }
                break;
            default:
                ActivityResult result = (ActivityResult) obj;
                int activityFlags = LabelPrintPreviewActivity.flags;
                // -1 is Activity.RESULT_OK; any other result code ends the method.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    // A successful result can still come without an Intent, and then the method
                    // ends early.
                    if (data != null) {
                        data.getStringExtra("DEVICE_NAME");
                        break;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
