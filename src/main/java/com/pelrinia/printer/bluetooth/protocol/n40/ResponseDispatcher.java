package com.pelrinia.printer.bluetooth.protocol.n40;

import callback.BooleanCallback;

import java.util.List;

import kotlin.text.s_2;

public final class ResponseDispatcher {
  public final DeviceInfoListener listener;

  public ResponseDispatcher(DeviceInfoListener listener) {
    this.listener = listener;
  }

  /**
   * The callback gets only element 1 of the returned list and is skipped when the list has fewer
   * than two entries.
   */
  public static void parseValue(String prefix, String source, BooleanCallback callback) {
    if (s_2.A0(source, prefix)) {
      List<String> list = s_2.z0(source, new String[]{":"});
      if (list.size() > 1) {
        callback.invoke(list.get(1));
      }
    }
  }
}
