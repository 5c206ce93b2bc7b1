/*
 * Callback that hands back a single int when a choice is confirmed.
 */
package com.pelrinia.printer.diy.window;

public interface ChoiceConfirmListener {

    void onConfirm(int w);
}
