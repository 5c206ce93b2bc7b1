/*
 * Fetches graphics in two steps: the category answer yields the first sub-entry of its first
 * category, that entry's id drives the images request, and the images fill the adapter. A tap
 * opens the preview through printLauncher with the image URL and template id when a printer is
 * connected, and the scan screen otherwise. The layout binding receives the adapter, the empty
 * states model and a click holder.
 */
package com.pelrinia.printer.begin.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentTutorialPrintBinding
import com.pelrinia.printer.diy.ui.ScanDeviceActivity
import com.pelrinia.printer.material.adapter.GraphicContentAdapter
import com.pelrinia.printer.material.ui.GraphicPreviewActivity
import com.pelrinia.printer.mvvm.requester.PrintRequester
import printer.api.Printer

/**
 * The tutorial's test print: the first graphics of the server's first category; a tapped one
 * opens in [GraphicPreviewActivity] (or, with no printer connected, the scan screen), whose print
 * reports back through FragmentResultCallback kind 0.
 */
class TutorialPrintFragment : ViewBindingFragment<FragmentTutorialPrintBinding>() {

    class TutorialPrintStates : ViewModel()

    lateinit var mStates: TutorialPrintStates

    /**
     * Owned by the fragment instance rather than by mStates, so each new fragment builds its own
     * requester and issues both requests again.
     */
    val requester = PrintRequester()

    lateinit var adapter: GraphicContentAdapter

    /**
     * Registered in a property initializer, during construction, because AndroidX rejects
     * registration once the fragment has been created and throws IllegalStateException.
     */
    @Suppress("UNCHECKED_CAST")
    val printLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FragmentResultCallback(this, 0) as ActivityResultCallback<ActivityResult>
    )

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(TutorialPrintStates::class.java)
    }

    override fun initDataBinding() {
        adapter = GraphicContentAdapter(requireContext())
        adapter.setOnItemClickListener(OnItemClickListener { item, _ ->
            // Without a printer the tap opens the scan screen first, as the PDF preview's print
            // does; the connect there sets the model and its paper.
            if (!Printer.requireInstance().isConnected) {
                startActivity(Intent(requireContext(), ScanDeviceActivity::class.java).putExtra("SCAN_DEVICE_NAV", 1))
                return@OnItemClickListener
            }
            printLauncher.launch(
                Intent(requireContext(), GraphicPreviewActivity::class.java)
                    .putExtra("GRAPHIC_IMG", item.imgUrl)
                    .putExtra("TEMPLATE_ID", item.templateId)
            )
        })
        mBinding?.vm = mStates
        mBinding?.adapter = adapter
        mBinding?.click = TutorialPrintClick(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or empty category list, or a first category with no sub-entries, ends here. No
        // images are requested and the adapter keeps what it had.
        requester.mGraphicCategoryResult.d(viewLifecycleOwner) { result ->
            val sub = result.result?.data?.firstOrNull()?.subList?.firstOrNull() ?: return@d
            requester.getGraphicImages(1, sub.id)
        }
        // Relies on adapter already being set by initDataBinding. A null list leaves the adapter
        // unchanged.
        requester.mGraphicImagesResult.d(viewLifecycleOwner) { result ->
            result.result?.data?.list?.let { adapter.setData(it) }
        }
        // Runs on every onViewCreated, after both handlers are attached, so a recreated view
        // fetches the categories again.
        requester.getGraphicCategory()
    }
}
