/*
 * Once its view exists, the preview builds the Binding, hooks the view model's LiveData to the
 * labels and wires the taps that change copies, density, border, print mode and paper size, then
 * builds the pages. Each rebuild goes through refreshPaper, which runs regeneratePrintBitmap in
 * the view's lifecycle scope under a loading popup. A print starts in checkBusyAndExecPrint, and
 * the busy callback starts the first job. After that the printer listener's completion events
 * drive the rest of a multi-copy run through printCount, the progress popup and its
 * ProgressListener. After the first add, the fragment is only hidden and shown again in its host
 * FragmentManager.
 */
package com.pelrinia.printer.preview.view.fragment

import androidx.lifecycle.lifecycleScope
import com.pelrinia.printer.util.PopupUtil
import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.ItemPrintPreviewPaperSizeBinding
import com.pelrinia.printer.diy.bean.ReportBean
import com.pelrinia.printer.preview.PrintBitmapAdapter
import com.pelrinia.printer.preview.PrintMode
import com.pelrinia.printer.preview.view.widget.PrintPreviewView
import com.pelrinia.printer.preview.view.widget.PrintProgressPopupView
import com.pelrinia.printer.preview.view.widget.ProgressListener
import com.pelrinia.printer.preview.vm.BusyCallbackConsumer
import com.pelrinia.printer.preview.vm.PrintViewModel
import com.pelrinia.printer.printer.PrinterEventHintManager
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.UiUtils
import paper.model.PaperSize
import printer.api.Printer
import printer.listener.PrinterListener

/**
 * The print preview every print job goes through: it asks its [printBitmapAdapter] for the pages,
 * shows them at the paper's size with the print settings, and prints them through [printVM].
 * Made by [create] (or [PrintPreviewHelper]) and shown over the caller's root view by
 * [showPreview] / [launch].
 */
open class PrintPreviewFragment : Fragment() {

    /**
     * In TATTOO style the paper length label shows the size name times the page count, set by the
     * paper and bitmap list observers, and the length observer leaves it alone.
     */
    enum class PreviewStyle { NORMAL, TATTOO }

    /** The views of fragment_print_preview that the preview reads and writes. */
    class Binding(val root: View) {
        /**
         * Each lookup runs once, when onViewCreated builds the binding. Because the properties are
         * non-null, a layout without one of these ids fails at that point.
         */
        val ivPrintMode: ImageView = root.findViewById(R.id.iv_print_mode)
        val tvPaperLength: TextView = root.findViewById(R.id.tv_paper_length)
        val tvPaperWidth: TextView = root.findViewById(R.id.tv_paper_width)
        val tvPrintPositioningLine: TextView = root.findViewById(R.id.tv_print_positioning_line)
        val vPrintPreview: PrintPreviewView = root.findViewById(R.id.v_print_preview)
        val tvPrintCopies: TextView = root.findViewById(R.id.tv_print_copies)
        val tvConcentration: TextView = root.findViewById(R.id.tv_concentration)
        val tvAddBorder: TextView = root.findViewById(R.id.tv_add_border)
        val rvPaperSize: RecyclerView = root.findViewById(R.id.rv_paper_size)
        val tvPrint: TextView = root.findViewById(R.id.tv_print)
        val tvClose: TextView = root.findViewById(R.id.tv_close)
    }

