/*
 * Drives the app's main screen under Robolectric against StandInServer and a StandInPrinter
 * connected as D21, checking the material tab's two rows of category tabs and the graphic list
 * they fill. materialTab points Retrofit at the server, connects the printer and sets model and
 * paper before MainActivity is built, then selects the material tab and polls until the fragment
 * is resumed and its first page has loaded. Each test then selects tabs and waits on the adapter,
 * because every selection reloads asynchronously; one test goes on through GraphicPreviewActivity
 * to a printed page, the other triggers loading the next page. tearDown stops the printer and puts
 * PrinterConfig.model back to "N20" so the next test does not start as D21.
 */
package material

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.begin.ui.MainActivity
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

/** The main screen's material tab: the stand-in server's graphic categories and pages, one graphic previewed and printed. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MaterialTabTest {
    private val server = StandInServer.shared
    /**
     * Set only inside materialTab, so a test that fails before connecting leaves it null and
     * tearDown skips the stop.
     */
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
        PrinterConfig.model = "N20"
    }

    /**
     * EXACTLY mode makes measure give the view precisely this size, e.g. 1080 wide by 1920 high
     * below.
     */
    private fun exactly(size: Int) = android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY)

    /**
     * Labels in tab order; the !! fails the test if an index has no tab.
     */
    private fun texts(tabs: com.google.android.material.tabs.TabLayout) =
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }

    /** The main screen for D21: print, material and user tabs; the material tab chosen. */
    private fun materialTab(): Pair<MainActivity, MaterialMainFragment> {
        // Must come before the activity is built, since the material tab fetches its categories
        // from this URL.
        RetrofitHolder.init(server.url)
        standIn = connected("D21").second
        PrinterConfig.model = "D21"
        PaperManager.resetPaper("D21")
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 1 is the material tab, the middle of print, material and user.
        host.mBinding.tabMain.getTabAt(1)!!.select()
        val fragment = host.mStates.fragments.get()!![1] as MaterialMainFragment
        waitFor("the material tab") {
            // Runs on every check of waitFor, so the fragment's views keep getting a 1080x1920
            // size until it resumes.
            host.window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
            fragment.isResumed
        }
        // Two items are Cat and Kitten, the first sub-category's page checked below.
        waitFor("first page of the first sub-category") { fragment.adapter.itemCount == 2 }
        return host to fragment
    }

    @Test
    fun categoriesListTheirGraphicsAndOnePrints() {
        val (host, fragment) = materialTab()
        val binding = fragment.mBinding!!
        assertEquals(listOf("Animals", "Plants"), texts(binding.tabGraphic1))
        assertEquals(listOf("Cats", "Birds"), texts(binding.tabGraphic2))
        assertEquals(listOf("Cat", "Kitten"), fragment.adapter.dataList.map { it.templateName })

        // The adapter's list is replaced asynchronously, so the test waits for the new names
        // instead of asserting at once.
        binding.tabGraphic2.getTabAt(1)!!.select()
        waitFor("the Birds page") { fragment.adapter.dataList.map { it.templateName } == listOf("Owl") }
        // Changing the top category also rebuilds the second tab row and loads its first
        // sub-category's page.
        binding.tabGraphic1.getTabAt(1)!!.select()
        waitFor("the Flowers page") { fragment.adapter.dataList.map { it.templateName } == listOf("Rose") }
        assertEquals(listOf("Flowers", "Leaves"), texts(binding.tabGraphic2))

        // a tap on the graphic opens its preview
        val list = binding.refreshSticker.getChildAt(0) as? RecyclerView
            ?: (0 until binding.refreshSticker.childCount).map { binding.refreshSticker.getChildAt(it) }.filterIsInstance<RecyclerView>().first()
        // A raw 1000 is a measure spec with no mode bits, i.e. UNSPECIFIED; the layout is what
        // creates the child views that getChildAt(0) returns.
        list.measure(1000, 1000); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(GraphicPreviewActivity::class.java.name, intent.component!!.className)
        assertEquals(504, intent.getIntExtra("TEMPLATE_ID", 0))

        val preview = Robolectric.buildActivity(GraphicPreviewActivity::class.java, intent).setup().get()
        // Width 8 is the size of the bitmap the server returns, so this waits for the download
        // rather than a placeholder.
        waitFor("the graphic downloaded") { preview.mStates.previewBitmap.get()!!.width == 8 }
        preview.mBinding.ivPrint.performClick()
        val print = preview.printPreview
        assertTrue(print.isAdded)
        // the preview's pages, as its refresh makes them from the adapter
        val pages = runBlocking { print.printBitmapAdapter.onCreatePrintBitmap(384, 0) }
        // Setting the LiveData and idling the main looper delivers the pages to the fragment's
        // observers before the print button is tapped.
        print.printVM.printBitmapListLD.value = pages
        shadowOf(Looper.getMainLooper()).idle()
        print.mBinding!!.tvPrint.performClick()
        waitFor("the graphic printed") { standIn!!.pages.size == 1 }
        // The 8-pixel graphic reaches the printer at the full 384 print width used above.
        assertEquals(384, standIn!!.pages[0].width)
        assertEquals(384, standIn!!.pages[0].height)
    }

    /** A sub-category of 51 graphics: scrolled to the end of its first 50, the list asks for and shows the 51st. */
    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val (_, fragment) = materialTab()
        val binding = fragment.mBinding!!
        binding.tabGraphic1.getTabAt(1)!!.select()
        waitFor("the Flowers page") { fragment.adapter.dataList.map { it.templateName } == listOf("Rose") }
        binding.tabGraphic2.getTabAt(1)!!.select()
        // 50 is the size of one page, so the 51st graphic is not yet loaded.
        waitFor("the first 50 leaves") { fragment.adapter.itemCount == 50 }
        val list = (0 until binding.refreshSticker.childCount).map { binding.refreshSticker.getChildAt(it) }.filterIsInstance<RecyclerView>().first()
        list.scrollToPosition(49)
        // scrollToPosition(49) brings the last loaded item into view first; autoLoadMore then
        // fires the load-more request.
        binding.refreshSticker.autoLoadMore()
        waitFor("the 51st leaf") { fragment.adapter.itemCount == 51 }
        assertEquals("Leaf 51", fragment.adapter.dataList.last().templateName)
    }
}
