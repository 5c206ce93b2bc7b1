package com.pelrinia.printer.diy.ui;

import com.pelrinia.printer.preview.PrintBitmapAdapter;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

// 按 kind 把生成打印位图的工作切到对应页面的协程块中执行
public final class PrintBitmapDispatcher extends PrintBitmapAdapter {

    /**
     * Selects which page's block runs. Values 0 to 5 map to the cases below, and any other value
     * falls to TemplatePostNotesFragment.
     */
    public final int kind;

    /**
     * Must be an instance of the page type that kind selects, or the cast in onCreatePrintBitmap
     * throws ClassCastException.
     */
    public final Object target;

    public PrintBitmapDispatcher(int kind, Object target) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object onCreatePrintBitmap(int deviceSlot, int paper, Continuation $completion) {
        switch (kind) {
            case 0: return BuildersKt.withContext(kotlinx.coroutines.H_2.b, new BannerToolFragment$onViewCreated$2$onCreatePrintBitmap$2((BannerToolFragment) target, deviceSlot, null), $completion);
            case 1: return BuildersKt.withContext(kotlinx.coroutines.H_2.b, new DiyActivity$onCreate$6$onCreatePrintBitmap$2((DiyActivity) target, deviceSlot, null), $completion);
            case 2: return BuildersKt.withContext(kotlinx.coroutines.H_2.b, new LittleTextFragment$onViewCreated$2$onCreatePrintBitmap$2((LittleTextFragment) target, deviceSlot, null), $completion);
            case 3: return BuildersKt.withContext(kotlinx.coroutines.H_2.b, new RulerToolFragment$onViewCreated$2$onCreatePrintBitmap$2((RulerToolFragment) target, deviceSlot, null), $completion);
            case 4: return BuildersKt.withContext(kotlinx.coroutines.H_2.b, new TemplateDecorateFragment$onViewCreated$2$onCreatePrintBitmap$2((TemplateDecorateFragment) target, deviceSlot, null), $completion);
            case 5: return BuildersKt.withContext(kotlinx.coroutines.H_2.b, new TemplateEditFragment$initData$1$onCreatePrintBitmap$2((TemplateEditFragment) target, deviceSlot, null), $completion);
            default: return BuildersKt.withContext(kotlinx.coroutines.H_2.b, new TemplatePostNotesFragment$onViewCreated$2$onCreatePrintBitmap$2((TemplatePostNotesFragment) target, deviceSlot, null), $completion);
        }
    }

}
