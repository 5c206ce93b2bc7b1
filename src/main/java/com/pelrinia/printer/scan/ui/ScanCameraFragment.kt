/*
 * Shows a live camera preview and keeps the newest preview frame as it arrives. On the shot button
 * it writes that frame to a JPEG in the cache and navigates to the cut screen with the file path
 * under CUT_PATH. The album button sends a picked image's path the same way. The camera scan
 * starts in onViewCreated and is released in onDestroyView.
 */
package com.pelrinia.printer.scan.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.king.camera.scan.BaseCameraScan
import com.king.camera.scan.BaseCameraScanFragment
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.FragmentScanCameraBinding
import com.pelrinia.printer.picture.util.PictureUtils
import printer.listener.ClickHandler
import java.io.File

/**
 * The scan camera (fragment_scan_camera): the preview of the page, the shot, saved as a photo that
 * the cut screen opens (CUT_PATH), or a picked image instead; the flashlight is ClickHandler kind 25.
 */
class ScanCameraFragment : BaseCameraScanFragment() {
    /** The last frame of the preview, the one a shot keeps. */
    private var frame: Bitmap? = null

    /**
     * The binding is not kept; onViewCreated looks views up by id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentScanCameraBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        c = view.findViewById<View>(R.id.ivFlashlight).also { it.setOnClickListener(ClickHandler(25, this)) }
        view.findViewById<View>(R.id.tv_scan_shot).setOnClickListener { shoot() }
        view.findViewById<View>(R.id.tv_scan_album).setOnClickListener {
            // Only the first picked media's real path is passed on.
            PictureUtils.selectPictures(requireActivity(), 1, 2, { medias -> cut(medias[0].realPath) }, {})
        }
        val scan = BaseCameraScan(view.findViewById(R.id.previewView))
            .setAnalyzer(BaseCameraScan.Analyzer { preview -> frame = preview; null })
        d = scan
        scan.startCamera()
    }

    override fun onDestroyView() {
        (d as? BaseCameraScan)?.release()
        super.onDestroyView()
    }

    private fun shoot() {
        // Before the first preview frame arrives, the shot button does nothing.
        val shot = frame ?: return
        // The millisecond timestamp names the file, so shots in different milliseconds never
        // overwrite each other; JPEG quality is 95 of 100.
        val file = File(requireContext().cacheDir, "scan_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        cut(file.path)
    }

    private fun cut(path: String) {
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_scan_camera_to_cut, Bundle().apply { putString("CUT_PATH", path) })
    }
}
