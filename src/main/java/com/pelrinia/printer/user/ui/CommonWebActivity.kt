/*
 * Loads the URL given in the EXTRA_URL extra into the page's WebView. start builds that intent, so
 * callers never touch the key.
 */
package com.pelrinia.printer.user.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.BaseAppActivity
import printer.listener.ClickHandler

/** A web page inside the app (the promotion popup's link); back (ClickHandler 23) closes it. */
class CommonWebActivity : BaseAppActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_web)
        findViewById<View>(R.id.tv_common_web_back).setOnClickListener(ClickHandler(23, this))
        // If the extra is missing, an empty string is passed instead of null.
        findViewById<WebView>(R.id.wv_common_web).loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    companion object {
        const val EXTRA_URL = "URL"

        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, CommonWebActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
