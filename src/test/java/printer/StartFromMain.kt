package printer

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.retrofit.RetrofitHolder
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The main screen as the start flow opens it, and the screens its taps start. */
object StartFromMain {
    /** MainActivity for [model], its print page laid out; returns that page's own binding (learn, flour, wide...). */
    fun <B : ViewDataBinding> printPage(model: String): Pair<MainActivity, B> {
        RetrofitHolder.init(StandInServer.shared.url)
        PrinterConfig.model = model
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val root = main.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<PrintMainFragment>().single()
        fragment.mBinding!!.executePendingBindings()
        return main to DataBindingUtil.getBinding<B>(fragment.mBinding!!.dynamicContainer.getChildAt(0))!!
    }

    /** The activity [from] started last, checked to be [cls], created and shown. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(cls, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }
}
