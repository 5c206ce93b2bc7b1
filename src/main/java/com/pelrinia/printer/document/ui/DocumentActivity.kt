package com.pelrinia.printer.document.ui

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityDocumentBinding

/**
 * The document printing screen (the print page's document entry): the document navigation, from
 * the imported documents' list to a document's page preview and print.
 */
class DocumentActivity : ViewBindingActivity<ActivityDocumentBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val host = supportFragmentManager.findFragmentById(R.id.fcv_print_document) as NavHostFragment
        host.navController.setGraph(R.xml.document_nav)
    }
}
