/*
 * Draws a table grid over the element's area, first colNum-1 evenly spaced vertical lines and
 * rowNum-1 horizontal lines in the line style, then a border rectangle in the border style. Both
 * passes restyle one shared Paint through DashStyles.applyLineStyle with their own colour on each
 * draw, and child views are drawn after the grid. The setters for counts, types and colours each
 * request a redraw.
 */
package com.pelrinia.printer.diy.view.element;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.pelrinia.printer.diy.view.DashStyles;

/**
 * A table of rowNum x colNum cells: inner lines in lineType/lineColor, the border in
 * borderType/borderColor (line types as in DashStyles).
 */
public class GridElement extends Element {
    private int orientation;
    private int rowNum = 4;
    private int colNum = 4;
    private int lineType = 0;
    private int borderType = 1;
    private int lineColor = 0xFF000000;
    private int borderColor = 0xFF000000;
    /**
     * Shared by both passes; its colour and style are set again before each pass, so nothing
     * carries over from the previous one.
     */
    private final Paint paint = new Paint();

    public GridElement(Context context) {
        super(context);
        setType(1);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int getOrientation() { return orientation; }

    public void setOrientation(int orientation) { this.orientation = orientation; }

    public int getRowNum() { return rowNum; }

    /**
     * Values below 1 become 1, which means no inner lines on that axis.
     */
    public void setRowNum(int rowNum) { this.rowNum = Math.max(1, rowNum); invalidate(); }

    public int getColNum() { return colNum; }

    public void setColNum(int colNum) { this.colNum = Math.max(1, colNum); invalidate(); }

    public int getLineType() { return lineType; }

    public void setLineType(int lineType) { this.lineType = lineType; invalidate(); }

    public int getBorderType() { return borderType; }

    public void setBorderType(int borderType) { this.borderType = borderType; invalidate(); }

    public int getLineColor() { return lineColor; }

    public void setLineColor(int lineColor) { this.lineColor = lineColor; invalidate(); }

    public int getBorderColor() { return borderColor; }

    public void setBorderColor(int borderColor) { this.borderColor = borderColor; invalidate(); }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        paint.setColor(lineColor);
        DashStyles.applyLineStyle(paint, lineType);
        // Example: a width of 300 with colNum 4 puts vertical lines at 75, 150 and 225.
        for (int i = 1; i < colNum; i++) canvas.drawLine(w * i / colNum, 0, w * i / colNum, h, paint);
        for (int i = 1; i < rowNum; i++) canvas.drawLine(0, h * i / rowNum, w, h * i / rowNum, paint);
        paint.setColor(borderColor);
        DashStyles.applyLineStyle(paint, borderType);
        // Half the stroke width that applyLineStyle left on the paint, so the border stroke lies
        // fully inside the element.
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, w - inset, h - inset, paint);
        // Children and Element's selection frame are drawn after the grid, so they appear on top
        // of it.
        super.dispatchDraw(canvas);
    }
}
