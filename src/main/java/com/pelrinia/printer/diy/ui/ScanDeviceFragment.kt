/*
 * Lists nearby printers and connects to the one tapped. It registers itself with the printer
 * manager as a connection listener in initViewModel and removes itself in onDestroy. search clears
 * the list and starts discovery with this fragment as the listener; onFound adds each new address
 * once, and onFinished offers a new search when nothing was found. A tap stops discovery and
 * connects. onConnected writes the model, address and print density to PrinterConfig, resets the
 * paper for that model and closes the activity; onConnectFailed shows a toast.
 */
package com.pelrinia.printer.diy.ui

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.util.AppUtil
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentScanDeviceBinding
import com.pelrinia.printer.diy.bean.DeviceItem
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.mvvm.viewmodel.EquipmentModel
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.bind.StateHolder
import database.DatabaseHolder
import printer.api.Printer
import printer.listener.ConnectedStateListener

/**
 * Finds the supported printers around (10 s scan), lists them, and connects the one tapped; once
 * connected, the app's printer settings follow it and the screen closes.
 */
class ScanDeviceFragment : ViewBindingFragment<FragmentScanDeviceBinding>(), DeviceSearchView,
    FinishableDiscoveryListener, ConnectedStateListener {

    lateinit var mStates: ScanDeviceStates
    lateinit var mEquipmentModel: EquipmentModel
    /**
     * Fetched from DatabaseHolder on each access.
     */
    val printDetailsDao get() = DatabaseHolder.getInstance().printDetailsDao()
    val mDeviceAdapter = DeviceAdapter()

    /**
     * The cast gives access to discovery and listener registration, and it throws
     * ClassCastException if Printer holds another implementation.
     */
    private val printer get() = Printer.requireInstance() as PrinterManagerImpl

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(ScanDeviceStates::class.java)
        // Application-scoped, so skipResult outlives this activity for whatever observes it.
        mEquipmentModel = getApplicationScopeViewModel(EquipmentModel::class.java)
        // Registered here and removed in onDestroy, so the two must stay paired.
        printer.registerConnectedStateListeners(this)
    }

    override fun initDataBinding() {
        mBinding?.run {
            vm = mStates
            click = ScanDeviceClickHandler(this@ScanDeviceFragment)
            rvDeviceList.layoutManager = LinearLayoutManager(requireContext())
            rvDeviceList.adapter = mDeviceAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStates.toolbarTitle.set(getString(R.string.title_scan_device))
        // Skip (a model chosen without a printer, which MainActivity waits for) is offered when
        // the main screen opened the scan; the print screens (SCAN_DEVICE_NAV 1) need a printer.
        val offerSkip = requireActivity().intent.getIntExtra("SCAN_DEVICE_NAV", -1) != 1
        mStates.isSkip.set(offerSkip)
        mStates.isScan.set(offerSkip)
        search()
    }

    fun search() {
        // Clears the shared list in place, because the adapter reads that same list directly.
        mStates.deviceList.get()?.clear()
        mDeviceAdapter.notifyDataSetChanged()
        mStates.isPrinter.set(false)
        mStates.isSearchAgain.set(false)
        mStates.isSearch.set(true)
        printer.startDiscovery(this)
    }

    override fun onFound(device: BluetoothDevice, rssi: Short, name: String) {
        val list = mStates.deviceList.get() ?: return
        // Repeat reports of the same MAC address are dropped, so the first name seen is kept.
        if (list.any { it.mac == device.address }) return
        list.add(DeviceItem(name, device.address))
        mStates.isPrinter.set(true)
        // Only the new last row is inserted, because earlier rows never move.
        mDeviceAdapter.notifyItemInserted(list.size - 1)
    }

    override fun onFinished() {
        mStates.isSearch.set(false)
        // A new search is offered only when the scan found nothing.
        mStates.isSearchAgain.set(mStates.deviceList.get().isNullOrEmpty())
    }

    fun connect(item: DeviceItem) {
        // Discovery stops before connecting.
        printer.stopDiscovery()
        printer.connect(item.mac, item.name)
    }

    override fun onConnected(name: String, mac: String) {
        // The name the connection reports becomes the model, and the MAC address is stored as
        // printerName.
        PrinterConfig.model = name
        PrinterConfig.printerName = mac
        // mm a dot: every model prints 8 dots a mm (203 dpi)
        PrinterConfig.printDensity = 1 / 8f
        // Paper settings are reset for the new model, so settings from the previous printer do not
        // carry over.
        PaperManager.resetPaper(name)
        // activity is null if the fragment is already detached, and then nothing is closed.
        activity?.finish()
    }

    override fun onDisconnected() {}

    override fun onConnectFailed() {
        // The shared toast from AppUtil is reused with its text replaced.
        AppUtil.textView.text = getString(R.string.connect_fail)
        AppUtil.toast.show()
    }

    override fun onDestroy() {
        // Discovery is stopped first, and the listener is removed after super.onDestroy.
        printer.stopDiscovery()
        super.onDestroy()
        printer.unRegisterConnectedStateListeners(this)
    }

    /** The found printers, one line each (name and address); a tap connects it. */
    inner class DeviceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // position comes from getItemCount, which reads the same list, so !! holds while the
            // list is only changed together with adapter notifications.
            val item = mStates.deviceList.get()!![position]
            (holder.itemView as TextView).text = "${item.name}  ${item.mac}"
            holder.itemView.setOnClickListener { connect(item) }
        }

        override fun getItemCount() = mStates.deviceList.get()?.size ?: 0
    }

    class ScanDeviceStates : StateHolder() {
        val isPrinter = State(false)
        val isSearch = State(false)
        val isScan = State(false)
        val isSkip = State(false)
        val isSearchAgain = State(false)
        val deviceList = State(mutableListOf<DeviceItem>())
        val pendingList = State(mutableListOf<DeviceItem>())
    }
}
