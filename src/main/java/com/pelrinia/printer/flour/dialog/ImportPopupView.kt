/*
 * Shows a bottom popup that offers a local-file import entry and a grid of external apps to import
 * from. initViews binds the views, wires the tutorial and close clicks, and fixes the bottom panel
 * height before calling initData. initData starts a main-thread coroutine in which loadData fills
 * dataList on the IO dispatcher; the coroutine then binds a four-column grid adapter with this
 * view as its item listener. Tapping the type 0 entry hands off to the FileImportListener, and any
 * other entry tries to launch its app, showing a toast if no activity can be started.
 */
package com.pelrinia.printer.flour.dialog

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brabenia.common.dialog.CommonBottomPopupView
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.R
import com.pelrinia.printer.flour.adapter.ImportPopupAdapter
import com.pelrinia.printer.flour.bean.ImportAppData

import util.KeyUtils
import config.PaperTypeConfig

/**
 * Acts as the click listener for its own views and for grid items, so each handler dispatches on
 * view id or item type.
 */
class ImportPopupView @JvmOverloads constructor(context: Context) : CommonBottomPopupView(context),
    View.OnClickListener,
    OnItemClickListener<ImportAppData> {
    private lateinit var tvImportPopupTutorial: AppCompatTextView//导入教程
    private lateinit var recyclerPrintBottom: RecyclerView
    private lateinit var ivImportPopupClose: AppCompatImageView
    private lateinit var llImportPopupTutorial: LinearLayout
    private lateinit var llImportPopupBottom: LinearLayout
    /**
     * Stays null until setImportPopupViewListener is called, and the local-file entry then does
     * nothing when tapped.
     */
    private var listener: FileImportListener? = null
    /**
     * The same list instance is passed to the adapter, so entries must be in place before setData
     * runs.
     */
    private val dataList: ArrayList<ImportAppData> = ArrayList()

    override fun getImplLayoutId(): Int = R.layout.layout_import_popup_view

    override fun initViews() {
        val tvImportTips = findViewById<AppCompatTextView>(R.id.tv_import_tips)
        tvImportPopupTutorial = findViewById(R.id.tv_import_tutorial)
        recyclerPrintBottom = findViewById(R.id.rv_import_bottom)
        ivImportPopupClose = findViewById(R.id.iv_import_close)
        llImportPopupTutorial = findViewById(R.id.ll_import_tutorial)
        llImportPopupBottom = findViewById(R.id.ll_import_bottom)
        tvImportPopupTutorial.setOnClickListener(this)
        ivImportPopupClose.setOnClickListener(this)
        llImportPopupTutorial.setOnClickListener(this)

        val layoutParams = llImportPopupBottom.layoutParams
        // Converts 260dp to pixels, and the params object is assigned back so the view picks up
        // the new height.
        layoutParams.height = AppUtil.dpToPx(260f)
        llImportPopupBottom.layoutParams = layoutParams

        // Must come after the findViewById calls because the coroutine uses recyclerPrintBottom.
        initData()
    }

    private fun initData() {
        // Runs on Main so the layout manager and adapter are set on the UI thread once loadData
        // has resumed from IO.
        GlobalScope.launch(Dispatchers.Main) {
            loadData()
            // With four columns the seven entries fill two rows of four and three.
            val gridLayoutManager = GridLayoutManager(context, 4)
            recyclerPrintBottom.layoutManager = gridLayoutManager
            var mAdapter = ImportPopupAdapter(context, R.layout.item_import_popup)
            recyclerPrintBottom.adapter = mAdapter
            mAdapter.setData(dataList)
            mAdapter.setOnItemClickListener(this@ImportPopupView)
        }
    }

    private suspend fun loadData() {
        // The list is cleared first, so repeated loads replace the entries instead of appending
        // duplicates.
        withContext(Dispatchers.IO) {
            dataList.clear()
            // 0..6 is inclusive, which gives seven entries, and each array here plus
            // PaperTypeConfig.platformResIds and platformTypes must hold at least seven items in
            // matching order.
            for (index in 0..6) {
                val names = arrayOf(
                    context.getString(R.string.platform_local),
                    context.getString(R.string.platform_whatsapp),
                    context.getString(R.string.platform_wechat),
                    context.getString(R.string.platform_facebook),
                    context.getString(R.string.platform_gmail),
                    context.getString(R.string.platform_line),
                    context.getString(R.string.platform_kakao)
                )
                // Index 0 has empty package and activity names because the local entry is handled
                // without launching an app.
                val packageNames = arrayOf(
                    "", "com.whatsapp", "com.tencent.mm", "com.facebook.katana",
                    "com.google.android.gm", "jp.naver.line.android", "com.kakao.talk"
                )
                val activityNames = arrayOf(
                    "", "com.whatsapp.Main", "com.tencent.mm.ui.HomeUI",
                    "com.facebook.katana.LoginActivity", "com.google.android.gm.ConversationListActivityGmail",
                    "jp.naver.line.android.activity.SplashActivity",
                    "com.kakao.talk.activity.authenticator.auth.AuthenticatorActivity"
                )
                var data = ImportAppData(
                    PaperTypeConfig.platformResIds[index],
                    names[index],
                    PaperTypeConfig.platformTypes[index],
                    packageNames[index],
                    activityNames[index]
                )
                dataList.add(data)
            }
        }
    }

    /**
     * Both tutorial views open the same tutorial screen.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_import_tutorial -> {
                KeyUtils.startImportTutorial(context)
            }
            R.id.iv_import_close -> {
                dismiss()
            }
            R.id.tv_import_tutorial -> {
                KeyUtils.startImportTutorial(context)
            }
        }
    }

    override fun onItemClick(item: ImportAppData, position: Int) {
        val appData = item
        // type 0 is the local file entry
        if (appData.type == 0) {
            // The popup is not dismissed here, so it stays open after the listener is notified.
            listener?.fileImport()
        } else {
            val context = context
            val packageName = appData.packageName
            val activityName = appData.activityName
            try {
                // Returns null when the package has no launcher activity or is not installed, and
                // the code then builds an explicit component intent instead.
                var intent = context.packageManager.getLaunchIntentForPackage(packageName)
                if (intent == null) {
                    intent = Intent()
                    val comp = ComponentName(packageName, activityName)
                    intent.component = comp
                }
                // Throws ActivityNotFoundException when the target cannot be resolved, which sends
                // control to the fallback below.
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Makes a second attempt with an explicit package and activity component, and only
                // a failure here reaches the log and toast.
                try {
                    val intent = Intent()
                    val comp = ComponentName(packageName, activityName)
                    intent.component = comp
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    AppUtil.logErrorWithTag("MarketUtils", "startApp ActivityNotFoundException e=" + e.message)
                    // This is the only place the user sees a failure, as a short toast.
                    Toast.makeText(context, ContextCompat.getString(context, R.string.printer_no_application_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * 设置点击监听
     */
    fun setImportPopupViewListener(listener: FileImportListener) {
        // Replaces any previously set listener.
        this.listener = listener
    }

    companion object {
        const val ZERO: Int = 0
    }
}
