/*
 * A discovery listener that is also told when discovery finishes.
 */
package com.pelrinia.printer.diy.ui

import printer.listener.DiscoveryListener

interface FinishableDiscoveryListener : DiscoveryListener {
    fun onFinished()
}
