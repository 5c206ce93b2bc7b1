/*
 * Starts a firmware upgrade check for the connected printer. It gets a Context from the manager's
 * upgrade config, reads the firmware version, serial number and model from the current printer
 * info, and sends a request whose answer goes to FirmwareUpgradeCallback. A missing config,
 * context or printer info ends the run quietly.
 */
package com.pelrinia.printer.print.manager;

import android.content.Context;

import bluetooth.printer.PrinterInfo;

import com.pelrinia.printer.impl.PrinterManagerImpl;
import com.pelrinia.printer.mvvm.requester.PrintRequester;
import com.pelrinia.printer.retrofit.bean.request.FirmwareUpgradeRequest;
import com.pelrinia.printer.util.PrinterConfig;

import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;

import printer.api.Printer;

public final class FirmwareUpgradeRunnable implements Runnable {

    @Override
    public final void run() {
        final Function0<?> upgradeConfig = FirmwareUpgradeManager.INSTANCE.getUpgradeConfig();
        if (upgradeConfig == null) return;

        final Context context = (Context) upgradeConfig.invoke();
        if (context == null) return;

        // The upgrade listener is cleared before the printer info is checked, so it is cleared
        // even when the run stops there.
        FirmwareUpgradeManager.INSTANCE.setUpgradeListenerRef(new WeakReference<>(null));

        // Assumes the Printer instance is a PrinterManagerImpl; any other type throws
        // ClassCastException.
        final PrinterInfo printerInfo = ((PrinterManagerImpl) Printer.requireInstance()).getPrinterInfo();
        if (printerInfo == null) return;
        // Null firmware and serial values become empty strings, so neither the request nor the
        // callback receives null.
        final String firmwareVersion = printerInfo.getFirmwareVersion() == null ? ""
                : printerInfo.getFirmwareVersion();
        final String serialNumber = printerInfo.getSerialNumber() == null ? ""
                : printerInfo.getSerialNumber();
        final FirmwareUpgradeRequest request = new FirmwareUpgradeRequest(
                FirmwareUpgradeManager.equipmentId(printerInfo.getModel()), 1, firmwareVersion, serialNumber);
        new PrintRequester().firmwareUpgrade(request, new FirmwareUpgradeCallback(firmwareVersion, context));
    }
}
