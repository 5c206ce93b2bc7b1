/*
 * Sends a view click to one of many handlers, picked by the kind number given at construction;
 * target and payload are cast to the types that kind expects, so a mismatched pair throws
 * ClassCastException when clicked. Most handlers read the clicked row's position from a
 * RecyclerView holder at click time, check it, and pass the row's data or index to a listener held
 * by the adapter. Others check the label-size and tattoo-size popup input, save label sizes to
 * AppPrefs, or clear the NoteLayout's selected element and collapse an ExpandLayout. Nothing is
 * stored between clicks apart from the three constructor values.
 */
package app.listeners

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.util.AppUtil
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.zhpan.bannerview.BannerViewPager.OnPageClickListener
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.base.adapter.ItemClickedAdapter
import com.pelrinia.printer.databinding.IncludeSizeSettingBinding
import com.pelrinia.printer.diy.adapter.LabelRecord2Adapter
import com.pelrinia.printer.diy.adapter.LabelRecordAdapter
import com.pelrinia.printer.diy.adapter.SingleSelectAdapter
import com.pelrinia.printer.diy.view.ElementExpander
import com.pelrinia.printer.diy.view.ExpandLayout
import com.pelrinia.printer.diy.view.NoteLayout
import com.pelrinia.printer.diy.window.LabelSpecPopupView
import com.pelrinia.printer.label.adapter.LabelOperateAdapter
import com.pelrinia.printer.label.window.LabelEditPopupView
import com.pelrinia.printer.print.adapter.FilterAdapter
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.tattoo.view.popwin.TattooEditSizeSettingPopWin
import com.pelrinia.printer.util.PrinterConfig
import app.grid.panel.ElementExpandPanel
import app.grid.panel.GridSettingsPanel
import app.grid.panel.ImagePanel
import app.util.MiscUtils
import prefs.AppPrefs

/**
 * Click listener shared by several views; [kind] selects the handler,
 * [target] and [payload] are the objects that handler works on.
 */
class MultiClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {
    /**
     * The view may be null; kinds 4 and 6 use v!! and throw on null, kind 2 passes it on
     * unchanged, and the other kinds ignore it. The return statements only end the method early.
     */
    override fun onClick(v: View?) {
        // Any kind not listed, including 3, falls to the else branch, which expects an
        // ElementExpandPanel and an ExpandLayout.
        when (kind) {
            0 -> {
                val viewHolder = target as BaseDataBindingAdapter.BaseBindingViewHolder
                val baseDataBindingAdapter = payload as LabelOperateAdapter
                // The position is read when the click happens, not when the row is bound, so it
                // stays correct after rows above it are inserted or removed.
                val absoluteAdapterPosition = viewHolder.absoluteAdapterPosition
                // All three checks must pass: a listener is set, the holder is still bound
                // (position not -1), and the list has data. Otherwise the click is dropped without
                // any effect.
                if (baseDataBindingAdapter.mOnItemClickListener != null && absoluteAdapterPosition >= 0 && baseDataBindingAdapter.getDataList().isNotEmpty()) {
                    baseDataBindingAdapter.mOnItemClickListener?.onItemClick(
                        baseDataBindingAdapter.getDataList()[absoluteAdapterPosition],
                        absoluteAdapterPosition
                    )
                    return
                }
            }

            1 -> {
                val filterAdapter = target as FilterAdapter
                // The old index is saved before it is overwritten so that both rows redraw. For
                // example, moving from row 2 to row 5 refreshes row 2 (unchecked) and row 5
                // (checked).
                val oldPos = filterAdapter.selectedIndex
                val holder = payload as FilterAdapter.FilterHolder
                // An unbound holder gives NO_POSITION. The click is then ignored and the current
                // selection stays as it is.
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                filterAdapter.selectedIndex = holder.bindingAdapterPosition
                filterAdapter.notifyItemChanged(oldPos)
                filterAdapter.notifyItemChanged(filterAdapter.selectedIndex)
                // The callback receives the label of the newly selected filter, not its index.
                filterAdapter.onFilterSelected(filterAdapter.filters[filterAdapter.selectedIndex].label)
                return
            }

            2 -> {
                val adapter = target as BaseBannerAdapter<*>
                // A position of -1 means the holder is no longer bound, and no page click is sent.
                val position = (payload as BaseViewHolder<*>).adapterPosition
                if (adapter.c != null && position != -1) {
                    // onPageClick receives both the position reduced by MiscUtils.wrapIndex against
                    // adapter.c() and the raw holder position.
                    val realPosition = MiscUtils.wrapIndex(position, adapter.c())
                    (adapter.c as OnPageClickListener).onPageClick(
                        v,
                        realPosition,
                        position
                    )
                }
            }

            // 3 was material's Snackbar action lambda on its protected dismiss; nothing in the app
            // posts it.

            4 -> {
                val multiItemTypeAdapter = target as MultiItemTypeAdapter<*>
                val holder = payload as ViewHolder
                if (multiItemTypeAdapter.e != null) {
                    // The holder position minus the size of b is what onItemClick receives; for
                    // example, holder position 5 with b of size 2 gives 3.
                    val position = holder.adapterPosition - multiItemTypeAdapter.b.size()
                    multiItemTypeAdapter.e!!.onItemClick(v!!, holder, position)
                }

            }

            5 -> {
                // All of the position and listener handling for this kind is done in
                // BaseDataBindingAdapter.dispatchClick.
                BaseDataBindingAdapter.dispatchClick(
                    target as BaseDataBindingAdapter.BaseBindingViewHolder,
                    payload as BaseDataBindingAdapter<*, *>
                )
                return
            }

            6 -> {
                val holder = target as RecyclerView.ViewHolder
                val adapter = payload as ItemClickedAdapter
                val pos = holder.absoluteAdapterPosition
                // The listener is a nullable function that takes the view and the position; when
                // it is unset, nothing happens.
                if (pos != RecyclerView.NO_POSITION) {
                    adapter.itemClickListener?.invoke(v!!, pos)
                }
            }

            7 -> {
                val baseBindingViewHolder =
                    target as BaseDataBindingAdapter.BaseBindingViewHolder
                val labelRecord2Adapter = payload as LabelRecord2Adapter

                val absoluteAdapterPosition =
                    baseBindingViewHolder.absoluteAdapterPosition
                // In select mode a tap only toggles the row's checked state, and the normal
                // item-click listener is not called.
                if (labelRecord2Adapter.isSelectMode) {
                    // An unbound holder gives a negative position, so the tap is ignored before
                    // the list is indexed.
                    if (absoluteAdapterPosition < 0) return

                    // Each row in this adapter must be a CategoryPageBean, or this cast throws.
                    val data =
                        labelRecord2Adapter.getDataList()[baseBindingViewHolder.absoluteAdapterPosition] as CategoryPageResponse.Data.CategoryPageBean
                    data.isSelect = !(data.isSelect)
                    labelRecord2Adapter.notifyItemChanged(baseBindingViewHolder.absoluteAdapterPosition)
                    // The row is redrawn before the listener is told, so the listener sees the new
                    // isSelect value already on screen.
                    labelRecord2Adapter.labelActionListener?.labelSelectClick()
                    return
                }
                // Outside select mode this matches kind 0: a click is forwarded only with a
                // listener, a bound position and a non-empty list.
                if (labelRecord2Adapter.mOnItemClickListener != null && absoluteAdapterPosition >= 0 && labelRecord2Adapter.getDataList().isNotEmpty()) {
                    labelRecord2Adapter.mOnItemClickListener?.onItemClick(
                        labelRecord2Adapter.getDataList()[absoluteAdapterPosition],
                        absoluteAdapterPosition
                    )
                    return
                }
            }

            8 -> {

                val labelRecord2Adapter = target as LabelRecord2Adapter
                val data = payload as CategoryPageResponse.Data.CategoryPageBean
                // The bean comes from the constructor, not from a holder position, so it belongs
                // to the row this listener was created for.
                labelRecord2Adapter.labelActionListener?.editLabel(data)
            }

            9 -> {

                val labelRecordAdapter = target as LabelRecordAdapter
                val data = payload as CategoryPageResponse.Data.CategoryPageBean
                // Same as kind 8, but sent through LabelRecordAdapter's levelEditListener.
                labelRecordAdapter.levelEditListener?.editLabel(data)
            }

            10 -> {

                val labelSpecPopupView = target as LabelSpecPopupView
                val mLabelShapeAdapter = payload as SingleSelectAdapter
                // An empty name is replaced by the label_default_name string resource and does not
                // block confirmation.
                var name = labelSpecPopupView.etLabelName.text.toString()
                if (name.isEmpty()) {
                    name = labelSpecPopupView.context.getString(R.string.label_default_name)
                }
                var width = labelSpecPopupView.etLabelWidth.text.toString()
                // An empty or non-positive width shows a toast and stops there: no heights are
                // checked, nothing is saved and onConfirm is not called.
                if (width.isEmpty() || width.toInt() <= 0) {
                    val newName = labelSpecPopupView.context.getString(R.string.label_width_below)
                    if (newName.isNotEmpty()) {
                        // The message is set on AppUtil.textView and the shared AppUtil.toast is
                        // shown, instead of creating a new Toast.
                        AppUtil.textView.text = newName
                        AppUtil.toast.duration = Toast.LENGTH_SHORT
                        AppUtil.toast.show()
                    }
                } else {
                    // A width under minWidth is replaced by the minimum, and a toast shows
                    // the min–max range. For example, 5 with a minimum of 10 becomes 10.
                    if (width.toInt() < labelSpecPopupView.minWidth) {
                        width = labelSpecPopupView.minWidth.toString()
                        // Shape index 0 shows the width-range message; any other shape shows the
                        // diameter-range message with the same minWidth and maxWidth values.
                        if (mLabelShapeAdapter.selectedIndex == 0) {
                            Toast.makeText(
                                labelSpecPopupView.context,
                                labelSpecPopupView.context.getString(
                                    R.string.app_label_width_limit,
                                    labelSpecPopupView.minWidth,
                                    labelSpecPopupView.maxWidth
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                labelSpecPopupView.context,
                                labelSpecPopupView.context.getString(
                                    R.string.app_label_diameter_limit,
                                    labelSpecPopupView.minWidth,
                                    labelSpecPopupView.maxWidth
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    var height = labelSpecPopupView.etLabelHeight.text.toString()
                    // An empty or non-positive height is rejected the same way as width, even
                    // though a width may already have been raised to its minimum.
                    if (height.isEmpty() || height.toInt() <= 0) {
                        val newName = labelSpecPopupView.context.getString(R.string.label_width_below)
                        if (newName.isNotEmpty()) {
                            AppUtil.textView.text = newName
                            AppUtil.toast.duration = Toast.LENGTH_SHORT
                            AppUtil.toast.show()
                        }
                    } else {
                        // A height under minHeight is raised to the minimum in the same way
                        // as width.
                        if (height.toInt() < labelSpecPopupView.minHeight) {
                            // The clamped value is used from here on, so a typed height of 4 with
                            // minHeight 8 saves and confirms 8.
                            height = labelSpecPopupView.minHeight.toString()
                            Toast.makeText(
                                labelSpecPopupView.context,
                                labelSpecPopupView.context.getString(
                                    R.string.app_label_height_limit,
                                    labelSpecPopupView.minHeight,
                                    LabelSpecPopupView.maxHeight
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // Both values are checked and clamped by this point, so these conversions
                        // work on positive numbers.
                        val newWidth = width.toInt()
                        val newHeight = height.toInt()
                        // Where the sizes are saved depends on the printer model and, on N40, on
                        // the selected shape.
                        if (PrinterConfig.isN40Model) {
                            if (mLabelShapeAdapter.selectedIndex == 0) {
                                // In these AppPrefs.putInt calls the number comes first and the
                                // key string second.
                                AppPrefs.putInt(
                                    newWidth,
                                    "SPEC_N40_WIDTH"
                                )
                                AppPrefs.putInt(
                                    newHeight,
                                    "SPEC_N40_HEIGHT"
                                )
                            } else {
                                // On N40 any shape other than 0 saves only the width, under the
                                // circle key; no height is stored.
                                AppPrefs.putInt(
                                    newWidth,
                                    "SPEC_CIRCLE_WIDTH"
                                )
                            }
                        } else {
                            // Other models save both values under the same pair of keys whatever
                            // shape is chosen.
                            AppPrefs.putInt(
                                newWidth,
                                "SPEC_WIDTH"
                            )
                            AppPrefs.putInt(
                                newHeight,
                                "SPEC_HEIGHT"
                            )
                        }
                        // On N40 a round label (shape 1) sends its width as the height too
                        // (30 gives 30 by 30).
                        val isCircleWidth =
                            PrinterConfig.isN40Model && mLabelShapeAdapter.selectedIndex == 1
                        // The callback receives the name, the width, the height (the width again
                        // for an N40 round label), the paper type, the shape index, and 1 for
                        // horizontal or 0 otherwise.
                        labelSpecPopupView.iLabelSpecPopupView?.onConfirm(
                            name,
                            newWidth,
                            if (isCircleWidth) newWidth else newHeight,
                            labelSpecPopupView.mPaperType,
                            mLabelShapeAdapter.selectedIndex,
                            if (labelSpecPopupView.isHorizontal()) 1 else 0
                        )
                    }
                }
            }

            11 -> {
                val labelEditPopupView = target as LabelEditPopupView
                val data = payload as CategoryPageResponse.Data.CategoryPageBean
                // The edit callback is optional; when it is unset, the popup still closes.
                labelEditPopupView.iLabelEditPopupView?.editLabel(data)
                // dismiss() runs only after the edit callback has received the data.
                labelEditPopupView.dismiss()
            }

            12 -> {
                val includeSizeSetting = target as IncludeSizeSettingBinding
                val tattooEditSizeSettingPopWin = payload as TattooEditSizeSettingPopWin
                // Both boxes are read only to check that neither is empty; the range checks use
                // the popup's widthPx and heightPx properties.
                val widthPx = includeSizeSetting.etWidthValue.text.toString()
                val heightPx = includeSizeSetting.etHeightValue.text.toString()
                // An empty string means no error; any failed check puts the same tattoo_size_error
                // text here.
                var errorMsg = ""

                if (widthPx.isEmpty() || heightPx.isEmpty()) {
                    errorMsg =
                        tattooEditSizeSettingPopWin.context.getString(R.string.tattoo_size_error)
                }
                if (errorMsg.isEmpty()) {
                    // The limits are scaled before comparing; for example, minSize 10 and maxSize
                    // 100 with scale 2 accept 20 up to 200 inclusive.
                    val minSupportSize = tattooEditSizeSettingPopWin.minSize * tattooEditSizeSettingPopWin.scale
                    val maxSupportSize = tattooEditSizeSettingPopWin.maxSize * tattooEditSizeSettingPopWin.scale
                    // Width is checked first and height only if width passed, but both failures
                    // give the same message.
                    if (tattooEditSizeSettingPopWin.widthPx < minSupportSize || tattooEditSizeSettingPopWin.widthPx > maxSupportSize) {
                        errorMsg =
                            tattooEditSizeSettingPopWin.context.getString(R.string.tattoo_size_error)
                    } else if (tattooEditSizeSettingPopWin.heightPx < minSupportSize || tattooEditSizeSettingPopWin.heightPx > maxSupportSize) {
                        errorMsg =
                            tattooEditSizeSettingPopWin.context.getString(R.string.tattoo_size_error)
                    }
                }
                // One toast covers any error and stops here. The result callback and dismiss() run only
                // when both sizes are in range.
                if (errorMsg.isNotEmpty()) {
                    AppUtil.textView.text = errorMsg
                    AppUtil.toast.duration = Toast.LENGTH_SHORT
                    AppUtil.toast.show()
                    return
                }
                // The sizes are converted with toInt before being passed back, and the popup
                // closes only after the callback returns.
                tattooEditSizeSettingPopWin.resultCallback(
                    tattooEditSizeSettingPopWin.widthPx.toInt(),
                    tattooEditSizeSettingPopWin.heightPx.toInt()
                )
                tattooEditSizeSettingPopWin.dismiss()
            }

            13 -> {
                val gridSettingsPanel = target as GridSettingsPanel
                val expandLayout = payload as ExpandLayout
                // Both a missing grid element and a missing parent lead to the error log below,
                // and the panel stays open.
                gridSettingsPanel.gridElement?.parent?.let { parent ->
                    if (parent is NoteLayout) {
                        // Clearing the selection on the NoteLayout happens before the panel
                        // collapses, so the two stay in step.
                        parent.selectedElement = null
                        expandLayout.collapse(true)
                    } else {
                        // When the parent is some other view, the selection is not cleared and the
                        // panel does not collapse; only its class name is logged.
                        Log.e(
                            "MyAppLog_" + "GridPanel",
                            "Parent is not NoteLayout: ${parent::class.java.simpleName}"
                        )
                    }
                } ?: run {
                    Log.e("MyAppLog_" + "GridPanel", "Element or parent is null")
                }
                return
            }

            14 -> {
                val imagePanel = target as ImagePanel
                val expandLayout = payload as ExpandLayout

                // This throws when imageElement is null or its parent is not a NoteLayout.
                val element = imagePanel.imageElement!!
                (element.parent as NoteLayout).selectedElement = null
                // The panel is reset with the layout before collapsing, so it opens empty next
                // time.
                imagePanel.resetPanel(expandLayout)
                expandLayout.collapse(true)
                return
            }

            else -> {

                // The cast is to ElementExpandPanel, but only ElementExpander's noteLayout is used
                // after that.
                val elementExpander: ElementExpander = target as ElementExpandPanel
                val expandLayout = payload as ExpandLayout
                // Unlike kinds 13 and 14, a missing noteLayout is allowed here: the selection step
                // is skipped and the panel still collapses.
                elementExpander.noteLayout?.selectedElement = null
                expandLayout.collapse(true)
                return
            }
        }
    }
}
