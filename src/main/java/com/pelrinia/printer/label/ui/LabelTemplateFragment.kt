/*
 * Shows the templates of one category in a two-column grid, fed by the template result of a
 * PrintRequester that this fragment owns. onViewCreated builds the adapter and its tap handler,
 * attaches the grid and starts observing the result. load then sends a request for page 1, and
 * each successful answer replaces the grid's items.
 */
package com.pelrinia.printer.label.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentLabelTemplateBinding
import com.pelrinia.printer.label.adapter.LabelTemplateAdapter
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.retrofit.bean.response.SizeResponse

/** The templates of one category (and size, when one is chosen) in a grid; a tap opens the label editor at the template's size. */
class LabelTemplateFragment : ViewBindingFragment<FragmentLabelTemplateBinding>() {
    val requester = PrintRequester()
    lateinit var adapter: LabelTemplateAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = LabelTemplateAdapter(requireContext(), R.layout.item_label_template)
        adapter.setOnItemClickListener { item: CategoryPageResponse.Data.CategoryPageBean, _ ->
            LabelRecordItemClickListener.open(requireActivity(), item)
        }
        view.findViewById<RecyclerView>(R.id.rv_label_template).also {
            it.layoutManager = GridLayoutManager(requireContext(), 2)
            it.adapter = adapter
        }
        // Observing with viewLifecycleOwner stops delivery once the view is gone. A failed result
        // is ignored, so the grid keeps what it last showed.
        requester.mTemplateResResult.observe(viewLifecycleOwner) { result ->
            if (result.responseStatus.isSuccess) adapter.setData(result.result.data.list)
        }
    }

    fun load(categoryId: Int, size: SizeResponse.SizeData?) {
        // The page is always 1. Without a size, both dimensions go as null; a 40 x 30 size sends
        // 40.0 and 30.0.
        requester.getTemplateRes(CategoryPageRequest(1, categoryId, size?.width?.toDouble(), size?.height?.toDouble()))
    }
}
