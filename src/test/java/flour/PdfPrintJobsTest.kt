/*
 * Drives the print flow for PDFs and pictures end to end under Robolectric. A document arrives
 * through the import sheet and the system picker, a picture through the picture button, or a PDF
 * through another app's view intent. The editor then turns it, the preview fragment prints it to
 * the printer returned by connected, and the list deletes it. squaresPdf writes the test documents
 * with PDFBox, and the helpers lay views out at a fixed 1080 x 1920 so rows and crop frames have
 * real sizes before they are clicked or measured.
 */
package flour

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.PrintMainFlourBinding
import com.pelrinia.printer.flour.ui.FlourEditActivity
import com.pelrinia.printer.flour.ui.ImportTutorialActivity
import com.pelrinia.printer.flour.ui.PdfEditActivity
import com.pelrinia.printer.flour.ui.PdfEditClickProxy
import com.pelrinia.printer.flour.ui.PdfPreviewFragment
import com.pelrinia.printer.flour.ui.PdfPrintActivity
import com.pelrinia.printer.util.PrinterConfig
import database.DatabaseHolder
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.BaseCursor
import printer.PrinterTestSupport.connected
import printer.PrinterTestSupport.waitFor
import printer.StartFromMain
import standin.ShadowPdfRenderer
import standin.StandInPrinter

/** [file] as a PDF of [pages] pages of 100 x 200 points, each with an 80-point black square, its lower edge at [squareBottom] (plus [step] a page). */
fun squaresPdf(file: File, pages: Int, squareBottom: Float, step: Float = 0f): File {
    // Page i gets its square at squareBottom + i * step in PDF units counted from the bottom edge;
    // with the default step of 0 every page is alike, and squareBottom 110 puts the square's top
    // at 190, 10 points below the top of a 200-point page.
    PDDocument().use { doc ->
        repeat(pages) {
            val page = PDPage(PDRectangle(100f, 200f))
            doc.addPage(page)
            PDPageContentStream(doc, page).use { s ->
                s.addRect(10f, squareBottom + it * step, 80f, 80f)
                s.fill()
            }
        }
        doc.save(file)
    }
    return file
}

