package com.pelrinia.printer.diy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.FragmentDiyStickerBinding
import com.pelrinia.printer.diy.view.NoteLayout
import com.pelrinia.printer.diy.view.element.StickerElement
import com.pelrinia.printer.label.adapter.StickerContentAdapter
import com.pelrinia.printer.mvvm.data.PrintRepository

/**
 * One sticker category of the DIY editor's sticker panel: the category's stickers from the server
 * in a grid; a tap puts the sticker on the note.
 */
class DiyStickerFragment(private val categoryId: Int, private val noteLayout: NoteLayout) : Fragment() {

    class DiyStickerStates {
        val page = State(1)
        val size = State(0)
    }

    val mStates = DiyStickerStates()
    val pageSize = 20
    val presenter = Presenter()
    private lateinit var adapter: StickerContentAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FragmentDiyStickerBinding.inflate(inflater, container, false).root
        adapter = StickerContentAdapter(requireContext(), R.layout.item_sticker)
        adapter.setOnItemClickListener(DiyStickerItemClickListener(this))
        root.findViewById<RecyclerView>(R.id.rv_diy_sticker).let {
            it.layoutManager = GridLayoutManager(requireContext(), 4)
            it.adapter = adapter
        }
        loadPage(1, pageSize)
        return root
    }

    /** Page 1 replaces the stickers shown, a later page adds to them. */
    fun loadPage(page: Int, size: Int) {
        mStates.page.set(page)
        mStates.size.set(size)
        PrintRepository.getStickerImages(page, categoryId) {
            val list = it.result?.data?.list
            if (it.responseStatus.isSuccess && list != null && isAdded) {
                if (page == 1) adapter.setData(list) else adapter.addData(list)
            }
        }
    }

    inner class Presenter {
        fun onStickerSelected(goodsId: Int, url: String) {
            val element = StickerElement(noteLayout.context)
            // a square a third as wide as the note
            val side = noteLayout.width / 3
            element.layoutParams = FrameLayout.LayoutParams(side, side)
            noteLayout.addElement(element)
            element.loadSticker(goodsId.toLong(), url)
        }
    }
}
