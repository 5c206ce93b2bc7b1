package com.pelrinia.printer.diy.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.pelrinia.printer.R
import com.pelrinia.printer.util.ContextUtil
import com.pelrinia.printer.util.PrinterConfig

/**
 * The print page's image entry: on the D20/D21 series the image mode chooser (ImgModelFragment), on
 * the others the tattoo navigation from the size screen (ImgSettingFragment)
 * to the image editor (ImgEditFragment).
 */
class ImgEditActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextUtil.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_img_edit)
        val navController = (supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.xml.tattoo_nav)
        // The D20/D21 series print pictures and puzzles (the image mode chooser); the others edit tattoo images.
        graph.setStartDestination(if (PrinterConfig.isD2Series(PrinterConfig.model)) R.id.img_model else R.id.tat_img_setting)
        navController.graph = graph
    }
}
