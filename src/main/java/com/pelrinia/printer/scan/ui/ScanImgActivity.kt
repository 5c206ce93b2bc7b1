package com.pelrinia.printer.scan.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.pelrinia.printer.R
import com.pelrinia.printer.util.ContextUtil

/**
 * The scan screen (the print page's scan entry): the scan navigation (res/xml/scan_nav.xml), from
 * ScanMainFragment to the cut screen.
 */
class ScanImgActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextUtil.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_img)
        (supportFragmentManager.findFragmentById(R.id.fcv_scan_img) as NavHostFragment).navController
            .setGraph(R.xml.scan_nav)
    }
}
