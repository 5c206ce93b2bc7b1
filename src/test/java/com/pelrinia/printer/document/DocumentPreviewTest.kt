/*
 * Robolectric tests of the document screen, reached the way a user reaches it. StartFromMain opens
 * the D21 print page and its document function. A content uri is registered on the shadow resolver
 * together with a cursor that answers the display name. A click on a list item, or the result
 * returned from the import picker, then drives navigation. The preview tests print through the
 * print preview fragment to a connected printer object and use waitFor to poll until its page list
 * has the expected count. PdfRenderer is replaced by ShadowPdfRenderer and its page shadow.
 */
package com.pelrinia.printer.document

import android.net.Uri
import android.provider.OpenableColumns
import androidx.navigation.fragment.NavHostFragment
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.PrintMainLearnBinding
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.document.ui.DocumentActivity
import com.pelrinia.printer.document.ui.DocumentItemClickListener
import com.pelrinia.printer.document.ui.DocumentListFragment
import com.pelrinia.printer.document.ui.DocumentPreviewFragment
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.util.PrinterConfig
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.BaseCursor
import android.os.Looper
import printer.PrinterTestSupport.connected
import printer.PrinterTestSupport.views
import printer.PrinterTestSupport.waitFor
import com.xuexiang.xui.widget.picker.wheelview.WheelView
import printer.StartFromMain
import database.DatabaseHolder
import flour.squaresPdf
import standin.ShadowPdfRenderer
import standin.StandInPrinter