    /** The paper sizes of the current model and paper type; a tap selects one. */
    class PaperSizeAdapter(val items: List<PaperSize>, private val onSelect: (Int) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * -1 means no row is selected until the paper observer calls setSelectedPosition.
         */
        private var selectedPosition = -1

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
            // All rows are rebound, so both the old and the new selected row redraw.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                ItemPrintPreviewPaperSizeBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

        /**
         * The item layout's root must be a TextView for this cast, and isSelected gives the chosen
         * size its selected look.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).apply {
                text = items[position].name
                isSelected = position == selectedPosition
                // The position is read when the tap happens, not when the row is bound.
                setOnClickListener { onSelect(holder.bindingAdapterPosition) }
            }
        }

        override fun getItemCount() = items.size
    }

    /**
     * Set in onCreate, so nothing may read it earlier.
     */
    lateinit var printVM: PrintViewModel
    /**
     * Set only by create, and regeneratePrintBitmap reads it.
     */
    lateinit var printBitmapAdapter: PrintBitmapAdapter
    /**
     * Set in onViewCreated and cleared in onDestroyView. Observers using ?. then skip their
     * update.
     */
    var mBinding: Binding? = null
    var previewStyle = PreviewStyle.NORMAL
    var paperSizeAdapter: PaperSizeAdapter? = null
    /**
     * onCreate copies this to the view model, so it must be set before onCreate, as
     * PrintPreviewHelper.attach does right after create. The mode icon toggle returns to it from
     * Dither.
     */
    var printMode = PrintMode.IMG
    var previewMode = 0
    var reportBean: ReportBean? = null
    var showPrintConfig = true
    var isMirror = false
    /**
     * A null count counts as 1, so only 2 or more copies start the progress popup path.
     */
    val isMultiCopy get() = (printVM.state.printCountLD.value ?: 1) > 1
    /**
     * Read from PrinterConfig when the fragment is built, and passed to the bottom popup along
     * with isAutoCutEnabled.
     */
    var isCutterEnabled = PrinterConfig.cutterEnabled
    var isAutoCutEnabled = false
    /** The page-copy printed now in a multi-copy run, from 0. */
    var printCount = 0
    /**
     * Both start callbacks call it each time a print job starts.
     */
    var onPrinted: (() -> Unit)? = null
    /**
     * Starts false; a tap flips it and its observer writes show or hide into the label.
     */
    val positioningLineLD = MutableLiveData(false)
    /**
     * Set only by create. Without it showPreview shows nothing.
     */
    private var hostManager: FragmentManager? = null
    private var progressPopup: PrintProgressPopupView? = null

    private val progressListener = object : ProgressListener {
        override fun onPrintNext() {
            // printCount is not advanced after a failed copy, so "print next" prints that same
            // page-copy again, then refreshes the progress with PrintPreviewProgressRefresher.
            printVM.executePrint(requireContext(), isMirror, printCount, PrintPreviewProgressRefresher(this@PrintPreviewFragment))
        }

        override fun onCancelPrint() {
            // A copy that finished just before the cancel must not start the next one.
            printVM.state.isPrinting = false
            Printer.requireInstance().stopPrint()
            progressPopup().dismiss()
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. The completion event is moved onto the
     * UI thread before handlePrintComplete touches views and LiveData.
     */
    private val printerListener = object : PrinterListener {
        override fun onPrintComplete(success: Boolean, cancel: Boolean) {
            UiUtils.runOnUiThread { handlePrintComplete(success, cancel) }
        }

        override fun onConnectStateChange(connected: Boolean) {}
        // As in the label editor: paper or cover news while printing shows the printer's hint.
        override fun onPaperStateChange(hasPaper: Boolean) = showStatusHint()
        override fun onCoverStateChange(isOpen: Boolean) = showStatusHint()
        override fun onTempStateChange(overheat: Boolean) {}
        override fun onPowerChanged(power: Int, warning: Boolean) {}
    }

    private fun showStatusHint() = UiUtils.runOnUiThread {
        // The isAdded check keeps requireActivity from throwing once the fragment has been
        // removed.
        if (isAdded && printVM.state.isPrinting) PrinterEventHintManager.showPrinterStatusHint(requireActivity())
    }

    /**
     * The popup is made once, on first use, with progressListener attached. Later calls return the
     * same popup, so the count and bitmaps set on it carry over between copies.
     */
    fun progressPopup(): PrintProgressPopupView =
        progressPopup ?: PrintProgressPopupView(requireActivity()).also {
            it.setListener(progressListener)
            progressPopup = it
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        printVM = ViewModelProvider(this)[PrintViewModel::class.java]
        // Both the field and the LiveData get the mode: the LiveData drives the icon and the
        // pages, and the field is the non-Dither mode the toggle returns to.
        printVM.printMode = printMode
        printVM.printModeLD.value = printMode
        Printer.requireInstance().registerStateChangeListener(printerListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_print_preview, container, false)

    /**
     * The binding must exist before the observers run, since several of them use mBinding!!. The
     * pages are built last, so their results reach observers that are already attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = Binding(view)
        mBinding = binding
        initObserve()
        initEvent(binding)
        refreshPaper()
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and is
     * added again for a new view.
     */
    private fun initObserve() {
        val state = printVM.state
        state.printModeLD.observe(viewLifecycleOwner, PrintPreviewModeIconObserver(this))
        state.paperLD.observe(viewLifecycleOwner, PrintPreviewTattooPaperObserver(this))
        printVM.paperLengthLD.observe(viewLifecycleOwner, PrintPreviewPaperLengthObserver(this))
        printVM.paperWidthLD.observe(viewLifecycleOwner, PrintPreviewPaperWidthObserver(this))
        positioningLineLD.observe(viewLifecycleOwner, PrintPreviewPositioningLineObserver(this))
        state.printBitmapListLD.observe(viewLifecycleOwner, PrintPreviewBitmapListObserver(this, state))
        state.printCountLD.observe(viewLifecycleOwner, PrintPreviewCopiesObserver(this))
        state.concentrationLD.observe(viewLifecycleOwner, PrintPreviewConcentrationObserver(this))
    }

    private fun initEvent(binding: Binding) {
        paperSizeAdapter = PaperSizeAdapter(printVM.paperTypes, PrintPreviewTattooSizeListener(this))
        binding.rvPaperSize.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvPaperSize.adapter = paperSizeAdapter
        binding.ivPrintMode.setOnClickListener {
            // The tap switches between Dither and the mode from onCreate: IMG goes to Dither, and
            // Dither goes back to IMG.
            printVM.printModeLD.value = if (printVM.printModeLD.value == PrintMode.Dither) printVM.printMode else PrintMode.Dither
            refreshPaper()
        }
        // Copies run 1 to 9 and density 1 to 3, each tap the next value.
        val settings = PrintPreviewSettingsCallback(this)
        binding.tvPrintCopies.setOnClickListener {
            // A null count starts at 1. The next value is count % 9 + 1, so 3 becomes 4 and 9
            // wraps to 1, while density and border are passed on unchanged.
            settings((printVM.printCountLD.value ?: 1) % 9 + 1, printVM.concentrationLD.value ?: 2, printVM.addBorderLD.value == true)
        }
        binding.tvConcentration.setOnClickListener {
            // A null density starts at 2. The next value is density % 3 + 1, so 3 wraps to 1.
            settings(printVM.printCountLD.value ?: 1, (printVM.concentrationLD.value ?: 2) % 3 + 1, printVM.addBorderLD.value == true)
        }
        binding.tvAddBorder.setOnClickListener {
            PrintPreviewBorderToggleCallback(this)(printVM.addBorderLD.value != true)
            // The border changes the pages, because regeneratePrintBitmap passes it to
            // handleByHeight, so they are built again. Copies and density are not rebuilt.
            refreshPaper()
        }
        // The positioning line button shows only when PrinterConfig.model is "D21".
        binding.tvPrintPositioningLine.visibility = if (PrinterConfig.model == "D21") View.VISIBLE else View.GONE
        binding.tvPrintPositioningLine.setOnClickListener { positioningLineLD.value = positioningLineLD.value != true }
        binding.tvPrint.setOnClickListener { checkBusyAndExecPrint() }
        binding.tvClose.setOnClickListener { dismiss() }
        // When showPrintConfig is false, the copies, density and border buttons are hidden.
        val show = if (showPrintConfig) View.VISIBLE else View.GONE
        binding.tvPrintCopies.visibility = show
        binding.tvConcentration.visibility = show
        binding.tvAddBorder.visibility = show
    }

    /** Builds the pages again for the current paper and settings, under a loading popup. */
    fun refreshPaper() {
        // With no view, viewLifecycleOwner would throw, so nothing is built. onViewCreated builds
        // the pages once the view exists.
        if (view == null) return
        PopupUtil.showDefaultLoadingPopup(requireContext())
        // The job is cancelled with the view. regeneratePrintBitmap closes the loading popup at
        // its end.
        viewLifecycleOwner.lifecycleScope.launch { regeneratePrintBitmap(this) }
    }

    /**
     * A connected printer is asked whether it is busy; the answer goes to
     * PrintPreviewBusyCheckCallback, which prints on a free one.
     */
    fun checkBusyAndExecPrint() {
        // With no printer connected it shows a toast and skips the busy query.
        if (!PrintViewModel.isPrinterConnected()) {
            AppUtil.showToast(getString(R.string.print_printer_no_ready))
            return
        }
        Printer.requireInstance().queryBusyState(BusyCallbackConsumer(PrintPreviewBusyCheckCallback(this)))
    }

    private fun handlePrintComplete(success: Boolean, cancel: Boolean) {
        // Completion is ignored when no print is marked running, for example after onCancelPrint
        // has cleared isPrinting.
        if (!::printVM.isInitialized || !printVM.state.isPrinting) return
        // Cleared first, so a second completion for the same job hits the guard above.
        printVM.state.isPrinting = false
        // A single copy shows the "printing" tip instead of the progress popup; it ends with the print.
        if (!isMultiCopy) PopupUtil.dismissLoadingPopupView()
        // A cancel ends the run without progress or mileage.
        if (cancel) return
        val pages = printVM.state.printBitmapListLD.value?.size ?: 0
        // The total counts page-copies: 2 pages at 3 copies gives 6, and printCount runs 0 to 5.
        val total = pages * (printVM.state.printCountLD.value ?: 1)
        if (!isMultiCopy) {
            if (success) printVM.recordMileage()
            return
        }
        if (!success) {
            // Stopped: "print next" prints this page-copy again.
            progressPopup().updateProgress(printCount, false)
            return
        }
        // With a total of 6, the sixth success makes printCount 6, which records mileage and
        // closes the popup.
        printCount++
        if (printCount < total) {
            printVM.executePrint(requireContext(), isMirror, printCount, PrintPreviewMultiCopyStartCallback(this))
        } else {
            printVM.recordMileage()
            progressPopup().dismiss()
        }
    }

    /**
     * Settings are stored before the add, so onViewCreated and initEvent read them. previewMode 19
     * selects TATTOO, and any other value selects NORMAL.
     */
    fun showPreview(
        root: View,
        showPrintConfig: Boolean = true,
        isMirror: Boolean = false,
        previewMode: Int = 0,
        reportBean: ReportBean? = null
    ) {
        this.showPrintConfig = showPrintConfig
        this.isMirror = isMirror
        this.previewMode = previewMode
        this.reportBean = reportBean
        previewStyle = if (previewMode == 19) PreviewStyle.TATTOO else PreviewStyle.NORMAL
        val fm = hostManager ?: return
        if (isAdded) {
            // If the fragment is already added, its view still exists, so it is shown and the
            // pages are rebuilt for the new settings.
            fm.beginTransaction().show(this).commitNow()
            refreshPaper()
            return
        }
        // The add needs a container id, so a root without one gets a generated id.
        if (root.id == View.NO_ID) root.id = View.generateViewId()
        fm.beginTransaction().add(root.id, this).commitNow()
    }

    /**
     * Passes everything on to showPreview with mirroring off.
     */
    fun launch(
        root: View,
        previewMode: Int = 0,
        showPrintConfig: Boolean = true,
        fillMode: Int = 0,
        reportBean: ReportBean? = null
    ) = showPreview(root, showPrintConfig, false, previewMode, reportBean)

    fun dismiss() {
        // Hiding rather than removing keeps the view and the view model state, so the next
        // showPreview takes the isAdded path.
        if (isAdded) parentFragmentManager.beginTransaction().hide(this).commitNow()
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate, so this fragment gets no printer events after
        // it is destroyed.
        Printer.requireInstance().unRegisterStateChangeListener(printerListener)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun create(fm: FragmentManager, adapter: PrintBitmapAdapter): PrintPreviewFragment =
            PrintPreviewFragment().apply {
                // Both fields must be set before showing: showPreview needs hostManager, and the
                // page rebuild needs printBitmapAdapter.
                hostManager = fm
                printBitmapAdapter = adapter
            }
    }
}
