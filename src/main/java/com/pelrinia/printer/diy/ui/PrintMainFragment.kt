/*
 * Builds the main print page. initViewModel registers four activity-result launchers.
 * initDataBinding picks the content layout by printer model and binds the list adapter and its
 * listeners. onViewCreated wires up the template list results and the banner load. The list is
 * paged: loadPage stores the page number in mStates and asks PrintRequester for templates of the
 * model's category. The observer replaces the adapter's data on page 1 and appends to it on later
 * pages. onResume refreshes the connect head from Printer every time the page shows.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.tattoo.view.activity.TattooPaperTutorialD80Activity
import com.pelrinia.printer.tattoo.view.activity.TattooPaperTutorialN80Activity
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentPrintMainBinding
import com.pelrinia.printer.diy.adapter.LabelRecordAdapter
import com.pelrinia.printer.diy.adapter.PrintBannerAdapter
import com.pelrinia.printer.mvvm.data.PrintRepository
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.retrofit.bean.response.BannerResponse
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.bind.StateHolder
import com.zhpan.bannerview.BannerViewPager
import prefs.AppPrefs
import printer.api.Printer

/**
 * The main screen's print page: the printer's connect head, and below it the content page of the
 * model (labels on the N20 series, flour on N40, notes on D20/D21, the wide page on the others).
 * The label and flour pages list the user's templates (mode 0) or print records (mode 1).
 */
class PrintMainFragment : ViewBindingFragment<FragmentPrintMainBinding>() {

    lateinit var mStates: PrintMainStates

    val requester = PrintRequester()

    lateinit var adapter: LabelRecordAdapter

