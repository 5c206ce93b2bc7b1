package com.pelrinia.printer.label

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.databinding.PrintMainLabelBinding
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.retrofit.RetrofitHolder
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import printer.PrinterTestSupport.waitFor
import standin.StandInServer

/** The app from its main screen with an N20 printer model: the print page's label part, and the screens it starts. */
object FromStart {
    fun labelPage(): Pair<MainActivity, PrintMainLabelBinding> {
        RetrofitHolder.init(StandInServer.shared.url)
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The shadow's active network gets an internet capability, so the app sees itself as
        // online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        PrinterConfig.model = "N20"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val print = main.mStates.fragments.get()!![0] as PrintMainFragment
        // The print page fills its container after setup returns, so this polls until exactly one
        // child is there.
        waitFor("the print page") { print.mBinding?.dynamicContainer?.childCount == 1 }
        // The binding's type comes from the declared return type; that child is taken to be the
        // label layout.
        return main to DataBindingUtil.getBinding(print.mBinding!!.dynamicContainer.getChildAt(0))!!
    }

    /** The screen [from] started last, created and shown. */
    inline fun <reified T : Activity> next(from: Activity): T {
        // Robolectric removes the intent it returns from the started-activity queue, so a second
        // call reads a later start.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        // Building from the same intent passes its extras on to the new screen.
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /**
     * Depth-first, each parent before its children, with the root first.
     */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Row [i] of a list laid out on a phone-sized area. */
    fun RecyclerView.row(i: Int): View {
        waitFor("row $i") {
            // The raw numbers carry no mode bits, so as measure specs they are UNSPECIFIED with
            // sizes 1080 and 1920.
            measure(1080, 1920)
            layout(0, 0, 1080, 1920)
            findViewHolderForAdapterPosition(i) != null
        }
        // The wait has just proved the holder exists at this position.
        return findViewHolderForAdapterPosition(i)!!.itemView
    }
}
