/*
 * Supplies a callback that accepts a location settings response and does nothing with it.
 */
package com.brabenia.common.util

import com.google.android.gms.location.LocationSettingsResponse as LocationServiceResult

object LocationResultIgnorer: (LocationServiceResult) -> Unit {
	override fun invoke(@Suppress("UNUSED_PARAMETER") locationResult: LocationServiceResult) {}
}
