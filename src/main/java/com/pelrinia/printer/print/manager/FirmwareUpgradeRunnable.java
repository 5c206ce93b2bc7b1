package com.pelrinia.printer.print.manager;

import android.content.Context;

import bluetooth.printer.PrinterInfo;

import com.pelrinia.printer.impl.PrinterManagerImpl;
import com.pelrinia.printer.mvvm.requester.PrintRequester;
import com.pelrinia.printer.retrofit.bean.request.FirmwareUpgradeRequest;
import com.pelrinia.printer.util.PrinterConfig;

import callback.ActionCallback;

import java.lang.ref.WeakReference;

import printer.api.Printer;

/**
 * Builds and sends a firmware upgrade request for the connected printer.
 */
public final class FirmwareUpgradeRunnable implements Runnable {

    @Override
    public final void run() {
        final ActionCallback upgradeConfig = UpgradeState.upgradeConfig;
        // Each missing prerequisite ends the run silently: no config, no context, or no printer
        // info.
        if (upgradeConfig == null) return;

        final Context context = (Context) upgradeConfig.invoke();
        if (context == null) return;

        // This reset happens before the printer check, so it occurs even when no request is sent.
        UpgradeState.upgradeListenerRef = new WeakReference<>(null);

        final PrinterInfo printerInfo = ((PrinterManagerImpl) Printer.requireInstance()).getPrinterInfo();
        if (printerInfo == null) return;
        // Null fields become empty strings, so the request never carries null.
        final String firmwareVersion = printerInfo.firmwareVersion == null ? ""
                : printerInfo.firmwareVersion;
        final String deviceId = printerInfo.deviceId == null ? ""
                : printerInfo.deviceId;
        final FirmwareUpgradeRequest request = new FirmwareUpgradeRequest(PrinterConfig.printerStatus,
                1, firmwareVersion, deviceId);
        // The version and context are handed to the callback that handles the response.
        new PrintRequester().firmwareUpgrade(request, new UpgradeManager$firmwareUpgradeIfNeed$1(firmwareVersion, context));
    }
}
