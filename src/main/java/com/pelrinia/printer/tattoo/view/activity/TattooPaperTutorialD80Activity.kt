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
 * tattoo screen. The N80's screen is the same with its own text and key.
 */
open class TattooPaperTutorialD80Activity(
    private val textRes: Int = R.string.tattoo_paper_tutorial_d80,
    private val tutorialType: Int = 0
) : AppCompatActivity() {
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
        findViewById<TextView>(R.id.tv_paper_tutorial).setText(textRes)
        findViewById<CheckBox>(R.id.cb_paper_tutorial_remind).setOnCheckedChangeListener(TattooTutorialRemindListener(tutorialType))
        findViewById<TextView>(R.id.tv_paper_tutorial_next).setOnClickListener {
            startActivity(Intent(this, TattooMainActivity::class.java))
            finish()
        }
    }
}
