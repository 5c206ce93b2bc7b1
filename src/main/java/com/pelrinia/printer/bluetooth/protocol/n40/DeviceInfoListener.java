/*
 * Callback pair that receives two device strings, a serial number and a version.
 */
package com.pelrinia.printer.bluetooth.protocol.n40;

public interface DeviceInfoListener {
  void onReceiveSN(String sn);

  void onReceiveVersion(String version);
}
