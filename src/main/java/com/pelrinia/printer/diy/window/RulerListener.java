/*
 * Callback that delivers a single ruler content string.
 */
package com.pelrinia.printer.diy.window;

public interface RulerListener {

    void rulerContent(String rulerContent);
}
