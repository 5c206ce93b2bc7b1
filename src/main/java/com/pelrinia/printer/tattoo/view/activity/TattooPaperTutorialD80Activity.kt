package com.pelrinia.printer.tattoo.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelrinia.printer.R
import com.pelrinia.printer.util.ContextUtil

/**
 * How to load the tattoo paper into the D80 (from the print page's tattoo entry while it is not
 * dismissed): the check box stores key_tattoo_tutorial_remind_again_d80, the button goes on to the
 * tattoo screen.
 */
class TattooPaperTutorialD80Activity : AppCompatActivity() {
    companion object {
        @JvmField
        val initMarker = 0
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextUtil.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tattoo_paper_tutorial)
        findViewById<TextView>(R.id.tv_paper_tutorial).setText(R.string.tattoo_paper_tutorial_d80)
        findViewById<CheckBox>(R.id.cb_paper_tutorial_remind).setOnCheckedChangeListener(TattooTutorialRemindListener(0))
        findViewById<TextView>(R.id.tv_paper_tutorial_next).setOnClickListener {
            startActivity(Intent(this, TattooMainActivity::class.java))
            finish()
        }
    }
}
