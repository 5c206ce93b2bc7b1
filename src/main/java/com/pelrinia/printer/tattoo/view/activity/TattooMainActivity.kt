package com.pelrinia.printer.tattoo.view.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.pelrinia.printer.R
import com.pelrinia.printer.util.ContextUtil
import prefs.AppPrefs

/**
 * The tattoo stencil screen (from the print page's tattoo entry): the tattoo navigation, from the
 * tutorial until it has been seen (USER_TATTOO_TUTORIAL), then from the tattoo main page.
 */
class TattooMainActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextUtil.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tattoo_main)
        val navController = (supportFragmentManager.findFragmentById(R.id.fcv_tattoo_main) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.xml.tattoo_nav)
        if (AppPrefs.mSp.getBoolean("USER_TATTOO_TUTORIAL", false)) graph.setStartDestination(R.id.tattoo_main_dest)
        navController.graph = graph
    }
}
