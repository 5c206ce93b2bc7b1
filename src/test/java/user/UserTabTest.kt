package user

import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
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

/** The user tab: its function list, the language page, and the app upgrade check on the about page. */
@RunWith(RobolectricTestRunner::class)
class UserTabTest {

    private fun RecyclerView.row(i: Int) = run { measure(1000, 2000); layout(0, 0, 1000, 2000); getChildAt(i) }

    private fun page(i: Int) = Robolectric.buildActivity(
        UserSetActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), UserSetActivity::class.java).putExtra(UserSetActivity.PAGE, i)
    ).setup()

    @Test
    fun functionListOpensItsPagesAndALanguageChoiceRecreatesTheScreenInIt() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setContentView(FrameLayout(host).also { it.id = 1 })
        val fragment = UserMainFragment()
        host.supportFragmentManager.beginTransaction().add(1, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_user_function)
        assertEquals(listOf("Language", "Help", "About"), fragment.adapter.dataList.map { it.describe })
        assertEquals("Follow system", list.row(0).findViewById<TextView>(R.id.tv_user_function_content).text.toString())
        list.row(2).performClick()
        assertEquals(2, shadowOf(host).nextStartedActivity.getIntExtra(UserSetActivity.PAGE, -1))

        val controller = page(0)
        val before = controller.get()
        val languages = before.findViewById<RecyclerView>(R.id.rv_language)
        languages.row(6).performClick() // French
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("fr", AppPrefs.mSp.getString("USER_LANGUAGE", null))
        assertNotSame(before, controller.get())
        assertEquals("fr", controller.get().resources.configuration.locales[0].language)
    }

    @Test
    fun upgradeCheckShowsThePopupOnlyWhenTheServerHasANewerVersion() {
        RetrofitHolder.init(StandInServer.shared.url)
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)

        val asked = StandInServer.shared.requests.count { it.endsWith("software/upgrade") }
        info.versionName = "1.2.0"
        val newest = page(2).get()
        newest.findViewById<TextView>(R.id.tv_about_upgrade).performClick()
        waitFor("the server's answer") { StandInServer.shared.requests.count { it.endsWith("software/upgrade") } == asked + 1 }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(newest.window.decorView.findViewById(R.id.tv_version_title))

        info.versionName = "1.1.0"
        val older = page(2).get()
        older.findViewById<TextView>(R.id.tv_about_upgrade).performClick()
        waitFor("the upgrade popup") { older.window.decorView.findViewById<TextView>(R.id.tv_version_title) != null }
        assertEquals("New version", older.window.decorView.findViewById<TextView>(R.id.tv_version_title).text.toString())
        assertEquals("Label templates", older.window.decorView.findViewById<TextView>(R.id.tv_version_content).text.toString())
    }
}
