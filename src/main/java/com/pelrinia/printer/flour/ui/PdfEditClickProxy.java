/*
 * Turns each click method into a fire-and-forget coroutine: the call returns at once, and the
 * suspend action from PdfEditClickActionsKt later runs on the main dispatcher with the held
 * activity and the coroutine's continuation. The Job returned by launch is discarded, so callers
 * cannot await or cancel the action.
 */
package com.pelrinia.printer.flour.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Forwards PDF edit clicks to the activity it holds. Each handler runs the matching action of
 * PdfEditClickActions.kt in a coroutine on the main thread.
 */
public final class PdfEditClickProxy {
    /**
     * Because launches use GlobalScope, these coroutines are not tied to the activity's lifecycle
     * and keep this reference until they finish.
     */
    public final PdfEditActivity activity;
    public PdfEditClickProxy(PdfEditActivity activity) {
        this.activity = activity;
    }

    public final void arrowLeftClick() {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, cont) -> PdfEditClickActionsKt.arrowLeftClick(activity, cont));
    }

    public final void arrowRightClick() {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, cont) -> PdfEditClickActionsKt.arrowRightClick(activity, cont));
    }

    public final void showPreview() {
        // Copies the field into a local, and the lambda captures that copy, which holds the same
        // activity reference.
        PdfEditActivity activity = this.activity;
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, cont) -> PdfEditClickActionsKt.showPreview(activity, cont));
    }

    public final void resetClick() {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, cont) -> PdfEditClickActionsKt.resetClick(activity, cont));
    }

    public final void rotateClick() {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, cont) -> PdfEditClickActionsKt.rotateClick(activity, cont));
    }
}
