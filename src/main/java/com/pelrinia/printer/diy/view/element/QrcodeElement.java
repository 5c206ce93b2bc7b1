/*
 * Encodes its content into a QR matrix with ZXing when the content is set, and draws each dark
 * module as a square cell starting from the top-left corner. setContent turns null into an empty
 * string and keeps no matrix for empty content or when encoding fails, so nothing is drawn in
 * those cases.
 */
package com.pelrinia.printer.diy.view.element;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/** A square QR code of its content, drawn to fill the element. */
public class QrcodeElement extends Element {
    private String content = "";
    private BitMatrix matrix;
    private final Paint paint = new Paint();

    public QrcodeElement(Context context) {
        super(context);
        setType(5);
        controlMode = 0;
        aspectRatio = 1f;
        paint.setColor(Color.BLACK);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        try {
            // A requested size of 0x0 makes ZXing return one matrix cell per module, and a margin
            // of 0 drops the quiet zone, so the matrix width is the module count.
            matrix = this.content.isEmpty() ? null : new QRCodeWriter().encode(this.content,
                    BarcodeFormat.QR_CODE, 0, 0, Collections.singletonMap(EncodeHintType.MARGIN, 0));
        } catch (WriterException e) {
            matrix = null;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (matrix != null) {
            int n = matrix.getWidth();
            // The cell size comes from the shorter side; 21 modules in a 210x300 element give
            // 10-pixel cells and a 210-pixel square at the top left.
            float cell = Math.min(getWidth(), getHeight()) / (float) n;
            for (int y = 0; y < n; y++) {
                for (int x = 0; x < n; x++) {
                    if (matrix.get(x, y)) {
                        canvas.drawRect(x * cell, y * cell, (x + 1) * cell, (y + 1) * cell, paint);
                    }
                }
            }
        }
        // Children and the selection frame are drawn over the code.
        super.dispatchDraw(canvas);
    }
}
