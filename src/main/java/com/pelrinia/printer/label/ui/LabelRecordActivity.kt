/*
 * Shows a paged list of label templates for one category and user, and deletes selected ones in a
 * batch. onCreate registers observers on the requester's two results before the first request. It
 * then picks paper size and category from the printer model and asks for page 1. Later pages
 * arrive through the same observer and are appended to the list held in LabelRecordStates. The
 * adapter's data list is shared with the delete path, which removes rows whose isSelect flag is
 * set.
 */
package com.pelrinia.printer.label.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.brabenia.common.retrofit.base.BaseResponse
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityLabelRecordBinding
import com.pelrinia.printer.diy.adapter.LabelRecord2Adapter
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.util.PrinterConfig
import prefs.AppPrefs

/** Lists saved label templates page by page and lets the user delete selected ones. */
class LabelRecordActivity : ViewBindingActivity<ActivityLabelRecordBinding>() {
    /**
     * states and adapter are lateinit, so initViewModel must run before initDataBinding or
     * onCreate reads them; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var states: LabelRecordStates
    lateinit var adapter: LabelRecord2Adapter
    /**
     * DeleteConfirmCallback reads this to decide whether to show the empty view when deleting.
     */
    var managing = false
    val requester = PrintRequester()

    override fun initDataBinding() {
        mBinding.apply {
            vm = states
            click = LabelRecordClickHandler(this@LabelRecordActivity)
            adapter = this@LabelRecordActivity.adapter
            refreshListener = LabelRecordRefreshListener(this@LabelRecordActivity)
            loadMoreListener = LabelRecordLoadMoreListener(this@LabelRecordActivity)
        }
    }

    class LabelRecordStates : ViewModel() {
        val showEmpty = State(true)
        val template = State(
            CategoryPageResponse.Data.CategoryPageBean(
                0, "", "", 0, "", 1, "", 1, 0, 0, 0, "", "", 0, 0, 1, "", 0, "", 0, "", 0.0, true
            )
        )
        val emptyIcon = State(R.color.empty_icon_gray)
        val showTitle = State(true)
        val placeholderColor = State(R.color.unselect)
        val checkedAll = State(false)
        val title = State("")
        val editMode = State(false)
        val subtitle = State("")
        val icon = State(R.drawable.bg_delete_disabled)
        val showDelete = State(false)
        val editing = State(false)
        val hasData = State(true)
        val pageIndex = State(1)
        /**
         * Default category, used when the printer model matches none of the cases in onCreate.
         */
        val categoryId = State(103)
        val paperWidth = State(0)
        val paperHeight = State(0)
        /**
         * Holds every template loaded so far across pages; loadTemplates replaces it with an empty
         * list on page 1.
         */
        val templates = State(java.util.ArrayList<CategoryPageResponse.Data.CategoryPageBean>())
        val selectStr = State("")
        val deleteStr = State("")
        val templateColor = State(0)
        val printRecordColor = State(0)
        val templateView = State(true)
        val printRecordView = State(false)
        // The binding's names for the states above
        val isRecord: State<Boolean> get() = showEmpty
        /**
         * Each alias returns the same State object, so setting editing also changes isManage.
         */
        val isManage: State<Boolean> get() = editing
        val isManageFile: State<Boolean> get() = editMode
        val isManageEnabled: State<Boolean> get() = hasData
        val deleteEnabled: State<Boolean> get() = showDelete
        val deleteBg: State<Int> get() = icon
    }

    override fun initViewModel() {
        states = getActivityScopeViewModel(LabelRecordStates::class.java)
        adapter = LabelRecord2Adapter(this, R.layout.item_label_record2)
        adapter.labelActionListener = LabelRecordSelectListener(this)
        adapter.setOnItemClickListener(LabelRecordItemClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        states.title.set(getString(R.string.label_record))
        states.subtitle.set(getString(R.string.label_template_last_four_records))
        // The templates tab starts chosen: its colour and underline show it
        LabelRecordClickHandler(this).switchTab(0)
        requester.mBatchDeleteTemplateResResult.observe(this, FunctionObserverWrapper(2) { value ->
                    @Suppress("UNCHECKED_CAST") val result = value as DataResult<BaseResponse>
                    // Only a success removes rows; on failure the selected rows and their flags
                    // stay in place.
                    if (result.responseStatus.isSuccess) {
                        val list = adapter.dataList
                        val iterator = list.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().isSelect) iterator.remove()
                        }
                        // A full refresh is used because any number of rows, at any positions, may
                        // have gone.
                        adapter.notifyDataSetChanged()
                    }
        })
        requester.mTemplateResResult.observe(this, FunctionObserverWrapper(2) { value ->
                    @Suppress("UNCHECKED_CAST") val result = value as DataResult<CategoryPageResponse>
                    if (result.responseStatus.isSuccess) {
                        val list = result.result.data.list
                        // A missing page index is treated as the first page.
                        val current = states.pageIndex.get() ?: 1
                        if (list != null && list.isNotEmpty()) {
                            states.hasData.set(true)
                            states.showEmpty.set(false)
                            val records =
                                states.templates.get() ?: java.util.ArrayList<CategoryPageResponse.Data.CategoryPageBean>()
                            // Appends to the accumulated list: page 1 with 10 items gives 10 rows,
                            // then page 2 with 5 items gives 15.
                            records.addAll(list)
                            adapter.setData(records)
                            states.templates.set(records)
                        } else if (current == 1) {
                            states.hasData.set(false)
                            states.showEmpty.set(true)
                        }
                    }
        })
        // Other models keep the defaults: paper 0 by 0 and category 103.
        when (PrinterConfig.model) {
            "N12", "N15" -> {
                states.paperWidth.set(142)
                states.paperHeight.set(144)
                states.categoryId.set(142)
            }
            "N20", "N21" -> {
                states.paperWidth.set(103)
                states.paperHeight.set(125)
                states.categoryId.set(103)
            }
        }
        // This runs after both observers are registered, so the first page's result has a
        // receiver.
        loadTemplates(1, states.categoryId.get() ?: 103)
    }

    fun loadTemplates(pageIndex: Int, categoryId: Int) {
        states.pageIndex.set(pageIndex)
        states.categoryId.set(categoryId)
        // A fresh list on page 1 stops a reload from appending onto old rows; other pages keep the
        // list so results accumulate.
        if (pageIndex == 1) states.templates.set(java.util.ArrayList<CategoryPageResponse.Data.CategoryPageBean>())
        val prefs = AppPrefs.mSp
        // With no stored user id, the request is sent with -1.
        val userId = prefs.getInt("USER_ID", -1)
        val request = CategoryPageRequest(pageIndex, categoryId, null, null, userId)
        requester.getTemplateRes(request)
    }

    companion object {
        const val DEFAULT_MODE = 0

        /** Switches edit mode on or off and refreshes the list. */
        fun updateEditMode(activity: LabelRecordActivity, editing: Boolean) {
            activity.states.editing.set(editing)
            // editMode always ends up equal to editing.
            if (editing) activity.states.editMode.set(true) else activity.states.editMode.set(false)
            activity.adapter.editMode = editing
            // A full refresh makes every row redraw for the new mode.
            activity.adapter.notifyDataSetChanged()
        }
    }
}
