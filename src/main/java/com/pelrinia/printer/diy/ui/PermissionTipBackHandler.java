/*
 * Back-click handler for a PermissionTipFragment that finishes the hosting activity;
 * requireActivity throws IllegalStateException if the fragment is detached.
 */
package com.pelrinia.printer.diy.ui;

import ui.ActivityActionBase;

// 返回时关闭 PermissionTipFragment 所在的 Activity
public final class PermissionTipBackHandler extends ActivityActionBase {

    public final PermissionTipFragment fragment;

    public PermissionTipBackHandler(PermissionTipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void backClick() {
        fragment.requireActivity().finish();
    }

}
