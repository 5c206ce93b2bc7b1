/*
 * Center popup that shows an upgrade title and notes with confirm and close buttons. Both buttons
 * get a SoftwareUpgradePopupClickListener, with index 0 for close and 1 for confirm. recordPrompt
 * counts the prompts shown and stamps the time in AppPrefs, but a set check skips both writes.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.TextView
import action.ActionCallback
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.MaxHeightScrollView
import com.pelrinia.printer.util.ViewUtils
import prefs.AppPrefs

/**
 * content, title and force are read only in onCreate(), so set them before the popup is built; check is
 * read in recordPrompt().
 */
class SoftwareUpgradePopupView(context: Context) : CenterPopupView(context) {

    //是否强制升级
    internal var force = false

    //是否勾选下次不在提醒
    private var check = false

    //更新内容内容 支持多行
    var content: String = ""

    //标题
    var title: String = ""

    //版本号
    var version: String = ""

    //更新提示 内容视图
    private lateinit var contentView: TextView

    //更新提示 标题视图
    private lateinit var titleView: TextView

    //更新提示 确定视图
    private lateinit var confirmButton: Button

    //更新提示 关闭按钮视图
    private lateinit var closeButton: Button

    //确认与取消事件回调
    var callback: ActionCallback? = null

    // 一天的时间间隔
    private val oneDayInterval: Long = 1000 * 60 * 60 * 24L

    // 半天的时间间隔
    private val halfDayInterval: Long = 1000 * 60 * 60 * 12L

    // 6小时的时间间隔
    private val quarterDayInterval: Long = 1000 * 60 * 60 * 6L

    /**
     * Takes effect only if called before onCreate(), where the close button is hidden.
     */
    fun setForce(force: Boolean) {
        this.force = force
    }

    fun setCheck(check: Boolean) {
        this.check = check
    }

    fun recordPrompt() {
        if (!check) {
            // Example: a stored count of 2 becomes 3 and the current time in milliseconds is
            // saved. A missing count reads as 0, so the first call stores 1.
            val value = AppPrefs.getPreferences().getInt("user_software_upgrade_count", 0)
            AppPrefs.putInt(value + 1, "user_software_upgrade_count")
            AppPrefs.putLong(System.currentTimeMillis(), "user_software_upgrade_time")
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_version_content

    override fun onCreate() {
        titleView = findViewById(R.id.tv_version_title)
        contentView = findViewById(R.id.tv_version_content)
        confirmButton = findViewById(R.id.btn_version_confirm)
        closeButton = findViewById(R.id.btn_version_cancel)
        //限制内容区域的最大高度为 200dp
        val scrollView = findViewById<MaxHeightScrollView>(R.id.ms_version_scroll)
        // applyDimension turns 200dp into pixels for this screen, for example 400 px at density
        // 2.0, so long notes scroll inside the view instead of growing the popup.
        scrollView.setMaxHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                200f, resources.displayMetrics
            ).toInt()
        )
        contentView.text = content

        // An empty title keeps whatever text the layout already shows.
        if (title.isNotEmpty()) {
            titleView.text = title
        }

        // Only the close button is hidden, so confirm stays and the close listener is still
        // attached below.
        if (force) ViewUtils.setViewVisibility(View.GONE, closeButton)

        //取消更新提示事件
        closeButton.setOnClickListener(
            SoftwareUpgradePopupClickListener(
                this,
                DEFAULT_FLAG
            )
        )
        //确定更新提示事件
        confirmButton.setOnClickListener(
            SoftwareUpgradePopupClickListener(
                this,
                1
            )
        )
    }

    companion object {

        private const val DEFAULT_FLAG = 0
    }
}
