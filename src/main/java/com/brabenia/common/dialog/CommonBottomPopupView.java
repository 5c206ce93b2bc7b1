package com.brabenia.common.dialog;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * 通用底部弹出的基类
 */
public class CommonBottomPopupView extends BottomPopupView {


    /**
     * Protected, so only subclasses create it; base for bottom popups.
     */
    protected CommonBottomPopupView() {
        super(null);
    }

    public CommonBottomPopupView(Context context) {
        super(context);
    }

    /** Builds the popup's views: finds them and sets their listeners, once, when first shown. */
    protected void initViews() {
    }

    /** Fills the views built by initViews. */
    protected void bindViews() {
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        bindViews();
    }
}
