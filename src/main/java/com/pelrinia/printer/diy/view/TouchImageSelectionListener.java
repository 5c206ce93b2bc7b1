package com.pelrinia.printer.diy.view;

/**
 * 图片选中状态监听
 */
public interface TouchImageSelectionListener {

    /**
     * 图片被选中
     *
     * @param view 选中的图片
     */
    void onSelected(TouchImageView view);

    /**
     * 图片未被选中
     */
    void onUnSelected();

    /**
     * 移除选中图片
     *
     * @param view 移除的图片
     */
    void onRemove(TouchImageView view);

}
