/*
 * Decodes the cut image named by CUT_PATH into an unchanged source bitmap and a working page
 * bitmap. Brightness and contrast from the adjustment popup rebuild page from source and redraw it
 * scaled to the image view. Saving asks for a group, or for a new one when no group folder exists.
 * It then writes page as PNG into that folder and inserts a ScanFileRoom row on an IO thread, and
 * pops back to the scan home. Printing hands page to the print preview scaled to the printer
 * width.
 */
package com.pelrinia.printer.scan.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.group.listener.IAdjustmentPopupView
import app.group.listener.INewGroupPopupView
import app.group.listener.ISelectGroupPopupView
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentScanImgEditBinding
import com.pelrinia.printer.diy.view.BaseImageView
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewHelper
import com.pelrinia.printer.preview.view.fragment.PrintPreviewListener
import com.pelrinia.printer.room.bean.ScanFileRoom
import com.pelrinia.printer.scan.bean.ScanGroupItem
import com.pelrinia.printer.scan.window.NewGroupPopupView
import com.pelrinia.printer.scan.window.ScanAdjustmentPopupView
import com.pelrinia.printer.scan.window.SelectGroupPopupView
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.PrinterConfig
import database.DatabaseHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * The cut page (CUT_PATH from the cut screen), with its brightness and contrast: saved as a scan of
 * the printer model into a chosen group (a new one when there is none; back to the scan home), or
 * printed through the print preview in mode print_type.
 */
class ScanImgEditFragment : ViewBindingFragment<FragmentScanImgEditBinding>(),
    IAdjustmentPopupView, INewGroupPopupView, ISelectGroupPopupView {
    companion object {
        /** Shows the page once the view is laid out, scaled to its width. */
        @JvmStatic
        fun runDeferred(fragment: ScanImgEditFragment) {
            // Does nothing once the view is gone or when no page was decoded.
            val view = fragment.view ?: return
            val page = fragment.page ?: return
            val imageView = view.findViewById<ImageView>(R.id.iv_scan_edit)
            // Before layout the view's width is 0, so the page's own width is used instead.
            val width = if (imageView.width > 0) imageView.width else page.width
            // The height keeps the aspect ratio; for example, a 1000x1500 page in a 500 px wide
            // view becomes 500x750. maxOf(1, ...) keeps the height above the zero that
            // createScaledBitmap rejects.
            imageView.setImageBitmap(
                Bitmap.createScaledBitmap(page, width, maxOf(1, page.height * width / page.width), true)
            )
        }
    }

    var cutPath = ""
    var page: Bitmap? = null
    /**
     * The decoded cut is never changed, so every adjustment starts again from it.
     */
    private var source: Bitmap? = null
    var pageBrightness = 0
    var pageContrast = 0
    lateinit var printPreview: PrintPreviewFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cutPath = arguments?.getString("CUT_PATH") ?: ""
        // print_type defaults to 20 when it is missing or when there are no arguments at all.
        val printType = arguments?.getInt("print_type", 20) ?: 20
        // decodeFile returns null for a missing or unreadable file. page then stays null, so
        // printing and saving do nothing.
        source = BitmapFactory.decodeFile(cutPath)
        page = source
        // Posted so the first draw runs after layout, when the image view has its width.
        view.post { runDeferred(this) }
        printPreview = PrintPreviewHelper.createPrintPreviewFragment(childFragmentManager,
            object : PrintPreviewListener {
                // For example, printWidth 384 and a 1000x1500 page give a height of 1500*384/1000
                // = 576; with no page the list is empty.
                override suspend fun onCreatePrintBitmap(printWidth: Int): List<Bitmap> =
                    listOfNotNull(page?.let {
                        // the page scaled to the print width, on white
                        AppUtil.scaleBitmapCentered(printWidth, it, it.height * printWidth / it.width)
                    })
            })
        view.findViewById<View>(R.id.tv_scan_save).setOnClickListener { save() }
        view.findViewById<View>(R.id.tv_scan_adjust).setOnClickListener {
            PopupUtil.showPopup(ScanAdjustmentPopupView(requireContext()).also {
                // The popup opens on the current values, so each adjustment continues from the
                // last one.
                it.mBrightness = pageBrightness
                it.mContrast = pageContrast
                it.iAdjustmentPopupView = this
            })
        }
        view.findViewById<View>(R.id.tv_scan_print).setOnClickListener {
            // Without a decoded page the print button does nothing.
            if (page != null) printPreview.showPreview(view, true, false, printType)
        }
    }

    override fun setBrightness(brightness: Int) {
        pageBrightness = brightness
        adjust()
    }

    override fun setContrast(contrast: Int) {
        pageContrast = contrast
        adjust()
    }

    override fun dismissWindow() {}

    /** The page again from the cut, with contrast and brightness (-100..100) applied. */
    private fun adjust() {
        val src = source ?: return
        // Drawing the filtered source into a new bitmap keeps settings from compounding.
        // Brightness 20 followed by contrast 10 yields the source with both applied, not a
        // twice-filtered image.
        val out = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        Canvas(out).drawBitmap(src, 0f, 0f, Paint().apply { colorFilter = BaseImageView.adjustFilter(pageContrast, pageBrightness) })
        page = out
        runDeferred(this)
    }

    private fun save() {
        val groups = ScanDocFragment.groups(requireContext())
        // With no group folder yet, the new-group popup is shown and its name arrives through
        // newGroup.
        if (groups.isEmpty()) {
            PopupUtil.showCenterPopup(NewGroupPopupView(requireContext()).also { it.iNewGroupPopupView = this })
        } else {
            PopupUtil.showCenterPopup(SelectGroupPopupView(requireContext()).also { popup ->
                popup.list = groups.map { ScanGroupItem(it) }
                popup.iSelectGroupPopupView = this
            })
        }
    }

    /**
     * The new group's folder is created by saveInto.
     */
    override fun newGroup(name: String) = saveInto(name)

    override fun selectGroup(name: String) {
        // An empty pick from the popup is ignored.
        if (name.isNotEmpty()) saveInto(name)
    }

    /** Writes the page into group [name]'s folder and records it, then goes back to the scan home. */
    private fun saveInto(name: String) {
        val bitmap = page ?: return
        // The saved file takes the cut file's name inside the group folder, which is created when
        // needed.
        val file = File(ScanDocFragment.groupDir(requireContext(), name).apply { mkdirs() }, File(cutPath).name)
        // The row is filled on the main thread with the current brightness and contrast; only the
        // compress and the insert run on IO.
        val room = ScanFileRoom().apply {
            model = PrinterConfig.model
            filePath = file.path
            fileName = file.name
            brightness = pageBrightness
            contrast = pageContrast
            createTimeMillis = System.currentTimeMillis()
        }
        Completable.fromAction {
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            DatabaseHolder.getInstance().scanFileDao().insert(room)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Pops back to the scan home and keeps it on the stack.
            nav().popBackStack(R.id.scanMainFragment, false)
        }
    }
}
