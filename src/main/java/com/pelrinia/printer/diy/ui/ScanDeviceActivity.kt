package com.pelrinia.printer.diy.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelrinia.printer.databinding.ActivityScanDeviceBinding

/** Hosts the scan screen; an extra SCAN_DEVICE_NAV tells the screens who opened it. */
class ScanDeviceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityScanDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainerView.id, ScanDeviceFragment())
                .commitNow()
        }
    }
}
