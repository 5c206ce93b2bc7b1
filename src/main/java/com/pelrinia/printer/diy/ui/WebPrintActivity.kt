package com.pelrinia.printer.diy.ui

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** The web page print screen: a web view and the text zoom (percent) its page is shown at. */
class WebPrintActivity : AppCompatActivity() {

    lateinit var mWebView: WebView
    var textZoom = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWebView = WebView(this)
        setContentView(mWebView)
    }
}
