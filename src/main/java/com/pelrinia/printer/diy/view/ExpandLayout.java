/*
 * Holds one ElementExpander per panel type in a SparseArray, built in the constructor, and shows
 * at most one of them at a time. expand binds the element, inflates the panel's layout
 * (getContentHeight is passed to the inflater as a layout id) into this frame, and records
 * panelType and expanded. collapse hands the closing to the open panel, or clears and hides the
 * frame itself when none is open. setNoteLayout should be called before use so the panels know
 * which note receives new elements.
 */
package com.pelrinia.printer.diy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pelrinia.printer.diy.view.element.Element;
import com.pelrinia.printer.diy.view.element.GridElement;
import com.pelrinia.printer.diy.view.element.TextElement;

import app.grid.panel.ElementExpandPanel;
import app.grid.panel.GridSettingsPanel;
import app.grid.panel.ImagePanel;
import app.grid.panel.StickerPanel;

/**
 * The editor's bottom panel. It shows one ElementExpander at a time, by panel type: 0 text,
 * 1 grid, 2 image, 4 sticker; a type without a panel collapses it.
 */
public class ExpandLayout extends FrameLayout {
    public final ElementExpandPanel mTextPanel;
    private final SparseArray<ElementExpander> panels = new SparseArray<>();
    private boolean expanded;
    private int panelType = -1;

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden until the first expand.
        setVisibility(GONE);
        mTextPanel = new ElementExpandPanel(context);
        GridSettingsPanel grid = new GridSettingsPanel();
        grid.setContext(context);
        panels.put(0, mTextPanel);
        panels.put(1, grid);
        ImagePanel image = new ImagePanel();
        image.setContext(context);
        panels.put(2, image);
        StickerPanel sticker = new StickerPanel();
        sticker.setContext(context);
        panels.put(4, sticker);
    }

    /** Gives every panel the note its new elements go to. */
    public void setNoteLayout(NoteLayout noteLayout) {
        for (int i = 0; i < panels.size(); i++) panels.valueAt(i).setNoteLayout(noteLayout);
    }

    public ElementExpander getPanel(int type) {
        return panels.get(type);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public int getPanelType() {
        return panelType;
    }

    public void setCurrentPanel(TextElement element) {
        mTextPanel.bindElement(element);
    }

    public void setElement(Element element) {
        // The text panel is rebound for any text element, even while a different panel is open, so
        // it stays current.
        if (element instanceof TextElement) mTextPanel.bindElement(element);
        ElementExpander panel = panels.get(panelType);
        // Other panels are rebound only while open; the text panel is skipped because it was just
        // bound above.
        if (expanded && panel != null && panel != mTextPanel) panel.bindElement(element);
    }

    public void expand(int type, Element element) {
        ElementExpander panel = panels.get(type);
        if (panel == null) {
            // A type with no panel, such as 3, closes whatever is open instead.
            collapse(false);
            return;
        }
        panel.bindElement(element);
        // Clearing first keeps only one panel's content in the frame; the inflater then attaches
        // the new layout.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(panel.getContentHeight(), this, true);
        setVisibility(VISIBLE);
        panelType = type;
        expanded = true;
        panel.setVisible(true);
        panel.expand(this, element);
    }

    public void onExpandAnimationEnd(int type, Element element) {
        expand(type, element);
    }

    public void collapse(boolean animation) {
        ElementExpander panel = panels.get(panelType);
        // When a panel is open, the panel itself closes this frame, with or without animation;
        // otherwise the frame is cleared and hidden here.
        if (expanded && panel != null) {
            panel.setVisible(false);
            panel.collapse(this, animation);
        } else {
            removeAllViews();
            setVisibility(GONE);
        }
        // panelType is left unchanged, so update can reopen the same panel later.
        expanded = false;
    }

    /** Closes the panel for now (e.g. while the keyboard is up); update opens it again. */
    public void onExited(boolean animation) {
        int type = panelType;
        collapse(animation);
        panelType = type;
    }

    public void update(int type, GridElement element) {
        expand(type, element);
    }
}
