/*
 * Shows template text rows where a selected row turns into an editable field and the others show
 * read-only text with an icon. selectItem moves the selection flag from the previous row to the
 * tapped one and rebinds both; onBindItem then sizes the text from screen width, paper level and
 * textScale and swaps which of the EditText and TextView is visible. The keyboard is shown on the
 * first selection, and after that on every rebind of a selected row. fontName, the margins and
 * textScale are read on each bind, so changes reach only rows that are bound again.
 */
package com.pelrinia.printer.diy.adapter

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemTemplateTextBinding
import com.pelrinia.printer.diy.bean.TemplateTextItem
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.ViewUtils
import com.pelrinia.printer.util.UiUtils.runOnUiThread
import com.pelrinia.printer.util.ViewUtils.setViewVisibility as setVisibility
import app.util.MiscUtils
import com.bumptech.glide.Glide
import app.group.listener.InputTextWatcher

class TemplateTextAdapter(context: Context?, layoutId: Int) :
    BaseDataBindingAdapter<TemplateTextItem, ItemTemplateTextBinding>(context, layoutId) {

    /**
     * Set on the first selection and never cleared here, so later binds of a selected row show the
     * keyboard again.
     */
    var keyboardShown: Boolean = false

    /**
     * Multiplier on the screen-width-per-paper-level unit used for text size in onBindItem.
     */
    var textScale: Float = 0f

    /**
     * Applied with rightMargin to each row's container on every bind.
     */
    var leftMargin: Int = 0

    var rightMargin: Int = 0

    //字体
    var fontName: String? = null

    //管理组件点击回调
    var selectListener: ManageClickListener? = null
    var previousPosition = 0 //上一次选中item
    var currentPosition = 0  //当前选中item

    /** Every row's one watcher; removed before it is added, so a row never holds two. */
    private val textWatcher = InputTextWatcher(2, this)

    /**
     * With currentPosition 2 and row 5 tapped, previousPosition becomes 2 and currentPosition 5,
     * so row 2 is cleared, row 5 is flagged, and both rows are rebound; tapping the same row again
     * clears and resets its flag and rebinds it twice.
     */
    fun selectItem(item: TemplateTextItem, holder: RecyclerView.ViewHolder, etTemplate: EditText) {
        if (!keyboardShown) {
            keyboardShown = true
            showTemplateKeyboard(etTemplate)
        }
        previousPosition = currentPosition
        currentPosition = holder.absoluteAdapterPosition
        item.isSelect = true
        if (previousPosition >= 0) {
            dataList[previousPosition].isSelect = false
        }
        dataList[currentPosition].isSelect = true
        notifyItemChanged(previousPosition)
        notifyItemChanged(currentPosition)
    }

    companion object {
        @JvmStatic
        fun showTemplateKeyboard(etTemplate: EditText) {
            // The EditText's context must be an Activity or this cast throws.
            val activity = etTemplate.context as Activity
            etTemplate.setSelection(etTemplate.text.length)
            // Moves the cursor to the end now, then 200 ms later focuses the current focus view,
            // or a new View if none, and forces the soft keyboard.
            etTemplate.postDelayed({
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val focus = activity.currentFocus ?: View(activity)
                focus.requestFocus()
                imm.showSoftInput(focus, InputMethodManager.SHOW_FORCED)
            }, 200)
        }
    }

    override fun onBindItem(
        binding: ItemTemplateTextBinding?,
        item: TemplateTextItem,
        holder: RecyclerView.ViewHolder
    ) {
        val templateBinding = binding as ItemTemplateTextBinding
        templateBinding.data = item
        val clTemplate = templateBinding.clTemplate
        val layoutParams = clTemplate.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftMargin = leftMargin
        layoutParams.rightMargin = rightMargin
        clTemplate.layoutParams = layoutParams
        // For example, a 1080 px screen, paperLevel 54 and textScale 2 give 1080 / 54 * 2 = 40 px,
        // used for both the EditText and the TextView.
        val textSize = ViewUtils.getScreenWidth().toFloat() / PrinterConfig.paperLevel * textScale
        if (item.isSelect) {
            binding.ivManage.setImageResource(R.mipmap.ic_manage)
            val etTemplate = binding.etTemplate
            etTemplate.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            etTemplate.typeface = MiscUtils.getTypeface(fontName ?: "")
            etTemplate.visibility = View.VISIBLE
            // Removing the watcher first keeps setText from reporting the bound text as an edit,
            // and stops a reused row from collecting a second watcher.
            etTemplate.removeTextChangedListener(textWatcher)
            etTemplate.setText(item.text)
            etTemplate.addTextChangedListener(textWatcher)
            etTemplate.requestFocus()
            if (keyboardShown) {
                showTemplateKeyboard(etTemplate)
            }
            // INVISIBLE keeps the TextView's space, so the row height stays the same when it
            // switches between edit and display.
            binding.tvTemplate.visibility = View.INVISIBLE
        } else {
            if (item.imgIcon.isEmpty()) {
                // Clearing first cancels any icon load from an earlier item in this recycled view,
                // so it can't replace the default icon later.
                Glide.with(binding.ivManage).clear(binding.ivManage)
                binding.ivManage.setImageResource(R.mipmap.ic_text)
            } else {
                Glide.with(binding.ivManage).load(item.imgIcon)
                    .placeholder(R.mipmap.ic_no_picture)
                    .error(R.mipmap.ic_no_picture)
                    .into(binding.ivManage)
            }
            binding.tvTemplate.visibility = View.VISIBLE
            binding.etTemplate.visibility = View.INVISIBLE
        }

        //1：分割线  其他：虚线
        if (item.lineStyle == 1) {
            setVisibility(View.VISIBLE, binding.lineView)
            setVisibility(View.GONE, binding.dashedLineView)
        } else {
            setVisibility(View.GONE, binding.lineView)
            setVisibility(View.VISIBLE, binding.dashedLineView)
        }
        // The TextView gets text, size and typeface even while hidden, so it is ready when the row
        // is deselected.
        binding.tvTemplate.setText(item.text)
        binding.tvTemplate.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.tvTemplate.typeface = MiscUtils.getTypeface(fontName ?: "")
        // The row and the manage icon each get a TemplateTextClickListener, built by two
        // constructors told apart by argument order.
        clTemplate.setOnClickListener(
            TemplateTextClickListener(this, item, holder, binding)
        )
        binding.ivManage.setOnClickListener(
            TemplateTextClickListener(
                holder, this, item, binding
            )
        )
    }

}
