/*
 * A RecyclerView adapter for PDF page previews. Each row is inflated from fragment_pdf_page and
 * wrapped in a plain PdfPageViewHolder.
 */
package com.pelrinia.printer.document.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R

/**
 * pdf预览
 */
class PdfPagerAdapter: RecyclerView.Adapter<PdfPagerAdapter.PdfPageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfPageViewHolder {
        // Passing false for attachToRoot lets RecyclerView add the view itself, while the parent
        // still supplies the layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_pdf_page, parent, false)
        return PdfPageViewHolder(view).apply {
            val imageView = view.findViewById<ImageView>(R.id.iv_page)
        }
    }

    override fun onBindViewHolder(holder: PdfPageViewHolder, position: Int) {
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    /**
     * Holds only the row view and keeps no references to its child views.
     */
    class PdfPageViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
