/*
 * Draws one horizontal line sample, and setLineType and setColor each trigger a redraw.
 */
package com.pelrinia.printer.diy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A sample of a grid line style (DashStyles type), drawn across the middle of the view. */
public class LineView extends View {
    private int lineType;
    private final Paint paint = new Paint();

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
        invalidate();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The style is reapplied to the shared paint on each draw, so a new lineType or colour
        // shows on the next frame.
        DashStyles.applyLineStyle(paint, lineType);
        canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
    }
}
