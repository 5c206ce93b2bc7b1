package com.pelrinia.printer.diy

import androidx.navigation.fragment.NavHostFragment
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.ui.TemplateActivity
import com.pelrinia.printer.diy.ui.TemplateMarketFragment
import com.pelrinia.printer.util.retrofit.RetrofitHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The template entry opens the template market, from which the template editors are reached. */
@RunWith(RobolectricTestRunner::class)
class TemplateActivityTest {
    @Test
    fun opensOnTheTemplateMarket() {
        RetrofitHolder.init(StandInServer.shared.url)
        val activity = Robolectric.buildActivity(TemplateActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_template) as NavHostFragment
        assertEquals(R.id.educationFragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is TemplateMarketFragment)
    }
}