    lateinit var allCodeScannerLauncher: ActivityResultLauncher<Intent>
    lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>
    lateinit var permissionsLauncher: ActivityResultLauncher<Array<String>>
    lateinit var enableBluetoothLauncher: ActivityResultLauncher<Intent>

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(PrintMainStates::class.java)
        // Launchers must be registered before the fragment is started, which is why they are
        // created here rather than on a click. The number passed to PrintMainResultCallback tells
        // the shared callback which launcher it serves.
        allCodeScannerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), PrintMainResultCallback(this, 0)::onActivityResult
        )
        cameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(), PrintMainResultCallback(this, 1)::onActivityResult
        )
        permissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(), PrintMainResultCallback(this, 4)::onActivityResult
        )
        // Once the user turns Bluetooth on, the scan screen opens with nav 0; a declined request
        // does nothing.
        enableBluetoothLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) handleConnectAction(0)
        }
    }

    override fun initDataBinding() {
        adapter = LabelRecordAdapter(requireContext(), R.layout.item_label_record)
        // Stores the view's lifecycle owner, not the fragment's, so anything bound to it stops
        // with the view.
        mStates.printLifecycleOwner.set(viewLifecycleOwner)
        // The checks run in order and the first match wins. For example, an N20-series model gets
        // the label page, N40 the flour page, D20 the learn page, and any other model the wide
        // page.
        mStates.printMainLayout.set(
            when {
                PrinterConfig.isN20Series -> R.layout.print_main_label
                PrinterConfig.isN40Model -> R.layout.print_main_flour
                PrinterConfig.isD2Series(PrinterConfig.model) -> R.layout.print_main_learn
                else -> R.layout.print_main_wide
            }
        )
        mBinding?.run {
            vm = mStates
            click = PrintMainClickProxy(this@PrintMainFragment)
            adapter = this@PrintMainFragment.adapter
            refreshListener = RefreshListener(this@PrintMainFragment)
            loadMoreListener = LoadMoreListener(this@PrintMainFragment)
            pageClickListener = PageClickListener(this@PrintMainFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Failed responses are ignored, so the current list stays on screen.
        requester.mTemplateResResult.observe(viewLifecycleOwner) { result ->
            if (!result.responseStatus.isSuccess) return@observe
            // A missing list counts as an empty page.
            val list = result.result.data.list ?: emptyList()
            val page = mStates.page.get() ?: 1
            // Page 1 starts a fresh list; later pages copy what the adapter holds and append to
            // it. For example, 10 shown plus 10 new gives 20.
            val records = if (page == 1) ArrayList() else ArrayList(adapter.dataList)
            records.addAll(list)
            adapter.setData(records)
            // The total is stored against whichever mode is current when the result arrives, and
            // updateModeCount uses it next time.
            if (mStates.mode.get() == 0) mStates.modeZeroCount.set(records.size) else mStates.modeOneCount.set(records.size)
            // isRecord is set whenever the combined list is empty.
            mStates.isRecord.set(records.isEmpty())
        }
        // Only the label and flour pages have the template and record list, so only they load its
        // first page.
        if (PrinterConfig.isN20Series || PrinterConfig.isN40Model) selectPrintMode(0)
        PrintRepository.getBanners { result ->
            val banners = result.result?.data
            val binding = mBinding
            // Quits on a failed response, on missing data, or when the binding is gone.
            if (!result.responseStatus.isSuccess || banners == null || binding == null) return@getBanners
            // Flushes pending binding work before the view tree is searched.
            binding.executePendingBindings()
            // The page's banner gets its adapter before the list reaches it through the binding.
            val banner = findBanner(binding.dynamicContainer)
            // The adapter is set only once, so later banner loads keep the existing one.
            if (banner != null && banner.i == null) {
                banner.i = PrintBannerAdapter().also { it.c = PageClickListener(this) }
            }
            mStates.bannerList.set(banners.toMutableList<BannerResponse.Data?>())
        }
    }

    /**
     * A depth-first search that returns the first BannerViewPager found. It returns null when the
     * content layout has none.
     */
    private fun findBanner(view: View): BannerViewPager? = when (view) {
        is BannerViewPager -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findBanner(view.getChildAt(it)) }
        else -> null
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so a connection made on the scan screen shows on return.
        val connected = Printer.requireInstance().isConnected
        mStates.isConnected.set(connected)
        // Shows the printer's name only when a printer is connected and has info; otherwise the
        // connect prompt text.
        mStates.printName.set(Printer.requireInstance().printerInfo?.takeIf { connected }?.name ?: getString(R.string.connect_printer))
        // Paper selection is offered only for a connected N20-series printer.
        mStates.isSupportSelectPaper.set(connected && PrinterConfig.isN20Series)
    }

    /** Mode 0 shows the user's templates, mode 1 the print records; the chosen tab is highlighted. */
    fun selectMode(mode: Int) {
        mStates.mode.set(mode)
        val selectedBg = R.drawable.bg_select_all_active
        val normalBg = R.drawable.bg_select_all_normal
        val selectedColor = R.color.black_333333
        val normalColor = R.color.unselect
        // For example, mode 1 gives the record tab the active background and dark text, and the
        // template tab the normal ones.
        mStates.templateBg.set(if (mode == 0) selectedBg else normalBg)
        mStates.recordBg.set(if (mode == 1) selectedBg else normalBg)
        mStates.templateColor.set(if (mode == 0) selectedColor else normalColor)
        mStates.recordColor.set(if (mode == 1) selectedColor else normalColor)
        // The flour page's cards take colour resources, not drawables.
        mStates.myTemplateBg.set(if (mode == 0) R.color.white else R.color.desktop_bg)
        mStates.printHistoryBg.set(if (mode == 1) R.color.white else R.color.desktop_bg)
        // These copy the colours set just above, so they must stay after those two calls.
        mStates.myTemplateTextColor.set(mStates.templateColor.get())
        mStates.printHistoryTextColor.set(mStates.recordColor.get())
    }

    /** Loads [page] of the chosen mode's list; [count] is what that list held last time. */
    fun updateModeCount(page: Int, count: Int) {
        // The empty state shows at once only when page 1 is requested for a list that held nothing
        // last time. A count of 5 leaves it false until the result arrives.
        mStates.isRecord.set(count == 0 && page == 1)
        loadPage(page)
    }

    fun selectPrintMode(mode: Int) {
        selectMode(mode)
        // Always restarts at page 1, passing that mode's last total.
        updateModeCount(1, (if (mode == 0) mStates.modeZeroCount else mStates.modeOneCount).get() ?: 0)
    }

    fun loadPage(page: Int) {
        // The page is stored before the request, so the result observer can tell whether to
        // replace the list or append to it.
        mStates.page.set(page)
        // The model's template category, as the label editor saves them (LabelActivitySaveFileAction).
        val categoryId = when (PrinterConfig.model) {
            "N12", "N15" -> 0x8e
            "N40" -> 0x12a
            else -> 0x67
        }
        // N12 and N15 share one category, N40 has its own, and every other model uses the default.
        // USER_ID falls back to -1 when no user is stored.
        requester.getTemplateRes(CategoryPageRequest(page, categoryId, null, null, AppPrefs.mSp.getInt("USER_ID", -1)))
    }

    fun requestPermissions() {
        // Requests Bluetooth scan and connect on API 31 and above, and fine location below that.
        permissionsLauncher.launch((mStates.permissions.get() ?: emptyList()).toTypedArray())
    }

    /** Opens the device scan screen; [nav] tells it who opened it (SCAN_DEVICE_NAV). */
    fun handleConnectAction(nav: Int) {
        startActivity(Intent(requireContext(), ScanDeviceActivity::class.java).putExtra("SCAN_DEVICE_NAV", nav))
    }

    /** The tattoo paper tutorial of the model, which leads on to the tattoo screens. */
    fun startTattooFlow() {
        // Only D80 and D80W get the D80 tutorial; every other model gets the N80 one.
        val d80 = PrinterConfig.model == "D80" || PrinterConfig.model == "D80W"
        startActivity(
            Intent(
                requireContext(),
                if (d80) TattooPaperTutorialD80Activity::class.java else TattooPaperTutorialN80Activity::class.java
            )
        )
    }

    class PrintMainStates : StateHolder() {
        val isConnected = State(false)
        val printLifecycleOwner = State<Any?>(null)
        val printName = State("")
        val equipmentUrl = State("")
        val isSupportSelectPaper = State(false)
        val connectHeadVisble = State(true)
        val contentBgColor = State(R.color.desktop_bg)
        val printMainLayout = State(0)
        /**
         * Nullable, and it starts as an empty list; the banner adapter reads its entries by
         * position.
         */
        val bannerList = State<MutableList<BannerResponse.Data?>?>(mutableListOf())
        val mode = State(0)
        /**
         * The last page requested. It starts at 1, and the load-more listener adds 1 to it.
         */
        val page = State(1)
        val isRecord = State(false)
        val templateBg = State<Int?>(null)
        val recordBg = State<Int?>(null)
        val templateColor = State<Int?>(null)
        val recordColor = State<Int?>(null)
        val myTemplateBg = State<Int?>(null)
        val printHistoryBg = State<Int?>(null)
        val myTemplateTextColor = State<Int?>(null)
        val printHistoryTextColor = State<Int?>(null)
        /**
         * Item totals last shown for mode 0 and mode 1, kept separately so switching tabs can
         * restore the empty state.
         */
        val modeZeroCount = State(0)
        val modeOneCount = State(0)
        /**
         * Evaluated once, when the state holder is created.
         */
        val permissions = State(
            if (Build.VERSION.SDK_INT >= 31) listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            else listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        )
    }
}
