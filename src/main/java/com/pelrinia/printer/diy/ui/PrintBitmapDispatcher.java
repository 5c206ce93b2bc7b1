/*
 * Answers print requests by asking one screen for its page bitmaps. Each request suspends in
 * withContext on a dispatcher chosen by kind. Kind 0 is the banner tool fragment, whose result is
 * returned as it is. Every other kind produces a single bitmap, which pages wraps into a
 * one-element list. target must be the type cast for its kind, or the block throws
 * ClassCastException.
 */
package com.pelrinia.printer.diy.ui;

import com.pelrinia.printer.preview.PrintBitmapAdapter;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

// 按 kind 把生成打印位图的工作切到对应页面的协程块中执行
public final class PrintBitmapDispatcher extends PrintBitmapAdapter {

    public final int kind;

    public final Object target;

    public PrintBitmapDispatcher(int kind, Object target) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object onCreatePrintBitmap(int deviceSlot, int paper, Continuation $completion) {
        // Pages drawn from the screen's views are made on the main thread, the others off it.
        switch (kind) {
            // The banner fragment's result passes through unwrapped; every other case goes through
            // pages.
            case 0: return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> ((BannerToolFragment) target).bannerBitmaps(deviceSlot), $completion);
            case 1: return BuildersKt.withContext(Dispatchers.getMain(), (scope, c) -> pages(((DiyActivity) target).createPrintBitmap(deviceSlot)), $completion);
            case 2: return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> pages(((LittleTextFragment) target).textBitmap(deviceSlot)), $completion);
            case 3: return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> pages(((RulerToolFragment) target).rulerBitmap(deviceSlot)), $completion);
            case 4: return BuildersKt.withContext(Dispatchers.getMain(), (scope, c) -> pages(((TemplateDecorateFragment) target).templateBitmap(deviceSlot)), $completion);
            case 5: return BuildersKt.withContext(Dispatchers.getMain(), (scope, c) -> pages(((TemplateEditFragment) target).templateBitmap(deviceSlot)), $completion);
            // The default case covers kind 6 and any unknown kind, all cast to
            // TemplatePostNotesFragment.
            default: return BuildersKt.withContext(Dispatchers.getMain(), (scope, c) -> pages(((TemplatePostNotesFragment) target).templateBitmap(deviceSlot)), $completion);
        }
    }

    /**
     * Wraps one bitmap in a new mutable list. A single template page becomes a list of size 1, and
     * so would a null bitmap.
     */
    private static List<Bitmap> pages(Bitmap page) {
        List<Bitmap> pages = new ArrayList<>();
        pages.add(page);
        return pages;
    }

}
