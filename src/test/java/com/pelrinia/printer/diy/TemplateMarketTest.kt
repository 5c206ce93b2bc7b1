package com.pelrinia.printer.diy

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.TemplateAdapter
import com.pelrinia.printer.diy.ui.TemplateMarketContentFragment
import com.pelrinia.printer.diy.ui.TemplateMarketLoadMoreListener
import com.pelrinia.printer.diy.ui.TemplateMarketRefreshListener
import com.pelrinia.printer.util.retrofit.RetrofitHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** A template market page lists its category's templates from the server and pages on. */
@RunWith(RobolectricTestRunner::class)
class TemplateMarketTest {

    /**
     * Polls for up to ten seconds and throws if [check] never holds. It drains the main looper
     * before each check so that results posted back to the main thread are applied, then sleeps 20
     * ms so other threads can run.
     */
    private fun awaitTrue(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun refreshListsTheCategoryAndAnEmptyNextPageKeepsThem() {
        RetrofitHolder.init(StandInServer.shared.url)
        val context = RuntimeEnvironment.getApplication()
        val page = TemplateMarketContentFragment(132)
        // isDataEmpty starts true, so its change to false marks the refresh's answer arriving;
        // type carries the category that the listeners ask for.
        page.mStates = TemplateMarketContentFragment.TemplateMarketContentStates().apply { isDataEmpty.set(true); type.set(132) }
        page.adapter = TemplateAdapter(context, R.layout.item_template)
        val layout = SmartRefreshLayout(context)

        TemplateMarketRefreshListener(page).onRefresh(layout)
        awaitTrue { page.mStates.isDataEmpty.get() == false }
        assertEquals(listOf("40x30", "50x30"), page.adapter.dataList.map { it.tagName })

        // The server has one page only: loading more leaves the list and the page as they are.
        StandInServer.shared.requests.clear()
        TemplateMarketLoadMoreListener(page).onLoadMore(layout)
        // The recorded requests were cleared beforehand, so a non-empty list means the load-more
        // request reached the server.
        awaitTrue { StandInServer.shared.requests.isNotEmpty() }
        // An empty page changes no state that could be waited on, so the looper is drained for a
        // fixed second to let any late result be applied before the checks.
        val settle = System.currentTimeMillis() + 1_000
        while (System.currentTimeMillis() < settle) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(2, page.adapter.dataList.size)
        assertEquals(1, page.mStates.page.get())
    }
}
