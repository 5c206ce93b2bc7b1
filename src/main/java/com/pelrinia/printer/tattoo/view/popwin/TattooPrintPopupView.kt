/*
 * Bottom popup that shows bitmapList as a grid of gridNum columns and lets the user toggle each
 * TattooPrint's isSelect flag. It keeps the selected count and the confirm icon's enabled state in
 * step with the selection. bitmapList and gridNum must be set before creation, and a gridNum of 0
 * makes the item-size integer division throw. Once the list is laid out, setupRecyclerView resizes
 * it to the grid's aspect ratio, which is taken from the first bitmap.
 */
package com.pelrinia.printer.tattoo.view.popwin

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.MiscUtils
import com.brabenia.common.dialog.CommonBottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.tattoo.model.bean.TattooPrint
import com.pelrinia.printer.tattoo.view.adapter.TattooPrintAdapter
import com.pelrinia.printer.util.UiUtils
import com.pelrinia.printer.util.ViewUtils
import kotlin.math.ceil

class TattooPrintPopupView(context: Context) : CommonBottomPopupView(context) {

    private lateinit var rvTattooBitmap: RecyclerView
    private lateinit var ivClose: ImageView
    private lateinit var ivSure: ImageView
    private lateinit var tvCurrentSelect: TextView

    var iTattooPrintPopupView: PrintPopListener? = null
    var gridNum = DEFAULT_GRID
    lateinit var bitmapList: List<TattooPrint>
    private var selectionChanged = false


    override fun getImplLayoutId(): Int {
        return R.layout.view_tattoo_print
    }

    override fun onCreate() {
        rvTattooBitmap = findViewById(R.id.rvTattooBitmap)
        ivClose = findViewById(R.id.iv_close)
        ivSure = findViewById(R.id.iv_sure)
        tvCurrentSelect = findViewById(R.id.tv_current_select)
        // The label starts from the list's size and is recounted from isSelect on every tap.
        tvCurrentSelect.text = context.getString(R.string.tattoo_select_count, bitmapList.size)

        ivClose.setOnClickListener(TattooPrintClickListener(this, 0))
        ivSure.setOnClickListener(TattooPrintClickListener(this, 1))

        // 设置尺寸
        rvTattooBitmap.post {
            setupRecyclerView(this)
        }

        val mAdapter = TattooPrintAdapter()
        mAdapter.gridNum = gridNum
        ViewUtils.setupGridLayout(rvTattooBitmap, context, mAdapter, gridNum)

        mAdapter.dataList = bitmapList
        mAdapter.notifyDataSetChanged()
        // 列表单项尺寸
        mAdapter.itemSizeProvider = { rvTattooBitmap.width / mAdapter.gridNum }
        mAdapter.onItemClick = { view, position ->
            selectionChanged = true
            // 切换状态
            bitmapList[position].isSelect = !bitmapList[position].isSelect

            tvCurrentSelect.text = context.getString(R.string.tattoo_select_count, getSelectNum())
            mAdapter.notifyItemChanged(position)

            val enable = getSelectNum() > 0
            UiUtils.setViewEnabled(ivSure, enable)
        }
    }

    companion object {
        private const val DEFAULT_GRID = 0
        /**
         * 设置RecyclerView尺寸
         */
        fun setupRecyclerView(that: TattooPrintPopupView) {
            // 1. 计算列表宽高比
            val screenRatio = that.rvTattooBitmap.run {
                width.toFloat() / height.toFloat()
            }

            val horizontalNum = that.gridNum.toFloat()
            // Row count is rounded up: 5 images in 3 columns gives 2.
            val verticalNum = ceil((that.bitmapList.size) / horizontalNum)  // 动态行数

            // 2. 按首张图片计算整体宽高比
            val imageRatio = that.bitmapList[0].bitmap.let { bitmap ->
                bitmap.width * horizontalNum / (bitmap.height * verticalNum)
            }

            val layoutParams = that.rvTattooBitmap.layoutParams

            // RecyclerView尺寸适配
            if (imageRatio < screenRatio) {
                // 图片比列表"瘦"，以高度为基准，宽度自适应
                layoutParams.width =
                    MiscUtils.roundFloat(that.rvTattooBitmap.height * imageRatio)
                layoutParams.height = that.rvTattooBitmap.height
            } else {
                // 图片比列表"胖"，以宽度为基准，高度自适应
                layoutParams.width = that.rvTattooBitmap.width
                layoutParams.height =
                    MiscUtils.roundFloat(that.rvTattooBitmap.width / imageRatio)
            }

            that.rvTattooBitmap.layoutParams = layoutParams
        }

        /**
         * 计算当前选中数量
         */
        private fun TattooPrintPopupView.getSelectNum(): Int {
            // Counts every selected print on each call; the click handler calls it twice per tap.
            var value = 0
            bitmapList.forEach {
                if (it.isSelect) value++
            }
            return value
        }
    }

}
