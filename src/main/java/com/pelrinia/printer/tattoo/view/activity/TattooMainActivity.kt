package com.pelrinia.printer.tattoo.view.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelrinia.printer.R
import com.pelrinia.printer.util.ContextUtil

/** The tattoo stencil screen (from the print page's tattoo entry): hosts TattooMainFragment. */
class TattooMainActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextUtil.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tattoo_main)
    }
}
