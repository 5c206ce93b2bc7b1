package material

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.material.ui.GraphicPreviewActivity
import com.pelrinia.printer.material.ui.MaterialMainFragment
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.retrofit.RetrofitHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import printer.PrinterTestSupport.connected
import printer.PrinterTestSupport.waitFor
import standin.StandInPrinter
import standin.StandInServer

/** The material tab: the stand-in server's graphic categories and pages, one graphic previewed and printed. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MaterialTabTest {
    private val server = StandInServer.shared
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
    }

    private fun texts(tabs: com.google.android.material.tabs.TabLayout) =
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }

    @Test
    fun categoriesListTheirGraphicsAndOnePrints() {
        RetrofitHolder.init(server.url)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = FrameLayout(host).also { it.id = 1; host.setContentView(it) }
        val fragment = MaterialMainFragment()
        host.supportFragmentManager.beginTransaction().add(1, fragment).commitNow()

        waitFor("first page of the first sub-category") { fragment.adapter.itemCount == 2 }
        val binding = fragment.mBinding!!
        assertEquals(listOf("Animals", "Plants"), texts(binding.tabGraphic1))
        assertEquals(listOf("Cats", "Birds"), texts(binding.tabGraphic2))
        assertEquals(listOf("Cat", "Kitten"), fragment.adapter.dataList.map { it.templateName })

        binding.tabGraphic2.getTabAt(1)!!.select()
        waitFor("the Birds page") { fragment.adapter.dataList.map { it.templateName } == listOf("Owl") }
        binding.tabGraphic1.getTabAt(1)!!.select()
        waitFor("the Flowers page") { fragment.adapter.dataList.map { it.templateName } == listOf("Rose") }
        assertEquals(listOf("Flowers"), texts(binding.tabGraphic2))

        // a tap on the graphic opens its preview
        val list = binding.refreshSticker.getChildAt(0) as? RecyclerView
            ?: (0 until binding.refreshSticker.childCount).map { binding.refreshSticker.getChildAt(it) }.filterIsInstance<RecyclerView>().first()
        list.measure(1000, 1000); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(GraphicPreviewActivity::class.java.name, intent.component!!.className)
        assertEquals(504, intent.getIntExtra("TEMPLATE_ID", 0))

        standIn = connected("D21").second
        PrinterConfig.model = "D21"
        PaperManager.resetPaper("D21")
        val preview = Robolectric.buildActivity(GraphicPreviewActivity::class.java, intent).setup().get()
        waitFor("the graphic downloaded") { preview.mStates.previewBitmap.get()!!.width == 8 }
        preview.mBinding.ivPrint.performClick()
        val print = preview.printPreview
        assertTrue(print.isAdded)
        // the preview's pages, as its refresh makes them from the adapter
        val pages = runBlocking { print.printBitmapAdapter.onCreatePrintBitmap(384, 0) }
        print.printVM.printBitmapListLD.value = pages
        shadowOf(Looper.getMainLooper()).idle()
        print.mBinding!!.tvPrint.performClick()
        waitFor("the graphic printed") { standIn!!.pages.size == 1 }
        assertEquals(384, standIn!!.pages[0].width)
        assertEquals(384, standIn!!.pages[0].height)
    }
}
