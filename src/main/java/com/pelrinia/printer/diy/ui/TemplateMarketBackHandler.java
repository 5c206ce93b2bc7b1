/*
 * Back-click handler for a TemplateMarketFragment that finishes the hosting activity;
 * requireActivity throws IllegalStateException if the fragment is detached.
 */
package com.pelrinia.printer.diy.ui;

import ui.ActivityActionBase;

// 返回时关闭 TemplateMarketFragment 所在的 Activity
public final class TemplateMarketBackHandler extends ActivityActionBase {

    public final TemplateMarketFragment fragment;

    public TemplateMarketBackHandler(TemplateMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void backClick() {
        fragment.requireActivity().finish();
    }

}
