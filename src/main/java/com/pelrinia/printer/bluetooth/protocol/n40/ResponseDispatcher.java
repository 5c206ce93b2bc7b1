/*
 * Holds a device-info listener and offers a static helper that pulls a value out of a
 * colon-separated response.
 */
package com.pelrinia.printer.bluetooth.protocol.n40;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResponseDispatcher {
  public final DeviceInfoListener listener;

  public ResponseDispatcher(DeviceInfoListener listener) {
    this.listener = listener;
  }

  public static void parseValue(String prefix, String source, Function1<String, Unit> callback) {
    if (source.contains(prefix)) {
      // For prefix "SN" and source "SN:1234" the callback receives "1234". The prefix may appear
      // anywhere in source, text after a second colon is dropped, and a source with no colon calls
      // nothing.
      List<String> list = Arrays.asList(source.split(":"));
      if (list.size() > 1) {
        callback.invoke(list.get(1));
      }
    }
  }
}
