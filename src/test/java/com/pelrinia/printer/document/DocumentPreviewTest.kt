package com.pelrinia.printer.document

import android.net.Uri
import android.provider.OpenableColumns
import androidx.navigation.fragment.NavHostFragment
import com.pelrinia.printer.R
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.document.ui.DocumentActivity
import com.pelrinia.printer.document.ui.DocumentItemClickListener
import com.pelrinia.printer.document.ui.DocumentListFragment
import com.pelrinia.printer.document.ui.DocumentPreviewFragment
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.util.PrinterConfig
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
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
import printer.PrinterTestSupport.waitFor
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
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
    }

    /** Three pages of 100 x 200 points, each with a black square. */
    private fun pdf(): File {
        val file = folder.newFile("doc.pdf")
        PDDocument().use { doc ->
            repeat(3) {
                val page = PDPage(PDRectangle(100f, 200f))
                doc.addPage(page)
                PDPageContentStream(doc, page).use { s ->
                    s.addRect(10f, 100f, 80f, 80f)
                    s.fill()
                }
            }
            doc.save(file)
        }
        return file
    }

    private fun openPreview(): DocumentPreviewFragment {
        standIn = connected("D21").second
        PrinterConfig.model = "D21"
        PaperManager.resetPaper("D21")
        val activity = Robolectric.buildActivity(DocumentActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_print_document) as NavHostFragment
        val list = host.childFragmentManager.primaryNavigationFragment as DocumentListFragment
        // The picker's provider: the document's name and bytes under a content uri.
        val uri = Uri.parse("content://picker/document/7")
        val resolver = shadowOf(activity.contentResolver)
        resolver.registerInputStream(uri, pdf().inputStream())
        resolver.setCursor(uri, object : BaseCursor() {
            override fun moveToFirst() = true
            override fun getColumnIndex(columnName: String?) = if (columnName == OpenableColumns.DISPLAY_NAME) 0 else -1
            override fun getString(columnIndex: Int) = "doc.pdf"
            override fun close() {}
        })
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
        assertEquals(3, preview.mStates.contentFragments.get()!!.size)
        assertEquals("1-3", binding.tvPageNum.text.toString())
        assertTrue(binding.tvPage.text.contains("3"))
        binding.ivPrint.performClick()
        val printPreview = preview.printPreviewFragment!!
        waitFor("pages shown") { printPreview.printVM.printBitmapListLD.value?.size == 3 }
        printPreview.mBinding!!.tvPrint.performClick()
        waitFor("pages printed") { standIn!!.pages.size == 3 }
    }

    @Test
    fun customRangeOutsideTheCurrentPageIsMarked() {
        val preview = openPreview()
        preview.mStates.pageRange.set("2-3")
        DocumentPreviewFragment.updatePageRangeColor(preview)
        assertEquals(2131755114, preview.mStates.activeColorValue.get())
        preview.mBinding!!.viewPager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2131755343, preview.mStates.activeColorValue.get())
        assertFalse(preview.mStates.pageIndicatorText.get().isNullOrEmpty())
    }
}
