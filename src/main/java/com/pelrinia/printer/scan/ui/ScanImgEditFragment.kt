package com.pelrinia.printer.scan.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentScanImgEditBinding
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewHelper
import com.pelrinia.printer.preview.view.fragment.PrintPreviewListener
import com.pelrinia.printer.room.bean.ScanFileRoom
import com.pelrinia.printer.util.PrinterConfig
import database.DatabaseHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * The cut page (CUT_PATH from the cut screen): saved as a scan of the printer model (back to the
 * scan home, whose list shows it), or printed through the print preview in mode print_type.
 */
class ScanImgEditFragment : ViewBindingFragment<FragmentScanImgEditBinding>() {
    companion object {
        /** Shows the page once the view is laid out, scaled to its width. */
        @JvmStatic
        fun runDeferred(fragment: ScanImgEditFragment) {
            val view = fragment.view ?: return
            val page = fragment.page ?: return
            val imageView = view.findViewById<ImageView>(R.id.iv_scan_edit)
            val width = if (imageView.width > 0) imageView.width else page.width
            imageView.setImageBitmap(
                Bitmap.createScaledBitmap(page, width, maxOf(1, page.height * width / page.width), true)
            )
        }
    }

    var cutPath = ""
    var page: Bitmap? = null
    lateinit var printPreview: PrintPreviewFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cutPath = arguments?.getString("CUT_PATH") ?: ""
        val printType = arguments?.getInt("print_type", 20) ?: 20
        page = BitmapFactory.decodeFile(cutPath)
        view.post { runDeferred(this) }
        printPreview = PrintPreviewHelper.createPrintPreviewFragment(childFragmentManager,
            object : PrintPreviewListener {
                override suspend fun onCreatePrintBitmap(printWidth: Int): List<Bitmap> =
                    listOfNotNull(page?.let {
                        // the page scaled to the print width, on white
                        AppUtil.scaleBitmapCentered(printWidth, it, it.height * printWidth / it.width)
                    })
            })
        view.findViewById<View>(R.id.tv_scan_save).setOnClickListener { save() }
        view.findViewById<View>(R.id.tv_scan_print).setOnClickListener {
            if (page != null) printPreview.showPreview(view, true, false, printType)
        }
    }

    private fun save() {
        val room = ScanFileRoom().apply {
            model = PrinterConfig.model
            filePath = cutPath
            fileName = File(cutPath).name
            createTimeMillis = System.currentTimeMillis()
        }
        Completable.fromAction { DatabaseHolder.getInstance().scanFileDao().insert(room) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { nav().popBackStack(R.id.scanMainFragment, false) }
    }
}