/** The document screen: a PDF tapped in the list opens its page preview, which prints the chosen range. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"],
    shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class]
)
class DocumentPreviewTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Set by openPreview and stopped in tearDown. It stays null in tests that never connect, hence
     * the safe call.
     */
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
    }

    /** Three pages of 100 x 200 points, each with a black square, 50 points higher on each next page. */
    private fun pdf(): File = squaresPdf(folder.newFile("doc.pdf"), 3, 10f, 50f)

    /** The document list, as the D20/D21 print page's document function opens it. */
    private fun openList(): Pair<DocumentActivity, NavHostFragment> {
        // Returns the main activity and the print page binding. Clicking clFunction4 starts
        // DocumentActivity, which follow then picks up from main.
        val (main, page) = StartFromMain.printPage<PrintMainLearnBinding>("D21")
        page.clFunction4.performClick()
        val activity = StartFromMain.follow(main, DocumentActivity::class.java)
        // The nav host holds both the list and the preview fragments; its child fragment manager's
        // primary navigation fragment is the one currently shown.
        return activity to activity.supportFragmentManager.findFragmentById(R.id.fcv_print_document) as NavHostFragment
    }

    /** A picker's provider: [name] and [bytes] under a content uri. */
    private fun provide(activity: Activity, id: Int, name: String, bytes: ByteArray): Uri {
        // Each call registers its bytes, and a cursor, under this uri on the activity's shadow
        // resolver.
        val uri = Uri.parse("content://picker/document/$id")
        val resolver = shadowOf(activity.contentResolver)
        resolver.registerInputStream(uri, bytes.inputStream())
        // The cursor answers only DISPLAY_NAME, at column 0, with the given name, and gives -1 for
        // any other column. Because moveToFirst always succeeds, a single-row name query reads the
        // name.
        resolver.setCursor(uri, object : BaseCursor() {
            override fun moveToFirst() = true
            override fun getColumnIndex(columnName: String?) = if (columnName == OpenableColumns.DISPLAY_NAME) 0 else -1
            override fun getString(columnIndex: Int) = name
            override fun close() {}
        })
        return uri
    }

    private fun openPreview(): DocumentPreviewFragment {
        // Connects a D21 and resets its paper before the list opens, so the later print goes to
        // the printer whose pages are counted.
        standIn = connected("D21").second
        PaperManager.resetPaper("D21")
        val (activity, host) = openList()
        val list = host.childFragmentManager.primaryNavigationFragment as DocumentListFragment
        val uri = provide(activity, 7, "doc.pdf", pdf().readBytes())
        // Calls the list's click listener directly with an item holding the registered uri. Idling
        // the main looper then lets the navigation to the preview finish before the destination is
        // checked.
        DocumentItemClickListener(list).onItemClick(DocFileItem(2, uri.toString(), "doc.pdf", "", "", false), 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.documentPreviewFragment, host.navController.currentDestination?.id)
        return host.childFragmentManager.primaryNavigationFragment as DocumentPreviewFragment
    }

    @Test
    fun tappedPdfIsPreviewedAndPrinted() {
        val preview = openPreview()
        val binding = preview.mBinding!!
        binding.executePendingBindings()
        // There is one content fragment for each of the three PDF pages, and the default range of
        // 1-3 covers them all.
        assertEquals(3, preview.mStates.contentFragments.get()!!.size)
        assertEquals("1-3", binding.tvPageNum.text.toString())
        assertTrue(binding.tvPage.text.contains("3"))
        binding.ivPrint.performClick()
        val printPreview = preview.printPreviewFragment!!
        // Bitmaps are built asynchronously, so the test polls until all three exist before
        // clicking print.
        waitFor("pages shown") { printPreview.printVM.printBitmapListLD.value?.size == 3 }
        printPreview.mBinding!!.tvPrint.performClick()
        waitFor("pages printed") { standIn!!.pages.size == 3 }
    }

    @Test
    fun aCustomRangePickedOnTheWheelsPrintsOnlyThosePages() {
        val preview = openPreview()
        val binding = preview.mBinding!!
        binding.tvRange.performClick()
        binding.tvCustomize.performClick()
        val decor = binding.root.rootView
        val wheels = views(decor).filterIsInstance<WheelView>()
        // The wheel indexes are zero-based: 1 on the start wheel and 2 on the end wheel select
        // pages 2 and 3, which the 2-3 assertion below confirms.
        wheels[0].setCurrentItem(1)
        wheels[1].setCurrentItem(2)
        // The picker's submit button is found by its tag in the decor view, since it is not part
        // of the fragment binding.
        views(decor).single { it.tag == "submit" }.performClick()
        binding.ivSure.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2-3", binding.tvPageNum.text.toString())
        binding.tvPrint.performClick()
        val printPreview = preview.printPreviewFragment!!
        waitFor("pages shown") { printPreview.printVM.printBitmapListLD.value?.size == 2 }
        printPreview.mBinding!!.tvPrint.performClick()
        waitFor("pages printed") { standIn!!.pages.size == 2 }
        // Page 2's square begins 0.3 of the way down the paper, page 3's 0.05 (page 1's 0.55).
        val top = { i: Int -> standIn!!.pages[i].let { p -> (0 until p.height).first { y -> (0 until p.width).any { x -> p.getPixel(x, y) and 0xFF < 128 } } / p.height.toFloat() } }
        assertEquals(0.3f, top(0), 0.08f)
        assertEquals(0.05f, top(1), 0.08f)
    }

    @Test
    fun aTextDocumentIsConvertedByTheServerListedAndDeleted() {
        val (activity, host) = openList()
        val list = host.childFragmentManager.primaryNavigationFragment as DocumentListFragment
        val uri = provide(activity, 8, "notes.txt", "Buy milk\nCall Anna".toByteArray())
        (list.mBinding!!.root as ViewGroup).getChildAt(4).performClick() // the import button
        // The import starts a system picker for a result. Answering it with RESULT_OK and the
        // registered uri hands the file to the list as if the user had picked it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        // the server converts it; the download opens its preview and the file is listed
        waitFor("the converted preview") { host.navController.currentDestination?.id == R.id.documentPreviewFragment }
        val dao = DatabaseHolder.getInstance().docFileDao()
        // Reads the stored records back from the database, filtered by the type code that
        // getFileTypeCode gives for the file name.
        waitFor("the record") { dao.getDocFiles(DocumentListFragment.getFileTypeCode("notes.txt")).map { it.name } == listOf("notes.txt") }
        // Going back from the preview must show the new file in the list without the test
        // reloading it.
        host.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("notes.txt"), list.docFileAdapter.dataList.map { it.name })

        // manage, select all, delete: the list and the record are gone
        val binding = list.mBinding!!
        binding.ivManage.performClick()
        binding.tvSelectAll.performClick()
        binding.tvDelete.performClick()
        // The adapter empties at once, while the database delete is checked by polling.
        assertTrue(list.docFileAdapter.dataList.isEmpty())
        waitFor("the record deleted") { dao.getDocFiles(DocumentListFragment.getFileTypeCode("notes.txt")).isEmpty() }
    }

    @Test
    fun customRangeOutsideTheCurrentPageIsMarked() {
        val preview = openPreview()
        // Sets the range directly while the first page, which lies outside 2-3, is showing. Moving
        // the pager to index 1, page 2, must then change the color value.
        preview.mStates.pageRange.set("2-3")
        DocumentPreviewFragment.updatePageRangeColor(preview)
        assertEquals(2131755114, preview.mStates.activeColorValue.get())
        preview.mBinding!!.viewPager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2131755343, preview.mStates.activeColorValue.get())
        // The page indicator text has been filled in.
        assertFalse(preview.mStates.pageIndicatorText.get().isNullOrEmpty())
    }
}
