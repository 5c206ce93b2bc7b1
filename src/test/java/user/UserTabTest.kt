package user

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.diy.ui.CommonProblemFragment
import com.pelrinia.printer.user.ui.AboutUsFragment
import com.pelrinia.printer.user.ui.AccessRightFragment
import com.pelrinia.printer.user.ui.LanguageFragment
import com.pelrinia.printer.user.ui.UserMainFragment
import com.pelrinia.printer.user.ui.UserSetActivity
import com.pelrinia.printer.util.retrofit.RetrofitHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import printer.PrinterTestSupport.waitFor
import prefs.AppPrefs
import standin.StandInServer

/** The user tab of the main screen: its function list, the language page, and the app upgrade check on the about page. */
@RunWith(RobolectricTestRunner::class)
class UserTabTest {

    /**
     * A RecyclerView creates rows only at layout, so each lookup measures and lays it out first.
     * Plain ints like 1000 carry mode bits of 0, which MeasureSpec reads as UNSPECIFIED.
     */
    private fun RecyclerView.row(i: Int) = run { measure(1000, 2000); layout(0, 0, 1000, 2000); getChildAt(i) }

    /**
     * EXACTLY, so the decor view takes the full 1080 × 1920 frame.
     */
    private fun exactly(size: Int) = android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY)

    /** The main screen (N20: print and user tabs) with its user tab chosen. */
    private fun userTab(): Pair<MainActivity, UserMainFragment> {
        RetrofitHolder.init(StandInServer.shared.url)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBinding.tabMain.getTabAt(1)!!.select()
        // The decor view is laid out on each try until the fragment at index 1 of
        // mStates.fragments has resumed.
        waitFor("the user tab") {
            main.window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
            (main.mStates.fragments.get()!![1] as UserMainFragment).isResumed
        }
        return main to main.mStates.fragments.get()!![1] as UserMainFragment
    }

    /** Taps row [i] of the user tab and opens the page it starts. */
    private fun open(i: Int) = userTab().let { (main, tab) ->
        tab.requireView().findViewById<RecyclerView>(R.id.rv_user_function).row(i).performClick()
        // The controller is returned rather than the activity, so a caller can see when the
        // activity is replaced.
        Robolectric.buildActivity(UserSetActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    @Test
    fun functionListOpensItsPagesAndALanguageChoiceRecreatesTheScreenInIt() {
        val tab = userTab().second
        // The rows' describe values, in list order, match the pages checked below by index.
        assertEquals(listOf("Language", "Help", "About", "Access rights"), tab.adapter.dataList.map { it.describe })
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_user_function)
        // Before any choice is made, the language row shows Follow system.
        assertEquals("Follow system", list.row(0).findViewById<TextView>(R.id.tv_user_function_content).text.toString())
        val pages = listOf(LanguageFragment::class.java, CommonProblemFragment::class.java, AboutUsFragment::class.java, AccessRightFragment::class.java)
        pages.forEachIndexed { i, page ->
            assertEquals(page, open(i).get().supportFragmentManager.findFragmentById(R.id.fl_user_set)!!.javaClass)
        }

        // The same controller is kept. After the choice it must hold a new activity whose locale
        // is French, and the choice must be saved under USER_LANGUAGE.
        val controller = open(0)
        val before = controller.get()
        val languages = before.findViewById<RecyclerView>(R.id.rv_language)
        languages.row(6).performClick() // French
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("fr", AppPrefs.mSp.getString("USER_LANGUAGE", null))
        assertNotSame(before, controller.get())
        assertEquals("fr", controller.get().resources.configuration.locales[0].language)
    }

    @Test
    fun aboutShowsTheManifestsVersionAndTheUpgradePopupOnlyWhenTheServerHasANewerOne() {
        val app = RuntimeEnvironment.getApplication()
        // The package info is mutable, so the versionName the about page reads can change between
        // its two openings.
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)

        // StandInServer.shared serves every test, so requests are counted from this baseline.
        val asked = StandInServer.shared.requests.count { it.endsWith("software/upgrade") }
        // the manifest's version is the stand-in server's newest: no upgrade offered
        val newest = open(2).get()
        assertEquals("Version 1.2.0", newest.findViewById<TextView>(R.id.tv_about_version).text.toString())
        newest.findViewById<TextView>(R.id.tv_about_upgrade).performClick()
        // Exactly one new upgrade request must reach the server before the popup's absence is
        // checked.
        waitFor("the server's answer") { StandInServer.shared.requests.count { it.endsWith("software/upgrade") } == asked + 1 }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(newest.window.decorView.findViewById(R.id.tv_version_title))

        // 1.1.0 is below the server's 1.2.0, so the about page opened next must offer the upgrade.
        info.versionName = "1.1.0"
        val older = open(2).get()
        older.findViewById<TextView>(R.id.tv_about_upgrade).performClick()
        waitFor("the upgrade popup") { older.window.decorView.findViewById<TextView>(R.id.tv_version_title) != null }
        assertEquals("New version", older.window.decorView.findViewById<TextView>(R.id.tv_version_title).text.toString())
        assertEquals("Label templates", older.window.decorView.findViewById<TextView>(R.id.tv_version_content).text.toString())
    }
}
