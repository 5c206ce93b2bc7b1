/*
 * Builds the paper screen's list. Each paper type the current model supports goes into the adapter
 * with its name string, its description string and its sizes. The current paper's type and size
 * are preselected before the list is shown.
 */
package com.pelrinia.printer.paper.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.BaseAppActivity
import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.paper.view.adapter.PaperTypeAdapter
import com.pelrinia.printer.util.PrinterConfig
import paper.model.PaperTypeItem
import printer.listener.ClickHandler

/**
 * The paper screen of the print main page: the model's paper types and sizes, the current paper
 * chosen; Save (ClickHandler 0) keeps the choice and closes.
 */
class SelectPaperActivity : BaseAppActivity() {

    lateinit var mTypeAdapter: PaperTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_paper)
        val model = PrinterConfig.model
        // getValue cannot fail here, because TYPE_TEXTS has an entry for each of the five
        // Paper.Type values.
        val items = PaperManager.getPaperTypes(model).map { type ->
            val (name, description) = TYPE_TEXTS.getValue(type)
            PaperTypeItem(type, 0, name, description, PaperManager.getPaperSizes(model, type))
        }
        mTypeAdapter = PaperTypeAdapter(items)
        // Without a current paper nothing is preselected.
        PaperManager.currentPaper?.let { current ->
            val typePosition = items.indexOfFirst { it.type == current.paperType }
            if (typePosition != RecyclerView.NO_POSITION) {
                mTypeAdapter.selectedTypePosition = typePosition
                // indexOfFirst gives -1, which equals NO_POSITION, when the size name is not in
                // the list, and the adapter then shows the type's first size.
                mTypeAdapter.selectedSizePosition = items[typePosition].sizeList.indexOfFirst { it.name == current.size.name }
            }
        }
        val list = findViewById<RecyclerView>(R.id.rv_paper_type)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = mTypeAdapter
        findViewById<android.view.View>(R.id.tv_select_paper_save).setOnClickListener(ClickHandler(0, this))
    }

    companion object {
        /**
         * Pairs each type with its name string first, then its description string.
         */
        private val TYPE_TEXTS = mapOf(
            Paper.Type.CONTINUOUS to (R.string.app_continuous_paper to R.string.paper_type_continuous_description),
            Paper.Type.GAP to (R.string.paper_type_gap to R.string.paper_type_gap_description),
            Paper.Type.BLACK_MARK to (R.string.paper_type_black_mark to R.string.paper_type_black_mark_description),
            Paper.Type.SHEET_FED to (R.string.paper_type_sheet_fed to R.string.paper_type_sheet_fed_description),
            Paper.Type.TATTOO to (R.string.paper_type_tattoo to R.string.paper_type_tattoo_description)
        )
    }
}
