/*
 * Shows one category's materials: onViewCreated asks TattooViewModel for the contents of the
 * category named in the arguments, and the secondaryResult observer replaces contents and redraws
 * the grid. The adapter reads contents directly, so any change to that list needs a notify call.
 * Each cell loads its URL with Glide, and a tap passes that URL to openPreview.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelrinia.printer.R
import com.pelrinia.printer.tattoo.view.activity.TattooMaterialPreviewActivity
import com.pelrinia.printer.retrofit.bean.response.TattooContentResponse
import com.pelrinia.printer.tattoo.model.bean.TattooCategoryContent
import com.pelrinia.printer.tattoo.vm.TattooViewModel

/**
 * One tattoo material category: its materials from the server in a grid; a material opens in
 * TattooMaterialPreviewActivity (extra TATTOO_MATERIAL, the image URL).
 */
class TattooContentFragment : Fragment() {
    /**
     * ViewModelProvider(this) gives each category page its own view model.
     */
    lateinit var viewModel: TattooViewModel

    val contents = ArrayList<TattooCategoryContent>()

    /**
     * Created with the fragment, before any view exists, and attached in onViewCreated.
     */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                // Fills the cell's width in the 3-column grid, at a fixed 300 px height.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300)
                scaleType = ImageView.ScaleType.FIT_CENTER
                setBackgroundColor(0xFFFFFFFF.toInt())
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val url = contents[position].content
            // Glide is tied to the item view, so rebinding a recycled cell replaces its earlier
            // request.
            Glide.with(holder.itemView).load(url).into(holder.itemView as ImageView)
            // Captures the URL at bind time.
            holder.itemView.setOnClickListener { openPreview(url) }
        }

        override fun getItemCount() = contents.size
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tattoo_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[TattooViewModel::class.java]
        (view as RecyclerView).run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@TattooContentFragment.adapter
        }
        // A payload that is not a TattooContentResponse with data is ignored, and the current list
        // stays.
        viewModel.secondaryResult.d(viewLifecycleOwner) { result ->
            val list = (result.result as? TattooContentResponse)?.data ?: return@d
            contents.clear()
            contents.addAll(list)
            adapter.notifyDataSetChanged()
        }
        // requireArguments throws if the fragment has no arguments, so create it through
        // newInstance.
        viewModel.getContents(requireArguments().getString(CATEGORY, ""))
    }

    fun openPreview(url: String) {
        startActivity(
            Intent(requireContext(), TattooMaterialPreviewActivity::class.java)
                .putExtra("TATTOO_MATERIAL", url)
        )
    }

    companion object {
        const val CATEGORY = "TATTOO_CATEGORY"

        /**
         * Stores the category under CATEGORY, which onViewCreated reads.
         */
        fun newInstance(category: String) = TattooContentFragment().apply {
            arguments = Bundle().apply { putString(CATEGORY, category) }
        }
    }
}