/** The N40 print page's PDF entry: a file imported, listed, turned, previewed, printed page by page, deleted; and a PDF another app opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w360dp-h720dp",
    instrumentedPackages = ["com.pelrinia.printer.bluetooth.instruction"],
    shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class]
)
class PdfPrintJobsTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Set only by the tests that connect a printer; tearDown stops it when present and skips it
     * when null.
     */
    private var standIn: StandInPrinter? = null

    @After
    fun tearDown() {
        standIn?.stop()
    }

    /** Two pages of 100 x 200 points, each with a black square at the top. */
    private fun pdf(): File = squaresPdf(folder.newFile("letter.pdf"), 2, 110f)

    /**
     * Measures with EXACTLY specs and lays out at 1080 x 1920, so a RecyclerView, which creates
     * its rows during layout, has children to click.
     */
    private fun View.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Lays the list out first, then fails with the row index and the adapter's item count if that
     * row was not created, instead of a bare null.
     */
    private fun RecyclerView.row(i: Int): View = run {
        laidOut()
        checkNotNull(getChildAt(i)) { "row $i of ${adapter?.itemCount}" }
    }

    @Test
    fun aPdfIsImportedListedTurnedPreviewedPrintedAndDeleted() {
        standIn = connected("N40").second
        val (main, page) = StartFromMain.printPage<PrintMainFlourBinding>("N40")
        page.lyPdf.performClick()
        val list = StartFromMain.follow(main, PdfPrintActivity::class.java)

        // import sheet -> local file -> the system picker's answer
        list.mBinding.tvPdfPrintImport.performClick()
        // Runs the pending main-thread work so the import sheet is on screen before its views are
        // looked up in the decor view.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = list.window.decorView.findViewById<RecyclerView>(R.id.rv_import_bottom)
        waitFor("the import entries") { (sheet.adapter?.itemCount ?: 0) > 0 }
        // its tutorial entry
        list.window.decorView.findViewById<View>(R.id.tv_import_tutorial).performClick()
        assertEquals(ImportTutorialActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        sheet.row(0).performClick()
        val picker = shadowOf(list).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // the picker's provider: the file's name and bytes under a content uri
        val uri = Uri.parse("content://picker/document/3")
        shadowOf(list.contentResolver).registerInputStream(uri, pdf().inputStream())
        // The file's name is read from this cursor: any column other than DISPLAY_NAME reports -1
        // as absent, and getString answers "letter.pdf" whatever the index.
        shadowOf(list.contentResolver).setCursor(uri, object : BaseCursor() {
            override fun moveToFirst() = true
            override fun getColumnIndex(columnName: String?) = if (columnName == OpenableColumns.DISPLAY_NAME) 0 else -1
            override fun getString(columnIndex: Int) = "letter.pdf"
            override fun close() {}
        })
        // Hands the content uri back as the picker's result; the list must then show the file
        // under the cursor's name, and the dao must hold one PDF_TYPE row with that name.
        shadowOf(list).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor("the file listed") { list.adapter.dataList.map { it.name } == listOf("letter.pdf") }
        val dao = DatabaseHolder.getInstance().docFileDao()
        assertEquals(listOf("letter.pdf"), dao.getDocFiles(PdfPrintActivity.PDF_TYPE).map { it.name })

        // a tap opens the editor with its pages; a turn turns them
        list.mBinding.recyclerPdfPrint.row(0).performClick()
        val edit = StartFromMain.follow(list, FlourEditActivity::class.java)
        // Two pages are expected because pdf() writes two.
        waitFor("the pages") { edit.imageList.size == 2 }
        val before = edit.imageList[0].bitmap
        edit.rotateClick()
        // A quarter turn swaps width and height, so every turned bitmap's width must equal the
        // first page's height before the turn.
        waitFor("the pages turned") { edit.imageList.all { it.bitmap.width == before.height } }
        edit.window.decorView.laidOut()
        shadowOf(Looper.getMainLooper()).idle()

        // the preview
        edit.showPreview()
        // Waiting on a non-null mBinding as well as the fragment means the preview's views exist
        // before its button is clicked.
        waitFor("the preview") { edit.supportFragmentManager.fragments.any { it is PdfPreviewFragment && it.mBinding != null } }
        val preview = edit.supportFragmentManager.fragments.filterIsInstance<PdfPreviewFragment>().single()
        shadowOf(Looper.getMainLooper()).idle()
        // the preview holds both pages at the medium darkness it shows
        assertEquals(2, preview.pageList.size)
        // 2 is the darkness value the preview starts with.
        assertEquals(2, preview.mStates.concentration.get())
        // print: the pages reach the printer one after the other, turned (the square, at a page's top, now mid-height)
        preview.mBinding!!.btnPdfPreviewPrint.performClick()
        waitFor("both pages printed") { standIn!!.pages.size == 2 }
        // Row 600 is searched across the whole 800-pixel width, so the check does not depend on
        // where the square lands horizontally.
        assertTrue(standIn!!.pages.all { p -> p.width == 800 && (0 until 800).any { p.getPixel(it, 600) == Color.BLACK } })

        // manage, select, delete, confirm: the list and the row are gone
        list.mBinding.ivPdfPrintDelete.performClick()
        list.mBinding.recyclerPdfPrint.row(0).performClick()
        list.mBinding.tvDeleteSelect.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.window.decorView.findViewById<View>(R.id.btnPdfDelete).performClick()
        waitFor("the list empty") { list.adapter.dataList.isEmpty() }
        assertTrue(dao.getDocFiles(PdfPrintActivity.PDF_TYPE).isEmpty())
    }

    @Test
    fun theN40PictureButtonOpensThePhotoEditorWhosePicturePrints() {
        standIn = connected("N40").second
        val (main, page) = StartFromMain.printPage<PrintMainFlourBinding>("N40")
        page.lyPicture.performClick()
        val edit = StartFromMain.follow(main, FlourEditActivity::class.java)
        // the picture mode asks the picker for pictures
        val picker = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val photo = folder.newFile("photo.png").apply {
            // A 60 x 80 all-black picture: any black pixel on the middle row of the printed page
            // shows that the picture reached the printer.
            val b = android.graphics.Bitmap.createBitmap(60, 80, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
            outputStream().use { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor("the picture") { edit.imageList.size == 1 }
        // isImageEdit is compared with true because get() returns a nullable value.
        assertTrue(edit.states.isImageEdit.get() == true)
        edit.window.decorView.laidOut()
        shadowOf(Looper.getMainLooper()).idle()
        edit.showPreview()
        waitFor("the preview") { edit.supportFragmentManager.fragments.any { it is PdfPreviewFragment && it.mBinding != null } }
        val preview = edit.supportFragmentManager.fragments.filterIsInstance<PdfPreviewFragment>().single()
        shadowOf(Looper.getMainLooper()).idle()
        preview.mBinding!!.btnPdfPreviewPrint.performClick()
        waitFor("the picture printed") { standIn!!.pages.size == 1 }
        assertTrue((0 until 800).any { standIn!!.pages[0].getPixel(it, standIn!!.pages[0].height / 2) == Color.BLACK })
    }

    /** A mail app's attachment [file] opened with the app: the system resolves it to the PDF editor, which shows its pages. */
    private fun openedWithTheApp(file: File, pages: Int): PdfEditActivity {
        // The attachment is registered on the application's content resolver under a content uri,
        // as a mail app would share it.
        val uri = Uri.parse("content://mail/attachment/4")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, file.inputStream())
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
        // resolveActivity asks the package manager which activity handles a PDF VIEW intent, so
        // the manifest's intent filter is what is checked; the !! fails the test when no activity
        // matches.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)!!.activityInfo.name
        assertEquals(PdfEditActivity::class.java.name, target)
        // The view intent is made explicit with the resolved class and then built, so the editor
        // receives the same data uri and type.
        val edit = Robolectric.buildActivity(PdfEditActivity::class.java, view.setClassName(RuntimeEnvironment.getApplication(), target))
            .setup().visible().get()
        // pdfList fills after start-up; its size is matched against the page count the caller
        // passes.
        waitFor("the pages") { edit.pdfList.size == pages }
        return edit
    }

    /**
     * Opens the preview via PdfEditClickProxy, waits for the fragment and its binding, drains the
     * main looper and returns the one PdfPreviewFragment; single() fails if none or two were
     * added.
     */
    private fun PdfEditActivity.preview(): PdfPreviewFragment {
        PdfEditClickProxy(this).showPreview()
        waitFor("the preview") { supportFragmentManager.fragments.any { it is PdfPreviewFragment && it.mBinding != null } }
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.filterIsInstance<PdfPreviewFragment>().single()
    }

    @Test
    fun aPdfOpenedFromAnotherAppIsTurnedAndPreviewed() {
        // Only the model is set; no printer is connected, so this test never prints.
        PrinterConfig.model = "N40"
        val edit = openedWithTheApp(pdf(), 2)
        PdfEditClickProxy(edit).rotateClick()
        // rotation reaching 90 confirms the turn has landed before the preview reads the pages.
        waitFor("the turn") { edit.states.rotation.get() == 90 }
        assertEquals(2, edit.preview().pageList.size)
        // the crop frame of the turned page sits in its middle, so it can be dragged to each of its edges
        val page = edit.findImageViewAt(0)!!
        // Centres are compared within half a pixel, since the rect's centre is a float while the
        // view size is an integer.
        assertEquals(page.width / 2f, page.mRectF.centerX(), 0.5f)
        assertEquals(page.height / 2f, page.mRectF.centerY(), 0.5f)
    }

    @Test
    fun pagesTwoToThreeOfAThreePagePdfPrintTwoPages() {
        standIn = connected("N40").second
        val edit = openedWithTheApp(squaresPdf(folder.newFile("three.pdf"), 3, 110f), 3)
        val preview = edit.preview()
        // Print range, Custom, its pages: from 2 (to 3), confirmed
        val decor = edit.window.decorView
        preview.mBinding!!.tvPrintRange.performClick()
        // The range popup is ready once its page-number text is filled in.
        waitFor("the range popup") { decor.findViewById<TextView>(R.id.tv_document_print_page_num)?.text?.isNotEmpty() == true }
        decor.findViewById<View>(R.id.iv_document_print_custom_page).performClick()
        decor.findViewById<View>(R.id.tv_document_print_page_num).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val from = decor.findViewById<NumberPicker>(R.id.np_left)
        // NumberPicker.setValue does not call the change listener, so the listener is invoked
        // directly with old value 1 and new value 2 to move the start page to 2.
        shadowOf(from).onValueChangeListener.onValueChange(from, 1, 2)
        decor.findViewById<View>(R.id.iv_custom_page_sure).performClick()
        decor.findViewById<View>(R.id.iv_document_print_sure).performClick()
        // The title is awaited as the string of that numeric resource id formatted with 2 and 3,
        // the chosen range.
        waitFor("the range's title") { preview.mStates.printRang.get() == edit.getString(2132017693, 2, 3) }
        preview.mBinding!!.btnPdfPreviewPrint.performClick()
        // A progress text ending in /2 shows that the job counts two pages, not the file's three.
        waitFor("the progress of 2 pages") { decor.findViewById<TextView>(R.id.tv_print_progress)?.text?.endsWith("/2") == true }
        // centerText appearing together with two printed pages marks the end of the job.
        waitFor("the end of the print") { decor.findViewById<View>(R.id.centerText) != null && standIn!!.pages.size == 2 }
    }
}
