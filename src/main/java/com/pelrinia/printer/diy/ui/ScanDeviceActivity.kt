package com.pelrinia.printer.diy.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.ActivityScanDeviceBinding
import printer.api.Printer

/**
 * Hosts the scan screen (scan_device_nav); an extra SCAN_DEVICE_NAV tells the screens who opened it.
 * With a printer connected it opens on that printer's details, whose back closes it.
 */
class ScanDeviceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityScanDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            val host = NavHostFragment()
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainerView.id, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
            host.navController.graph = host.navController.navInflater.inflate(R.xml.scan_device_nav).apply {
                if (Printer.requireInstance().isConnected) setStartDestination(R.id.printDetailsFragment)
            }
        }
    }
}
