package popup.list

import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.widget.EditText
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.SilentAudioStream
import androidx.constraintlayout.helper.widget.Carousel
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.InvalidationTracker
import camera.CameraAnalyzer
import camera.CameraController
import com.airbnb.lottie.D_2
import com.airbnb.lottie.w_2
import com.airbnb.lottie.utils.h_2
import com.google.android.material.motion.MaterialBackOrchestrator
import com.brabenia.common.manager.KeyboardManager
import com.brabenia.common.util.AppUtil
import com.king.logx.LogX
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.zhpan.bannerview.BannerViewPager
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.databinding.FragmentAccessRightBinding
import com.pelrinia.printer.diy.view.TouchImageView
import com.pelrinia.printer.flour.view.PdfEditPaperView
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.preview.view.widget.PrintPreviewView
import com.pelrinia.printer.scan.ui.ScanImgEditFragment
import com.pelrinia.printer.tattoo.view.popwin.SizeSettingPopupView
import com.pelrinia.printer.tattoo.view.popwin.TattooPrintPopupView
import com.pelrinia.printer.user.ui.AccessRightFragment
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.InputStream
import java.util.concurrent.Executors
import listener.ConnectedStateListener
import okhttp3.internal.connection.RealConnectionPool
import okhttp3.internal.ws.RealWebSocket
import surface.DeferrableSurfaceCallback
import theme.ThemeColors

/**
 * Runs one of several deferred actions on [target]; [action] selects which one.
 */
