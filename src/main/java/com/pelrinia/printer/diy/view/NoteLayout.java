/*
 * Child views are Elements placed by their top margins. addElement and removeElement mark the note
 * unsaved and report the new child count, and setSelectedElement flags the chosen child as
 * selected and reports it. createPrintBitmap renders the children for printing. It casts each
 * child to Element, so only Elements may be added.
 */
package com.pelrinia.printer.diy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.pelrinia.printer.diy.view.element.Element;
import com.pelrinia.printer.diy.view.element.TextElement;

/**
 * The note canvas: holds the elements, keeps one of them selected and reports to its
 * ElementActionListener. A note saved before carries its Room id in noteId.
 */
public class NoteLayout extends FrameLayout {
    private ElementActionListener listener;
    private ScrollView scrollView;
    private Element selectedElement;
    private long noteId;
    private long docId;
    private int docType;
    /**
     * 576 dots by default, which at 8 dots a mm is 72 mm of paper.
     */
    private int printWidth = 576;
    private boolean unsaved;

    public NoteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
    }

    public ElementActionListener getListener() { return listener; }

    public void setListener(ElementActionListener listener) { this.listener = listener; }

    public ScrollView getScrollView() { return scrollView; }

    public void setScrollView(ScrollView scrollView) { this.scrollView = scrollView; }

    public long getNoteId() { return noteId; }

    public void setNoteId(long noteId) { this.noteId = noteId; }

    public long getDocId() { return docId; }

    /** Set by the save; the note keeps this id for the next save. */
    public void setDocId(long docId) {
        this.docId = docId;
        this.noteId = docId;
    }

    public int getDocType() { return docType; }

    public void setDocType(int docType) { this.docType = docType; }

    public boolean isUnsaved() { return unsaved; }

    public void setUnsaved(boolean unsaved) { this.unsaved = unsaved; }

    public int getPrintWidth() { return printWidth; }

    public void setPrintWidth(int printWidth) { this.printWidth = printWidth; }

    /** Paper width in mm, at 8 dots a mm. */
    public float getWidthMm() { return printWidth / 8f; }

    /** Height down to the lowest element's bottom edge. */
    public int getContentHeight() {
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // A child not yet laid out has height 0, so its LayoutParams height is used instead;
            // MATCH_PARENT and WRAP_CONTENT are negative and count as 0. Example: topMargin 200
            // and height 150 give a bottom of 350.
            int h = child.getHeight() > 0 ? child.getHeight() : Math.max(lp.height, 0);
            bottom = Math.max(bottom, lp.topMargin + h);
        }
        return bottom;
    }

    public Element getSelectedElement() { return selectedElement; }

    public void setSelectedElement(Element element) {
        selectedElement = element;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are compared by identity, so passing null clears every child's selected
            // state.
            child.setSelected(child == element);
        }
        if (listener != null) listener.onSelected(element);
    }

    public void addElement(Element element) {
        addView(element);
        onElementAdded(element);
    }

    public void onElementAdded(Element element) {
        // The element keeps the listener set at the time it is added; an element added before
        // setListener is not updated later.
        element.addListener = listener;
        if (element instanceof TextElement && listener != null) {
            TextElement text = (TextElement) element;
            // Text focus changes are forwarded only when a listener already exists at the time the
            // element is added.
            text.setOnEditFocusChangeListener(hasFocus -> listener.onTextElementEditFocusChange(text, hasFocus));
        }
        unsaved = true;
        if (listener != null) listener.onChildSizeChange(getChildCount());
    }

    public void removeElement(Element element) {
        // The selection is cleared so it never points to a removed view; onSelected is not called
        // for this.
        if (element == selectedElement) selectedElement = null;
        removeView(element);
        unsaved = true;
        if (listener != null) {
            listener.onRemove(element);
            listener.onChildSizeChange(getChildCount());
        }
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }

    /** Lays the elements out again and scrolls to the newest one. */
    public void refreshElements() {
        refresh();
        if (scrollView != null) post(new NoteLayoutTask(0, this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap on the empty canvas clears the selection and closes the editor panel.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (selectedElement != null) setSelectedElement(null);
            if (listener != null) listener.onTabEditor();
        }
        // Every touch is consumed, because a view that does not accept ACTION_DOWN never receives
        // the ACTION_UP handled above.
        return true;
    }

    /** Draws the note, without selection marks, scaled to the given print width. */
    public Bitmap createPrintBitmap(int width) {
        // Before layout the width is 0, so the print width itself is used and the scale is 1.
        // Example: a 1080-wide view printed at 576 gives scale 0.533, so 1500 px of content
        // becomes 800.
        int w = getWidth() > 0 ? getWidth() : width;
        float scale = (float) width / w;
        int h = Math.max(1, (int) (getContentHeight() * scale));
        Bitmap bitmap = Bitmap.createBitmap(width, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.scale(scale, scale);
        Element selected = selectedElement;
        // Selection marks and print mode change only for this draw and are restored after it, so
        // the screen looks the same afterwards.
        if (selected != null) selected.setSelected(false);
        for (int i = 0; i < getChildCount(); i++) ((Element) getChildAt(i)).setPrintMode(true);
        draw(canvas);
        for (int i = 0; i < getChildCount(); i++) ((Element) getChildAt(i)).setPrintMode(false);
        if (selected != null) selected.setSelected(true);
        return bitmap;
    }
}
