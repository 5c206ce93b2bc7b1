/*
 * Back-click handler for a PrintDetailsFragment. It always pops the navigation back stack, and it
 * also finishes the activity when the fragment's defaultItemUsed flag is set.
 */
package com.pelrinia.printer.diy.ui;

import ui.ActivityActionBase;

// 返回时退出导航栈，必要时关闭所在的 Activity
public final class PrintDetailsBackHandler extends ActivityActionBase {

    public final PrintDetailsFragment fragment;

    public PrintDetailsBackHandler(PrintDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void backClick() {
        fragment.nav().popBackStack();
        if (fragment.defaultItemUsed) {
            fragment.requireActivity().finish();
        }
    }

}
