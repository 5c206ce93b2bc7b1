/*
 * Shows the details of one printer device in a list, choosing between a locally connected printer
 * and a device looked up through a remote request. initViewModel creates the state holder and
 * adapter and registers a connection listener with the printer manager, which onDestroy removes
 * again; initDataBinding then hands the state, back handler and adapter to the layout.
 * onViewCreated picks the device from the fragment arguments, or builds one from PrinterConfig. If
 * its MAC matches the connected printer, it fills six rows from the manager and refreshes the
 * battery and firmware rows later. Otherwise it fetches details on the IO dispatcher and shows the
 * MAC row plus any non-empty serial and paper rows.
 */
package com.pelrinia.printer.diy.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentPrintDetailsBinding
import com.pelrinia.printer.diy.adapter.PrintDetailsAdapter
import com.pelrinia.printer.diy.bean.DeviceItem
import com.pelrinia.printer.diy.bean.PrintDetailsItem
import com.pelrinia.printer.diy.window.PlainCallback
import com.pelrinia.printer.diy.window.PrintNamePopupView
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.viewmodel.FirmwareVersionModel
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.bind.StateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import printer.api.Printer

class PrintDetailsFragment : ViewBindingFragment<FragmentPrintDetailsBinding>() {

    lateinit var states: PrintDetailsStates
    lateinit var printDetailsAdapter: PrintDetailsAdapter
    lateinit var firmwareVersionModel: FirmwareVersionModel
    @JvmField
    var defaultItemUsed = false

    /**
     * states and printDetailsAdapter are lateinit, so reading them in initDataBinding or
     * onViewCreated before this has run throws UninitializedPropertyAccessException.
     */
    override fun initViewModel() {
        states = getFragmentScopeViewModel(PrintDetailsStates::class.java)
        printDetailsAdapter = PrintDetailsAdapter(requireContext(), R.layout.item_print_details)
        firmwareVersionModel = getApplicationScopeViewModel(FirmwareVersionModel::class.java)
        printDetailsAdapter.setOnItemClickListener(PrintDetailsItemClickListener(this))
        val listener = ConnectedStateListener(this)
        (Printer.requireInstance() as PrinterManagerImpl)
            .registerConnectedStateListeners(listener)
        connectedStateListener = listener
    }

    /**
     * Kept so onDestroy can unregister the same listener instance that initViewModel registered.
     */
    private var connectedStateListener: ConnectedStateListener? = null

    /**
     * Unregistering in onDestroy matches registering in initViewModel, so the listener lives as
     * long as the fragment, not just its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        connectedStateListener?.let {
            (Printer.requireInstance() as PrinterManagerImpl)
                .unRegisterConnectedStateListeners(it)
        }
    }

    private val printRequester = PrintRequester()

    override fun initDataBinding() {
        // The whole binding setup is skipped if mBinding is null.
        mBinding?.run {
            vm = states

            click = PrintDetailsBackHandler(this@PrintDetailsFragment)

            adapter = printDetailsAdapter
        }
    }

    /**
     * Stays -1 when the activity intent has no SCAN_DEVICE_NAV extra.
     */
    private var scanDeviceNav = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //输入标题
        states.toolbarTitle.set(getString(R.string.title_printer_detail))
        states.backgroundColor.set(R.color.white)

        (Printer.requireInstance() as PrinterManagerImpl).queryShutdownTime()

        scanDeviceNav = requireActivity().intent.getIntExtra("SCAN_DEVICE_NAV", -1)

        //获取设备名称和id
        val deviceItem = if (arguments?.getSerializable("DEVICE_ITEM") == null) {
            // No DEVICE_ITEM argument means a fallback device is built from PrinterConfig with id
            // 0L and the flag is set.
            defaultItemUsed = true
            DeviceItem(
                PrinterConfig.model,
                PrinterConfig.printerName,
                0L,
                PrinterConfig.firmwareVersion
            )
        } else arguments?.getSerializable("DEVICE_ITEM") as DeviceItem

        states.deviceItem.set(deviceItem)
        val deviceName = deviceItem.name
        states.deviceName.set(deviceItem.name)
        mBinding?.imgUrl = deviceItem.imgUrl

        val mac = deviceItem.mac
        states.mac.set(mac)

        val printerInfo = (Printer.requireInstance() as PrinterManagerImpl).printerInfo
        // The disconnect button is enabled only when the manager's printer info has this device's
        // MAC and the manager reports a connection.
        mBinding?.tvDisconnect?.isEnabled =
            printerInfo?.mac == mac && (Printer.requireInstance() as PrinterManagerImpl).isConnected
        mBinding?.tvDisconnect?.setOnClickListener { Printer.requireInstance().disconnect() }

