/*
 * Back-click handler for a ToolboxFragment that finishes the hosting activity; requireActivity
 * throws IllegalStateException when the fragment is detached.
 */
package com.pelrinia.printer.diy.ui;

import ui.ActivityActionBase;

// 返回时关闭 ToolboxFragment 所在的 Activity
public final class ToolboxBackHandler extends ActivityActionBase {

    public final ToolboxFragment fragment;

    public ToolboxBackHandler(ToolboxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void backClick() {
        fragment.requireActivity().finish();
    }

}
