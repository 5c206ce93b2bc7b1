/*
 * Callback that passes one boolean selection state to printModel.
 */
package com.pelrinia.printer.diy.window;

public interface PrintModelListener {

    void printModel(boolean isSelected);
}
