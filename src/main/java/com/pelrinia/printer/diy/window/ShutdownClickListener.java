/*
 * Callback that receives the clicked ShutdownItem together with its list position.
 */
package com.pelrinia.printer.diy.window;

import com.pelrinia.printer.diy.bean.ShutdownItem;

public interface ShutdownClickListener {

    void shutdownClick(ShutdownItem shutdownItem, int positon);
}
