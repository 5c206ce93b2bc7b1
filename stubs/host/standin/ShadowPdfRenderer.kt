/*
 * Stand-in for the system PDF renderer (test side). android.graphics.pdf.PdfRenderer draws through
 * a native library Robolectric lacks; these shadows open the file with PDFBox and render each page
 * into the app's bitmap at the bitmap's width. Use with @Config(shadows = [ShadowPdfRenderer::class,
 * ShadowPdfRenderer.ShadowPage::class]).
 */
package standin

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.ImageType
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/**
 * Renders PDF pages with PDFBox. The renderer shadow loads the file into a PDDocument, and each
 * page shadow reaches that document through Shadow.extract.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    lateinit var document: PDDocument

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        document = PDDocument.load(FileInputStream(input.fileDescriptor).readBytes())
    }

    @Implementation
    protected fun getPageCount(): Int = document.numberOfPages

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page {
        return ReflectionHelpers.callConstructor(
            PdfRenderer.Page::class.java,
            ReflectionHelpers.ClassParameter.from(PdfRenderer::class.java, realRenderer),
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, index)
        )
    }

    @Implementation
    protected fun close() {
        document.close()
    }

    @RealObject
    private lateinit var realRenderer: PdfRenderer

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        private var index = 0
        private lateinit var owner: ShadowPdfRenderer

        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {
            this.index = index
            owner = Shadow.extract(renderer)
        }

        private val box get() = owner.document.getPage(index).mediaBox

        @Implementation
        protected fun getIndex(): Int = index

        @Implementation
        protected fun getWidth(): Int = box.width.toInt()

        @Implementation
        protected fun getHeight(): Int = box.height.toInt()

        /** Draws the page over the whole bitmap, scaled to its width. */
        @Implementation
        protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
            // Unlike Android, this ignores destClip, transform and renderMode, and scales the page
            // only to the bitmap's width.
            val scale = destination.width / box.width
            val image = PDFRenderer(owner.document).renderImage(index, scale, ImageType.ARGB)
            val w = minOf(image.width, destination.width)
            val h = minOf(image.height, destination.height)
            val pixels = image.getRGB(0, 0, w, h, null, 0, w)
            for (y in 0 until h) for (x in 0 until w) {
                val p = pixels[y * w + x]
                if (p ushr 24 != 0) destination.setPixel(x, y, p)
            }
        }

        @Implementation
        protected fun close() {}
    }
}
