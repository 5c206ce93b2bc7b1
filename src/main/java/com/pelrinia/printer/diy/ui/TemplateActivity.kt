package com.pelrinia.printer.diy.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelrinia.printer.R
import com.pelrinia.printer.util.PrinterConfig

/**
 * The template market screen (the print page's template entry for D20/D21): template_nav, from
 * the market (educationFragment) to the editor a template's category opens.
 */
class TemplateActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The template screens' text sizes scale by it, as the note editor's do.
        PrinterConfig.updatePaperLevel()
        setContentView(R.layout.activity_template)
    }
}
