/*
 * Bottom popup for entering a width and height in millimetres. onCreate binds the views and fills
 * both fields from sizeWidth and sizeHeight. It hands this popup, tagged with an index, to a
 * SizeSettingClickListener for each of the resize text, close icon and confirm icon, and to a
 * SizeTextWatcher for each field. The size fields must therefore be set before the popup is
 * created, and the public edit fields are only usable after onCreate.
 */
package com.pelrinia.printer.tattoo.view.popwin

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brabenia.common.dialog.CommonBottomPopupView
import com.brabenia.common.manager.KeyboardManager
import com.pelrinia.printer.R
import com.pelrinia.printer.util.ViewUtils

class SizeSettingPopupView(context: Context) : CommonBottomPopupView(context) {

    private lateinit var tvImageSize: TextView
    private lateinit var tvResize: TextView
    private lateinit var tvWidthScope2: TextView
    private lateinit var tvHeightScope2: TextView
    lateinit var etWidthValue: EditText
    lateinit var etHeightValue: EditText
    private lateinit var ivClose: ImageView
    private lateinit var ivSure: ImageView
    private lateinit var clImgSize: ConstraintLayout

    var sizeWidth = DEFAULT_SIZE
    var sizeHeight = DEFAULT_SIZE
    var ratio = 0.0.toFloat()
    var suppressWatcher = false
    var isEditingWidth = false // 当前输入的宽

    var iSizeSettingPopupView: PopWinCallback? = null

    override fun getImplLayoutId(): Int {
        return R.layout.view_size_setting
    }

    override fun onCreate() {
        tvImageSize = findViewById(R.id.tv_image_size)
        tvResize = findViewById(R.id.tv_resize)
        tvWidthScope2 = findViewById(R.id.tv_width_scope2)
        tvHeightScope2 = findViewById(R.id.tv_height_scope2)
        etWidthValue = findViewById(R.id.et_width_value)
        etHeightValue = findViewById(R.id.et_height_value)
        ivClose = findViewById(R.id.iv_close)
        ivSure = findViewById(R.id.iv_sure)
        clImgSize = findViewById(R.id.clImgSize)

        // The image-size block is hidden in this popup, although its label is still filled below.
        ViewUtils.setViewVisibility(View.GONE, clImgSize)

        tvWidthScope2.text = context.getString(R.string.tattoo_print_area) + "：50-624mm"
        tvHeightScope2.text = context.getString(R.string.tattoo_print_area) + "：50-819mm"

        // Both fields are filled before the watchers are added below, so this initial text
        // triggers no SizeTextWatcher.
        etWidthValue.setText("" + sizeWidth)
        etHeightValue.setText("" + sizeHeight)
        tvImageSize.text = context.getString(R.string.edit_size) + ": " + sizeWidth + "*" + sizeHeight + "mm"


        tvResize.setOnClickListener(SizeSettingClickListener(this, 0))
        ivClose.setOnClickListener(SizeSettingClickListener(this, 1))
        ivSure.setOnClickListener(SizeSettingClickListener(this, 2))

        etWidthValue.addTextChangedListener(SizeTextWatcher(this, 0))
        etHeightValue.addTextChangedListener(SizeTextWatcher(this, 1))

        // Focus always goes to the height field 300 ms after creation; isEditingWidth is not
        // consulted here.
        etHeightValue.postDelayed(Runnable {
            KeyboardManager.showKeyboard(etHeightValue, true)
        }, 300)

        // The ratio is the starting width over the starting height, so 100 and 50 give 2.0. With
        // the default 0 by 0, the float division gives NaN, and any positive width over a height
        // of 0 gives infinity.
        ratio = sizeWidth.toFloat() / sizeHeight.toFloat()
    }

    fun setWidth(width: Boolean) {
        this.isEditingWidth = width
    }

    companion object {
        private const val DEFAULT_SIZE = 0
    }
}