        val connectedPrint = (Printer.requireInstance() as PrinterManagerImpl).printerInfo
        // Both branches fill the same adapter. This branch uses values already held by the
        // manager's printer info, while the else branch queries by deviceItem.id.
        if (connectedPrint != null && connectedPrint.mac == deviceItem.mac) {
            //本地连接的设备（已绑定）
            mBinding?.tvPrintName?.text = connectedPrint.name + "-" + connectedPrint.serialNumber
            // A tap on the name renames the connected printer.
            mBinding?.tvPrintName?.setOnClickListener {
                PopupUtil.showCenterPopup(PrintNamePopupView(requireContext()).apply {
                    printName = connectedPrint.name
                    // The callback changes the name on the shared printer info object itself, then
                    // redraws the title as name plus "-" plus serial number.
                    iPrintNamePopupView = PlainCallback { name ->
                        connectedPrint.name = name
                        mBinding?.tvPrintName?.text = name + "-" + connectedPrint.serialNumber
                    }
                })
            }
            // Row order matters: 0 battery, 1 status, 2 firmware, 3 paper, 4 serial, 5 MAC. The
            // battery callback and the version observer write to rows 0 and 2 by index.
            val printDetailList = ArrayList<PrintDetailsItem>()
            val printStatus = connectedPrint.printerStatus
            // Maps a status code to text, for example 6 gives print_status_off_time formatted with
            // 30 and 48 gives print_status_battery formatted with 4. Any code not listed falls
            // back to the ready text.
            val statusContent = when (printStatus) {
                0 -> getString(R.string.print_status_ready)
                1 -> {
                    getString(R.string.print_status_off_time, 5)
                }
                3 -> {
                    getString(R.string.print_status_off_time, 15)
                }
                6 -> {
                    getString(R.string.print_status_off_time, 30)
                }
                12 -> {
                    getString(R.string.print_status_battery, 1)
                }
                24 -> {
                    getString(R.string.print_status_battery, 2)
                }
                48 -> {
                    getString(R.string.print_status_battery, 4)
                }
                96 -> {
                    getString(R.string.print_status_battery, 8)
                }
                else -> getString(R.string.print_status_ready)
            }


            // A battery level of 80 is shown as "80%".
            val batteryPercent = "${connectedPrint.batteryLevel}%"
            printDetailList.add(
                PrintDetailsItem(
                    getString(R.string.print_context_electricity),
                    batteryPercent
                )
            )
            //设备状态
            printDetailList.add(
                PrintDetailsItem(
                    getString(R.string.print_context_status), statusContent,
                    printStatus, true
                )
            )
            // the firmware version row: the version observer below writes row 2
            printDetailList.add(
                PrintDetailsItem(
                    getString(R.string.print_context_firmware_version),
                    connectedPrint.firmwareVersion.toString()
                )
            )
            printDetailList.add(
                PrintDetailsItem(
                    getString(R.string.print_context_paper_status),
                    connectedPrint.paperLevel.toString()
                )
            )
            //序列号
            printDetailList.add(
                PrintDetailsItem(
                    getString(R.string.print_context_series_nub),
                    connectedPrint.serialNumber.toString()
                )
            )
            //mac地址
            printDetailList.add(
                PrintDetailsItem(
                    getString(R.string.print_context_mac_address),
                    deviceItem.mac
                )
            )

            //更新UI
            printDetailsAdapter.setData(printDetailList)

            (Printer.requireInstance() as PrinterManagerImpl).queryBattery { battery ->
                printDetailList[0].content = "$battery%"
                // Only row 0 is redrawn, since the battery query changes nothing else in the list.
                printDetailsAdapter.notifyItemChanged(0)
            }
            // Observing with viewLifecycleOwner stops updates once the view is destroyed. The cast
            // assumes row 2 is still the PrintDetailsItem built above.
            firmwareVersionModel.versionLiveData.observe(viewLifecycleOwner) {
                // Overwrites the version row (the third) in place and redraws only that row each
                // time the version changes.
                val item = printDetailsAdapter.dataList[2] as PrintDetailsItem
                item.content = it
                printDetailsAdapter.notifyItemChanged(2)
            }
        } else {
            //未绑定的设备
            lifecycleScope.launch {
                val printDetailList = ArrayList<PrintDetailsItem>()
                var equipmentDescription: String? = null
                // The request runs on Dispatchers.IO, and the rest of the block resumes on the
                // main thread that lifecycleScope uses, so adapter and view updates stay on the UI
                // thread.
                val queryPrintDetails =
                    withContext(Dispatchers.IO) { printRequester.queryPrintDetails(deviceItem.id) }
                // The MAC row is always added first, even when the query returns null.
                printDetailList.add(
                    PrintDetailsItem(
                        getString(R.string.print_context_mac_address),
                        deviceItem.mac
                    )
                )
                // A null result leaves only the MAC row and a title of the bare device name.
                queryPrintDetails?.run {
                    //序列号
                    if (!TextUtils.isEmpty(serialNumber)) {
                        // Setting equipmentDescription only for a non-empty serial makes the title
                        // a plain name when there is no serial.
                        equipmentDescription = serialNumber
                        printDetailList.add(
                            PrintDetailsItem(
                                getString(R.string.print_context_series_nub),
                                serialNumber
                            )
                        )
                    }
                    // Empty paper levels add no row, so the list can have one, two or three rows.
                    if (!TextUtils.isEmpty(paperLevel)) {
                        printDetailList.add(
                            PrintDetailsItem(
                                getString(R.string.print_context_paper_status),
                                paperLevel
                            )
                        )
                    }
                }
                printDetailsAdapter.setData(printDetailList)
                //修改标题
                mBinding?.tvPrintName?.text = if (!TextUtils.isEmpty(equipmentDescription)) {
                    // A device named "P1" with serial "S9" is titled "P1-S9".
                    deviceName + "-" + equipmentDescription
                } else {
                    deviceName
                }
            }
        }

    }

    /**
     * Holds the device name, MAC and item that the layout binds to through vm. onViewCreated
     * overwrites the initial values from the chosen DeviceItem.
     */
    class PrintDetailsStates : StateHolder() {
        val deviceName = State("")
        val mac = State("")
        val deviceItem = State(DeviceItem())
    }
}