class DispatchRunnable(
    val action: Int,
    val target: Any?
) : Runnable {

    /**
     * The runtime type of target must match action, or the cast throws ClassCastException. Any
     * action outside 0 to 28 is handled as a RealWebSocket.
     */
    override fun run() {
        when (action) {
            0 -> {
                val popup = target as InputConfirmPopupView
                // Measured width is 0 before layout, and both underline drawables are sized from
                // it, so until then the background is left unchanged.
                if (popup.x!!.getMeasuredWidth() > 0) {
                    val normalDrawable = com.lxj.xpopup.util.a_2.b(
                        popup.getContext(),
                        popup.x!!.getMeasuredWidth(),
                        Color.parseColor("#888888")
                    )
                    val focusDrawable = com.lxj.xpopup.util.a_2.b(
                        popup.getContext(),
                        popup.x!!.getMeasuredWidth(),
                        ThemeColors.primary
                    )
                    val stateDrawable = StateListDrawable()
                    // A StateListDrawable uses the first entry whose states match, and the empty
                    // state set matches every state, so the focused entry must be added before it.
                    stateDrawable.addState(intArrayOf(android.R.attr.state_focused), focusDrawable)
                    stateDrawable.addState(IntArray(0), normalDrawable)
                    popup.x!!.setBackgroundDrawable(stateDrawable)
                }
            }

            1 -> {
                val view = target as MainThreadDisposable
                view.onDispose()
            }

            2 -> {
                BannerViewPager.b(target as BannerViewPager)
            }

            3 -> {
                (target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
            }

            4 -> {
                (target as CameraStateRegistry.OnConfigureAvailableListener).onConfigureAvailable()
            }

            5 -> {
                DeferrableSurfaces.d(target as DeferrableSurfaceCallback)
            }

            6 -> {
                ProcessCameraProvider.d(target as ProcessCameraProvider)
            }

            7 -> {
                SilentAudioStream.a(target as AudioStream.AudioStreamCallback)
            }

            8 -> {
                Carousel.a(target as Carousel)
            }

            9 -> {
                ProcessLifecycleOwner.a(target as ProcessLifecycleOwner)
            }

            10 -> {
                (target as InvalidationTracker).onAutoCloseCallback()
            }

            11 -> {
                h_2.b(target as InputStream)
            }

            12 -> {
                val drawable = target as w_2
                // One permit of J is held while layer.l runs. An interrupt while waiting is
                // swallowed and the call is skipped. Nothing happens when p is null.
                val semaphore = drawable.J
                val layer = drawable.p
                if (layer != null) {
                    try {
                        semaphore.acquire()
                        layer.l(drawable.b_3.a())
                    } catch (unused: InterruptedException) {
                    } finally {
                        semaphore.release()
                    }
                }
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                val task = target as D_2<Any?>
                // A null d means no result yet, and no listener is called. A non-null value goes
                // to the listeners in a; otherwise the error in b goes to the listeners in b.
                val result = task.d
                if (result != null) {
                    val value = result.a
                    if (value != null) {
                        synchronized(task) {
                            // Listeners are called from a copy, so a listener that adds or removes
                            // listeners during the callback does not disturb the loop.
                            val listeners = ArrayList(task.a)
                            for (listener in listeners) {
                                listener.onResult(value)
                            }
                        }
                    } else {
                        val exception = result.b
                        synchronized(task) {
                            val listeners = ArrayList(task.b)
                            // With no failure listener registered, the error is logged rather than
                            // dropped.
                            if (listeners.isEmpty()) {
                                com.airbnb.lottie.utils.b.c(
                                    "Lottie encountered an error but no failure listener was added:",
                                    exception
                                )
                            } else {
                                for (listener in listeners) {
                                    listener.onResult(exception)
                                }
                            }
                        }
                    }
                }
            }

            14 -> {
                (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            }

            15 -> {
                KeyboardManager.showKeyboard(target as EditText?, false)
            }

            16 -> {
                // A null target is ignored.
                val runnable = target as Runnable?
                if (runnable != null) {
                    runnable.run()
                }
            }

            17 -> {
                val activity = target as MainActivity
                val str = activity.getString(R.string.no_main_printer_or_not_connected_to_main_printer)
                // An empty message shows nothing. The shared toast and its text view are reused,
                // so a later call replaces this text.
                if (str != null && str.length != 0) {
                    AppUtil.textView.text = str
                    AppUtil.toast.setDuration(Toast.LENGTH_SHORT)
                    AppUtil.toast.show()
                }
            }

            18 -> {
                val imageView = target as TouchImageView
                imageView.setScale(imageView.scale)
            }

            19 -> {
                val pdfEditPaperView = target as PdfEditPaperView
                // A zero height means contentView is not laid out yet, and the earlier
                // hiddenOffset is kept. For example, a measured height of 300 px gives an offset
                // of 320 and a translationY of -320.
                if (pdfEditPaperView.contentView.getHeight() != 0) {
                    pdfEditPaperView.hiddenOffset =
                        pdfEditPaperView.clPdfEditPaperLayout.getMeasuredHeight() + 20
                }
                AppUtil.logSilent(
                    "PdfEditPaperView",
                    "mLayoutHeight: " + pdfEditPaperView.hiddenOffset
                )
                pdfEditPaperView.contentView
                    .setTranslationY(-pdfEditPaperView.hiddenOffset.toFloat())
            }

            20 -> {
                val printerManagerImpl = target as PrinterManagerImpl
                // Iteration holds the lock on the listener collection, so code that locks the same
                // collection cannot change it during the loop.
                synchronized(printerManagerImpl.connectedStateListeners) {
                    run {
                        val iterator = printerManagerImpl.connectedStateListeners
                            .iterator()
                        while (iterator.hasNext()) {
                            (iterator.next() as ConnectedStateListener).onConnectFailed()
                        }
                    }
                }
            }

            21 -> {
                PrintPreviewView.requestLayoutSafely(target as PrintPreviewView)
            }

            22 -> {
                val scanImgEditFragment = target as ScanImgEditFragment
                ScanImgEditFragment.runDeferred(scanImgEditFragment)
            }

            23 -> {
                val sizeSettingPopupView = target as SizeSettingPopupView
                if (sizeSettingPopupView.isEditingWidth) {
                    val etWidth = sizeSettingPopupView.etWidthValue
                    etWidth.requestFocus()
                    // Puts the caret after the last character of the field being edited.
                    etWidth.setSelection(etWidth.text.length)
                } else {
                    val etHeight = sizeSettingPopupView.etHeightValue
                    etHeight.requestFocus()
                    etHeight.setSelection(etHeight.text.length)
                }
            }

            24 -> {
                TattooPrintPopupView.setupRecyclerView(target as TattooPrintPopupView?);
            }

            25 -> {
                val accessRightFragment =
                    target as AccessRightFragment
                val fragmentAccessRightBinding =
                    accessRightFragment.mBinding as FragmentAccessRightBinding
                // These widths are 0 until the rows have been laid out.
                var width = fragmentAccessRightBinding.clOpen1.getWidth()
                val width2 = fragmentAccessRightBinding.clOpen2.getWidth()
                var width3 = fragmentAccessRightBinding.clOpen3.getWidth()
                // Give all three rows the widest of their widths
                if (width <= width2) {
                    width = width2
                }
                if (width3 <= width) {
                    width3 = width
                }
                val layoutParams = fragmentAccessRightBinding.clOpen1.getLayoutParams()
                val layoutParams2 = fragmentAccessRightBinding.clOpen2.getLayoutParams()
                val layoutParams3 = fragmentAccessRightBinding.clOpen3.getLayoutParams()
                // For example, widths 120, 150 and 90 give width 150 and width3 150, so all three
                // rows become 150 wide.
                layoutParams.width = width3
                layoutParams2.width = width3
                layoutParams3.width = width3
                fragmentAccessRightBinding.clOpen1.setLayoutParams(layoutParams)
                fragmentAccessRightBinding.clOpen2.setLayoutParams(layoutParams2)
                fragmentAccessRightBinding.clOpen3.setLayoutParams(layoutParams3)
            }

            26 -> {
                (target as Disposable).dispose()
            }

            27 -> {
                val cameraController = target as CameraController
                try {
                    val config = cameraController.config
                    val build = CameraSelector.Builder()
                    // A lensFacing of -1 adds no lens requirement, so any available camera may be
                    // chosen.
                    if (config.lensFacing != -1) {
                        build.requireLensFacing(config.lensFacing)
                    }
                    val build2 = build.build()
                    val configurePreview =
                        config.configurePreview(Preview.Builder())
                    configurePreview.setSurfaceProvider(cameraController.previewView!!.surfaceProvider)
                    val imageAnalysis = config.configureAnalysis(
                        ImageAnalysis.Builder().setOutputImageFormat(1).setBackpressureStrategy(0)
                    )
                    imageAnalysis.setAnalyzer(
                        Executors.newSingleThreadExecutor(),
                        CameraAnalyzer(cameraController)
                    )
                    // The use cases bound for the earlier camera are released before the new ones
                    // are bound to the lifecycle owner.
                    if (cameraController.camera != null) {
                        // get() blocks until the provider future completes.
                        cameraController.cameraProviderFuture.get()
                            .unbindAll()
                    }
                    cameraController.camera =
                        cameraController.cameraProviderFuture.get().bindToLifecycle(
                            cameraController.lifecycleOwner!!,
                            build2,
                            configurePreview,
                            imageAnalysis
                        )
                    val resolutionInfo = configurePreview.getResolutionInfo()
                    if (resolutionInfo != null) {
                        LogX.d("Preview resolution: " + resolutionInfo.getResolution())
                    }
                    val resolutionInfo2 = imageAnalysis.getResolutionInfo()
                    if (resolutionInfo2 != null) {
                        LogX.d("ImageAnalysis resolution: " + resolutionInfo2.getResolution())
                    }
                } catch (e: Exception) {
                    // Any failure, including one from the future or a null previewView or
                    // lifecycleOwner, is logged and not rethrown.
                    LogX.e(e)
                }
            }

            28 -> {
                RealConnectionPool.a(target as RealConnectionPool)
            }

            else -> {
                RealWebSocket.a(target as RealWebSocket)
            }
        }

    }
}
