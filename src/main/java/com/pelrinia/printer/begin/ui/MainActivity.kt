package com.pelrinia.printer.begin.ui

import com.pelrinia.printer.label.ui.LabelActivity
import com.pelrinia.printer.user.ui.CommonWebActivity
import com.pelrinia.printer.label.window.SizeFullPopupView
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.callback.DispatchRunnable
import androidx.lifecycle.ViewModel
import com.google.android.material.tabs.TabLayout
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.begin.window.AdvertisingPopupView
import com.pelrinia.printer.begin.window.PrintDevicePopupView
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.mvvm.viewmodel.EquipmentModel
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse
import com.pelrinia.printer.databinding.ActivityMainBinding
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.mvvm.data.PopupsRepository
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.retrofit.bean.request.PopupsRequestData
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import com.pelrinia.printer.retrofit.bean.response.PopupsResponseDataData
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.PrinterConfig
import printer.api.Printer

/**
 * The main screen: the tabs for the printer model in mainViewPager/tabMain, and the first-run
 * guides (connect, then tutorial or paper).
 */
class MainActivity : ViewBindingActivity<ActivityMainBinding>() {

    class MainActivityStates : ViewModel() {
        val fragments = State<MutableList<Fragment>>(mutableListOf())
        val tabLayout = State<TabLayout?>(null)
        val flag = State(false)
        val isConnected = State(false)
        val isConnectVisible = State(false)
        val isLabelVisible = State(false)
        val isTutorialVisible = State(false)
        val isPagerVisible = State(false)
        val connectClickKnowStr = State("")
        val sizeFullList = State<MutableList<LabelTemplateResponse.Data.LabelTagBean>>(mutableListOf())
        val categoryName = State("")
    }

    lateinit var mStates: MainActivityStates

    /** The label sizes for the N12/N15 "+" popup; each answer is kept for the next tap. */
    val labelRequester = PrintRequester()

    /** The label size popup of the "+" button, built on the first tap and reused. */
    var sizeFullPopupView: SizeFullPopupView? = null

    /** The server's promotion popup, when it has one for this app. */
    var advertisingPopupView: AdvertisingPopupView? = null
        private set

    /** The model choice, shown after a skipped scan. */
    var printDevicePopupView: PrintDevicePopupView? = null
        private set

    override fun initViewModel() {
        mStates = getActivityScopeViewModel(MainActivityStates::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStates.connectClickKnowStr.set(getString(R.string.main_guide_know))
        mStates.isConnected.set(Printer.requireInstance().isConnected)
        mStates.isConnectVisible.set(!mStates.isConnected.get()!!)
        mStates.tabLayout.set(mBinding.tabMain)
        // the tabs for the printer model
        showTabsForModel()
        mBinding.vm = mStates
        mBinding.click = MainActivityClickHandler(this)
        labelRequester.mLabelTemplateResResult.observe(this) {
            PopupUtil.dismissLoadingPopupView()
            if (it.responseStatus.isSuccess) {
                mStates.sizeFullList.set(it.result.data.list.toMutableList())
            }
        }
        // a scan skipped without a printer: the model is chosen from the server's list instead
        val equipmentModel = getApplicationScopeViewModel(EquipmentModel::class.java)
        equipmentModel.skipResult.observe(this) { if (it) equipmentModel.getEquipmentList(AppUtil.getAppVersionName(this)) }
        equipmentModel.equipmentResult.observe(this) { showModelChoice(it.filterIsInstance<EquipmentResponse.Equipment>()) }
        PopupsRepository.getPopups(PopupsRequestData()) {
            val popup = it.result?.data?.firstOrNull()
            if (it.responseStatus.isSuccess && popup != null) showAdvertising(popup)
        }
    }

    /** The model the tabs were built for. */
    private var tabsModel = ""

    /** The tabs and print page for PrinterConfig.model, rebuilt in place (DispatchRunnable kind 12). */
    private fun showTabsForModel() {
        tabsModel = PrinterConfig.model
        mStates.isLabelVisible.set(PrinterConfig.isN20Series)
        DispatchRunnable(12, this, PrintMainFragment()).run()
    }

    /** A printer of another model connected from the scan screen: the tabs follow it. */
    override fun onResume() {
        super.onResume()
        if (PrinterConfig.model != tabsModel) showTabsForModel()
    }

    /** The promotion popup: its picture opens the linked page in the app, close dismisses it. */
    private fun showAdvertising(data: PopupsResponseDataData) {
        val popup = AdvertisingPopupView(this, data)
        popup.setIAdvertisingListener { code, websiteUrl ->
            popup.dismiss()
            if (code == 0 && websiteUrl.isNotEmpty()) {
                startActivity(
                    Intent(this, CommonWebActivity::class.java)
                        .putExtra("URL", websiteUrl)
                )
            }
        }
        advertisingPopupView = popup
        PopupUtil.showCenterPopup(popup)
    }

    /** The model choice; the chosen model's paper and tabs follow. */
    private fun showModelChoice(equipment: List<EquipmentResponse.Equipment>) {
        val popup = PrintDevicePopupView(this, equipment) {
            PrinterConfig.model = it.equipmentName
            PaperManager.resetPaper(it.equipmentName)
            recreate()
        }
        printDevicePopupView = popup
        PopupUtil.showCenterPopup(popup)
    }

    fun showLoading() {
        PopupUtil.showDefaultLoadingPopup(this)
    }

    /** "+" on N20/N21: a new label of the default size in the label editor. */
    fun onAddClick() {
        startActivity(Intent(this, LabelActivity::class.java))
    }
}
