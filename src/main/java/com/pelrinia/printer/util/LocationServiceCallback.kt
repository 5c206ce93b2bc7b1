/*
 * Singleton function that takes a location settings response and does nothing with it.
 */
package com.pelrinia.printer.util

import com.google.android.gms.location.LocationSettingsResponse as c_2

internal object LocationServiceCallback : Function1<c_2, Unit> {

  override fun invoke(p1: c_2) {
    // No action needed
  }
}
