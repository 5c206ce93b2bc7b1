package com.pelrinia.printer.diy.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.pelrinia.printer.R
import com.pelrinia.printer.util.ContextUtil

/**
 * The print page's image entry: the tattoo navigation from the size screen (ImgSettingFragment)
 * to the image editor (ImgEditFragment).
 */
class ImgEditActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextUtil.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_img_edit)
        if (savedInstanceState != null) return
        val navController = (supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.xml.tattoo_nav)
        graph.setStartDestination(R.id.tat_img_setting)
        navController.graph = graph
    }
}
