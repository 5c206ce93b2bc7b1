/*
 * Supplies an ActivityActionBase whose backClick override has an empty body.
 */
package com.pelrinia.printer.diy.ui;

import ui.ActivityActionBase;

// 返回点击不做任何处理
public final class EmptyBackClickHandler extends ActivityActionBase {

    @Override
    public final void backClick() {
    }

}
