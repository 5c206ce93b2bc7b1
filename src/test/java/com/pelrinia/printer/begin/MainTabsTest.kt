package com.pelrinia.printer.begin

import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.material.ui.MaterialMainFragment
import com.pelrinia.printer.user.ui.UserMainFragment
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.retrofit.RetrofitHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The main screen's tabs follow the printer model. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @After
    fun resetModel() {
        PrinterConfig.model = "N20"
    }

    private fun tabsFor(model: String): Pair<List<Class<*>>, Boolean?> {
        PrinterConfig.model = model
        RetrofitHolder.init(StandInServer.shared.url)
        val states = Robolectric.buildActivity(MainActivity::class.java).setup().get().mStates
        return states.fragments.get()!!.map { it.javaClass } to states.flag.get()
    }

    @Test
    fun n20SeriesAndN40GetPrintAndUserOthersAlsoMaterial() {
        val two = listOf(PrintMainFragment::class.java, UserMainFragment::class.java)
        assertEquals(two to true, tabsFor("N15"))
        assertEquals(two to false, tabsFor("N40"))
        assertEquals(
            listOf(PrintMainFragment::class.java, MaterialMainFragment::class.java, UserMainFragment::class.java) to false,
            tabsFor("D20")
        )
    }
}
