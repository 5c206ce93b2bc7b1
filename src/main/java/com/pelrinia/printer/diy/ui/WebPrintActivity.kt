/*
 * Keeps a list of web sites in the Room database and shows them in a horizontal list, with an add
 * entry always placed last. Tapping a site loads it into the web view, and tapping the add entry
 * opens WebUrlPopupView, whose addWebUrl callback stores the site and rebuilds the list. Print
 * opens WebPrintPopupView, whose printModel callback records the mode in wholePage and then shows
 * the preview. When the preview asks for a page, it gets pageBitmap, which reads that same
 * wholePage flag.
 */
package com.pelrinia.printer.diy.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.WebInfoAdapter
import com.pelrinia.printer.diy.bean.WebItem
import com.pelrinia.printer.diy.window.PrintModelListener
import com.pelrinia.printer.diy.window.WebPrintPopupView
import com.pelrinia.printer.diy.window.WebUrlListener
import com.pelrinia.printer.diy.window.WebUrlPopupView
import com.pelrinia.printer.preview.PrintBitmapAdapter
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.room.bean.WebUrlRoom
import com.pelrinia.printer.util.PopupUtil
import database.DatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The web page print screen: the kept sites (the last entry adds one), the chosen site's page in a
 * web view shown at [textZoom] percent, and Print, which asks what to print (the whole page or
 * the part shown) and prints it through the print preview.
 */
class WebPrintActivity : AppCompatActivity(), PrintModelListener, WebUrlListener {

    lateinit var mWebView: WebView
    var textZoom = 100
    lateinit var mPrintPreviewFragment: PrintPreviewFragment
    private val adapter by lazy { WebInfoAdapter(this, R.layout.item_web) }
    private var wholePage = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the whole page, not only the part on screen, be drawn into the print bitmap.
        WebView.enableSlowWholeDocumentDraw()
        setContentView(R.layout.activity_web_print)
        mWebView = findViewById(R.id.wv_web_print)
        // With a WebViewClient set, links the page follows load inside this web view instead of
        // being handed to another app.
        mWebView.webViewClient = WebViewClient()
        mPrintPreviewFragment = PrintPreviewFragment.create(supportFragmentManager, object : PrintBitmapAdapter(true) {
            // Drawing a view has to happen on the main thread, so the page is rendered there and
            // returned as a one-bitmap list.
            override suspend fun onCreatePrintBitmap(printWidth: Int, printHeight: Int) =
                withContext(Dispatchers.Main) { mutableListOf(pageBitmap(printWidth)) }
        })
        adapter.setOnItemClickListener { item, _ -> open(item) }
        findViewById<RecyclerView>(R.id.rv_web).also {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            it.adapter = adapter
        }
        loadSites()
        findViewById<View>(R.id.tv_web_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_web_print).setOnClickListener {
            PopupUtil.showPopup(WebPrintPopupView(this).also { it.iWebPrintPopupView = this })
        }
    }

    private fun loadSites() {
        // Each stored row becomes a WebItem with an empty first field, its name and its url; the
        // add entry is appended after them, so it is last even when no site is stored.
        val sites = DatabaseHolder.getInstance().webUrlDao().getAll().map { WebItem("", it.name, it.url) }
        adapter.setData(sites + WebItem("", "", "", isAdd = true))
    }

    private fun open(item: WebItem) {
        if (item.isAdd) {
            PopupUtil.showCenterPopup(WebUrlPopupView(this).also { it.iWebUrlPopupView = this })
            return
        }
        mWebView.loadUrl(item.url)
        mWebView.post(DiyPostRunnable(5, this))
    }

    override fun addWebUrl(url: String, normalQrCode: String) {
        // The popup's second argument is stored as the site's name; loadSites then rebuilds the
        // whole list so the new site appears before the add entry.
        DatabaseHolder.getInstance().webUrlDao().insert(WebUrlRoom().also { it.url = url; it.name = normalQrCode })
        loadSites()
    }

    /** true: the whole page; false: the part the web view shows. */
    override fun printModel(isUrl: Boolean) {
        // Must be set before showPreview, because the preview's bitmap callback reads wholePage
        // when it builds the page.
        wholePage = isUrl
        mPrintPreviewFragment.showPreview(findViewById(R.id.cl_web_print))
    }

    /** The page drawn at the print width on white. */
    @Suppress("DEPRECATION")
    private fun pageBitmap(printWidth: Int): Bitmap {
        // Sizes are floored at 1 because Bitmap.createBitmap throws on a zero width or height, as
        // it would before the web view is laid out.
        val width = maxOf(1, mWebView.width)
        val shown = maxOf(1, mWebView.height)
        // Example: a 1080x1500 view with contentHeight 3000 at scale 1 and printWidth 576 gives
        // scale 0.533, so the whole page is 576x1600 and the shown part is 576x800.
        val height = if (wholePage) maxOf(shown, (mWebView.contentHeight * mWebView.scale).toInt()) else shown
        val scale = printWidth.toFloat() / width
        val bitmap = Bitmap.createBitmap(printWidth, maxOf(1, (height * scale).toInt()), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.scale(scale, scale)
        // View.draw does not apply the view's scroll, so shifting by -scrollY puts the visible
        // area at the top; the whole page starts at its top instead.
        canvas.translate(-mWebView.scrollX.toFloat(), if (wholePage) 0f else -mWebView.scrollY.toFloat())
        mWebView.draw(canvas)
        return bitmap
    }
}
