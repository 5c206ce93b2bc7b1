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
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * One page of the DIY sticker panel: the stickers of one category, paged from the server; a tapped
 * sticker is added to the note. The defaults give the no-argument constructor that the fragment
 * manager restores a page with when the screen is made again; the panel then makes its pages anew.
 */
class DiyStickerFragment(private val categoryId: Int = 0, private val noteLayout: NoteLayout? = null) : Fragment() {

    class States {
        val page = State(1)
        val size = State(0)
    }

    /** Adds the chosen sticker to the note as a selected square, 40% of the note's width. */
    inner class Presenter {
        fun onStickerSelected(goodsId: Int, place: String) {
            val noteLayout = noteLayout ?: return
            val side = (noteLayout.width * 0.4).toInt()
            val element = StickerElement(noteLayout.context).apply {
                layoutParams = FrameLayout.LayoutParams(side, side)
                loadSticker(goodsId.toLong(), place)
            }
            noteLayout.addElement(element)
            noteLayout.setSelectedElement(element)
            noteLayout.refreshElements()
        }
    }

    val mStates = States()
    val presenter = Presenter()
    val pageSize = 50
    private lateinit var adapter: StickerContentAdapter
    private lateinit var retryView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FragmentDiyStickerBinding.inflate(inflater, container, false).root
        adapter = StickerContentAdapter(requireContext(), R.layout.item_sticker).apply {
            setOnItemClickListener(DiyStickerItemClickListener(this@DiyStickerFragment))
        }
        root.findViewById<RecyclerView>(R.id.rv_sticker).apply {
            layoutManager = GridLayoutManager(context, 5)
            adapter = this@DiyStickerFragment.adapter
        }
        root.findViewById<SmartRefreshLayout>(R.id.srl_sticker).apply {
            setOnRefreshListener(DiyStickerRefreshListener(this@DiyStickerFragment))
            setOnLoadMoreListener(DiyStickerLoadMoreListener(this@DiyStickerFragment))
        }
        retryView = root.findViewById(R.id.tv_sticker_retry)
        retryView.setOnClickListener(DiyStickerAddClickListener(this))
        loadPage(1, pageSize)
        return root
    }

    /** Page 1 replaces the list, later pages add to it; the page and size are kept in mStates. */
    fun loadPage(page: Int, size: Int) {
        PrintRepository.getStickerImages(page, categoryId) { dataResult ->
            if (!isAdded) return@getStickerImages
            val list = if (dataResult.responseStatus.isSuccess) dataResult.result?.data?.list else null
            if (list != null) {
                mStates.page.set(page)
                mStates.size.set(size)
                if (page == 1) adapter.setData(list.toMutableList()) else adapter.addData(list)
            }
            retryView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        }
    }
}
